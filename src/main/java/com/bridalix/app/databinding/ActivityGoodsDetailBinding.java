/*
 * Binds the activity_goods_detail layout under a FrameLayout root, pairing plain views with nested
 * bindings for three included sub-layouts. bind walks the ids in order. For an included layout it
 * first finds the container view, then at once calls that layout's own bind on it, so the nested
 * binding object, not the raw view, is stored. Any missing id stops the walk and throws, naming
 * that id. A failure inside a nested bind propagates out before the remaining ids here are
 * checked.
 */
package com.bridalix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.bridalix.app.R;
import com.zhpan.bannerview.BannerViewPager;

public final class ActivityGoodsDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BannerViewPager bannerViewpager;

  /**
   * Holds a nested binding rather than a view, built by passing the view found under
   * R.id.bottom_layout to that class's bind. Its children are reached through this object.
   */
  @NonNull
  public final LayoutGoodsBottomDisplayBinding bottomLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final LayoutBuyBottomBinding layoutBuy;

  /**
   * Typed as plain View, so bind accepts whatever view carries R.id.layout_mask, with no narrower
   * type involved.
   */
  @NonNull
  public final View layoutMask;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Another nested binding, made from the view under R.id.toolBarLayout, whose id keeps camel case
   * unlike most ids in this layout.
   */
  @NonNull
  public final LayoutToolbarBinding toolBarLayout;

  @NonNull
  public final AppBarLayout topView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPostAmount;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvStandards;

  /**
   * Private, so bind is the only caller. It passes nested binding objects for the three included
   * layouts and views for everything else.
   */
  private ActivityGoodsDetailBinding(@NonNull FrameLayout rootView,
      @NonNull BannerViewPager bannerViewpager,
      @NonNull LayoutGoodsBottomDisplayBinding bottomLayout,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull LayoutBuyBottomBinding layoutBuy,
      @NonNull View layoutMask, @NonNull RecyclerView recyclerview,
      @NonNull NestedScrollView scrollView, @NonNull LayoutToolbarBinding toolBarLayout,
      @NonNull AppBarLayout topView, @NonNull TextView tvName, @NonNull TextView tvPostAmount,
      @NonNull TextView tvPrice, @NonNull TextView tvStandards) {
    this.rootView = rootView;
    this.bannerViewpager = bannerViewpager;
    this.bottomLayout = bottomLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.layoutBuy = layoutBuy;
    this.layoutMask = layoutMask;
    this.recyclerview = recyclerview;
    this.scrollView = scrollView;
    this.toolBarLayout = toolBarLayout;
    this.topView = topView;
    this.tvName = tvName;
    this.tvPostAmount = tvPostAmount;
    this.tvPrice = tvPrice;
    this.tvStandards = tvStandards;
  }

  /**
   * Returns the same FrameLayout root instance on every call.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoodsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller must add the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. When attachToParent is true, parent must be
    // non-null because addView is called on it before any child is checked.
    View root = inflater.inflate(R.layout.activity_goods_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodsDetailBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block with its id still in "id".
    int id;
    // The lookup order follows the field order. With both layout_mask and tv_price missing, for
    // example, the message names layout_mask.
    missingId: {
      id = R.id.banner_viewpager;
      BannerViewPager bannerViewpager = ViewBindings.findChildViewById(rootView, id);
      if (bannerViewpager == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      View bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so an exception from the nested bind surfaces even if a
      // later id in this layout is also missing.
      LayoutGoodsBottomDisplayBinding binding_bottomLayout = LayoutGoodsBottomDisplayBinding.bind(bottomLayout);

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.layout_buy;
      View layoutBuy = ViewBindings.findChildViewById(rootView, id);
      if (layoutBuy == null) {
        break missingId;
      }
      // The included view is converted right after it is found; the raw View is not kept, only the
      // nested binding.
      LayoutBuyBottomBinding binding_layoutBuy = LayoutBuyBottomBinding.bind(layoutBuy);

      id = R.id.layout_mask;
      View layoutMask = ViewBindings.findChildViewById(rootView, id);
      if (layoutMask == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolBarLayout;
      View toolBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolBarLayout == null) {
        break missingId;
      }
      // Same pattern as the two included layouts above: the container must exist first, then its
      // own bind runs before top_view is searched.
      LayoutToolbarBinding binding_toolBarLayout = LayoutToolbarBinding.bind(toolBarLayout);

      id = R.id.top_view;
      AppBarLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_post_amount;
      TextView tvPostAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPostAmount == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_standards;
      TextView tvStandards = ViewBindings.findChildViewById(rootView, id);
      if (tvStandards == null) {
        break missingId;
      }

      // Reached only when every lookup and all three nested binds succeeded. The cast throws
      // ClassCastException if the layout's top element is not a FrameLayout.
      return new ActivityGoodsDetailBinding((FrameLayout) rootView, bannerViewpager,
          binding_bottomLayout, coordinatorLayout, binding_layoutBuy, layoutMask, recyclerview,
          scrollView, binding_toolBarLayout, topView, tvName, tvPostAmount, tvPrice, tvStandards);
    }
    // id still holds the id whose lookup returned null; getResourceName turns it into its full
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

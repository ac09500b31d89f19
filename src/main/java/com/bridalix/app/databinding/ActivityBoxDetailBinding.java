/*
 * Binds the activity_box_detail layout to typed fields, including two included sub-layouts that
 * are exposed as their own binding objects rather than plain views. inflate builds the tree and
 * calls bind, which checks each required child in a fixed order, builds each nested binding from
 * its included view as soon as that view is found, and finally returns the binding. If any
 * required view is missing, it throws naming the first id not found. The top view is a
 * FrameLayout, returned by getRoot.
 */
package com.bridalix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridalix.app.R;
import com.bridalix.app.widget.NoTouchViewPager;
import com.bridalix.app.widget.RatioImageView;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.alpha.XUIAlphaButton;

public final class ActivityBoxDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final XUIAlphaButton btnOpen;

  @NonNull
  public final XUIAlphaButton btnOpenRecord;

  @NonNull
  public final RatioImageView ivBg;

  /**
   * Holds the nested binding of an included layout, not the view, so callers reach that layout's
   * children through this object.
   */
  @NonNull
  public final LayoutBoxDetailBottomOpenBinding layoutBottomOpen;

  @NonNull
  public final LayoutBoxOpenRecordBinding layoutOpenRecord;

  @NonNull
  public final RecyclerView rvGoodsLevel;

  @NonNull
  public final RecyclerView rvLevel;

  @NonNull
  public final TitleBar toolBar;

  @NonNull
  public final NoTouchViewPager viewPager;

  private ActivityBoxDetailBinding(@NonNull FrameLayout rootView,
      @NonNull XUIAlphaButton btnOpen, @NonNull XUIAlphaButton btnOpenRecord,
      @NonNull RatioImageView ivBg, @NonNull LayoutBoxDetailBottomOpenBinding layoutBottomOpen,
      @NonNull LayoutBoxOpenRecordBinding layoutOpenRecord, @NonNull RecyclerView rvGoodsLevel,
      @NonNull RecyclerView rvLevel, @NonNull TitleBar toolBar, @NonNull NoTouchViewPager viewPager) {
    this.rootView = rootView;
    this.btnOpen = btnOpen;
    this.btnOpenRecord = btnOpenRecord;
    this.ivBg = ivBg;
    this.layoutBottomOpen = layoutBottomOpen;
    this.layoutOpenRecord = layoutOpenRecord;
    this.rvGoodsLevel = rvGoodsLevel;
    this.rvLevel = rvLevel;
    this.toolBar = toolBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBoxDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBoxDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the layout root while using parent for layout params;
    // a true attachToParent adds it by hand and therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_box_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBoxDetailBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so a break out of this block leaves it at the first view that
    // was not found; with both iv_bg and view_pager absent, only iv_bg is reported.
    missingId: {
      id = R.id.btn_open;
      XUIAlphaButton btnOpen = ViewBindings.findChildViewById(rootView, id);
      if (btnOpen == null) {
        break missingId;
      }

      id = R.id.btn_open_record;
      XUIAlphaButton btnOpenRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenRecord == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      RatioImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.layout_bottom_open;
      // For an include, the lookup finds the included layout's top view, typed as a plain View; if
      // it is absent, layout_bottom_open is the id reported.
      View layoutBottomOpen = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomOpen == null) {
        break missingId;
      }
      // The nested binding is built from the found view right away, before the lookups for
      // layout_open_record and the later ids run.
      LayoutBoxDetailBottomOpenBinding binding_layoutBottomOpen = LayoutBoxDetailBottomOpenBinding.bind(layoutBottomOpen);

      id = R.id.layout_open_record;
      View layoutOpenRecord = ViewBindings.findChildViewById(rootView, id);
      if (layoutOpenRecord == null) {
        break missingId;
      }
      LayoutBoxOpenRecordBinding binding_layoutOpenRecord = LayoutBoxOpenRecordBinding.bind(layoutOpenRecord);

      id = R.id.rv_goods_level;
      RecyclerView rvGoodsLevel = ViewBindings.findChildViewById(rootView, id);
      if (rvGoodsLevel == null) {
        break missingId;
      }

      id = R.id.rv_level;
      RecyclerView rvLevel = ViewBindings.findChildViewById(rootView, id);
      if (rvLevel == null) {
        break missingId;
      }

      id = R.id.toolBar;
      TitleBar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.view_pager;
      NoTouchViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The top view is cast to FrameLayout only after every lookup and nested bind has completed,
      // so a top view of another type fails here rather than in the missing-id path.
      return new ActivityBoxDetailBinding((FrameLayout) rootView, btnOpen, btnOpenRecord, ivBg,
          binding_layoutBottomOpen, binding_layoutOpenRecord, rvGoodsLevel, rvLevel, toolBar,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

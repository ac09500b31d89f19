/*
 * Binds the activity_displace layout, which has a FrameLayout root rather than a LinearLayout.
 * bind finds eight required children, among them two RecyclerViews, a CheckBox and a
 * NoTouchViewPager, and the inflate overloads inflate the layout and pass its root to bind. Fields
 * are set once and never changed; the binding only hands out references.
 */
package com.bridalix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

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

public final class ActivityDisplaceBinding implements ViewBinding {
  /**
   * The root is typed FrameLayout, so getRoot returns a FrameLayout and bind casts to that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final XUIAlphaButton btnSubmit;

  @NonNull
  public final CheckBox cbAll;

  @NonNull
  public final RatioImageView ivBg;

  @NonNull
  public final LinearLayout llCheckAll;

  @NonNull
  public final RecyclerView recyclerviewGoods;

  @NonNull
  public final RecyclerView recyclerviewStore;

  @NonNull
  public final TitleBar toolBar;

  @NonNull
  public final NoTouchViewPager viewPager;

  /**
   * Private; bind supplies all eight views only after each has been found.
   */
  private ActivityDisplaceBinding(@NonNull FrameLayout rootView,
      @NonNull XUIAlphaButton btnSubmit, @NonNull CheckBox cbAll, @NonNull RatioImageView ivBg,
      @NonNull LinearLayout llCheckAll, @NonNull RecyclerView recyclerviewGoods,
      @NonNull RecyclerView recyclerviewStore, @NonNull TitleBar toolBar,
      @NonNull NoTouchViewPager viewPager) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.cbAll = cbAll;
    this.ivBg = ivBg;
    this.llCheckAll = llCheckAll;
    this.recyclerviewGoods = recyclerviewGoods;
    this.recyclerviewStore = recyclerviewStore;
    this.toolBar = toolBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDisplaceBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): detached, with no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDisplaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater itself, so root is always the layout's top FrameLayout,
    // whether or not a parent is given.
    View root = inflater.inflate(R.layout.activity_displace, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDisplaceBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Lookups stop at the first null; views later in the list are not searched once an earlier one
    // is missing.
    missingId: {
      id = R.id.btn_submit;
      XUIAlphaButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cb_all;
      CheckBox cbAll = ViewBindings.findChildViewById(rootView, id);
      if (cbAll == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      RatioImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ll_check_all;
      LinearLayout llCheckAll = ViewBindings.findChildViewById(rootView, id);
      if (llCheckAll == null) {
        break missingId;
      }

      // The two RecyclerViews have distinct IDs and are looked up separately, so each must exist
      // for the binding to succeed.
      id = R.id.recyclerview_goods;
      RecyclerView recyclerviewGoods = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewGoods == null) {
        break missingId;
      }

      id = R.id.recyclerview_store;
      RecyclerView recyclerviewStore = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewStore == null) {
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

      // All eight lookups succeeded; a root that is not a FrameLayout throws ClassCastException at
      // this cast.
      return new ActivityDisplaceBinding((FrameLayout) rootView, btnSubmit, cbAll, ivBg,
          llCheckAll, recyclerviewGoods, recyclerviewStore, toolBar, viewPager);
    }
    // For example, an absent cb_all produces "Missing required view with ID:
    // com.bridalix.app:id/cb_all".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no ActivityDisplaceBinding exists with any field left unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

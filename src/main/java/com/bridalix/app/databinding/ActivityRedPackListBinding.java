/*
 * Ties the views of R.layout.activity_red_pack_list to typed fields under a LinearLayout root: a
 * goods button, the list with its refresh wrapper, tabs and a title bar. inflate produces the root
 * and bind validates five required children in order. bind returns a complete instance or throws,
 * naming the first id not found.
 */
package com.bridalix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.bridalix.app.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.alpha.XUIAlphaButton;

/**
 * Holds the views of R.layout.activity_red_pack_list; bind sets every field once and none is ever
 * null.
 */
public final class ActivityRedPackListBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XUIAlphaButton btnGoods;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TitleBar toolBar;

  private ActivityRedPackListBinding(@NonNull LinearLayout rootView,
      @NonNull XUIAlphaButton btnGoods, @NonNull RecyclerView recyclerview,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TabLayout tabLayout,
      @NonNull TitleBar toolBar) {
    this.rootView = rootView;
    this.btnGoods = btnGoods;
    this.recyclerview = recyclerview;
    this.refreshLayout = refreshLayout;
    this.tabLayout = tabLayout;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRedPackListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without LayoutParams derived from its layout_ attributes; the
    // caller provides them on attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRedPackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot true would hand back the parent, not the inflated root, so bind
    // would look in the wrong place; the add is done manually below instead.
    View root = inflater.inflate(R.layout.activity_red_pack_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRedPackListBinding bind(@NonNull View rootView) {
    // id holds the last id looked up, so the exception below names the first missing view.
    int id;
    missingId: {
      id = R.id.btn_goods;
      // Lookup order runs btn_goods, recyclerview, refreshLayout, tab_layout, toolBar; a missing
      // btn_goods stops everything here, and the message names it.
      XUIAlphaButton btnGoods = ViewBindings.findChildViewById(rootView, id);
      if (btnGoods == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolBar;
      TitleBar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // The root element must be a LinearLayout, or this cast throws ClassCastException even with
      // all five children present.
      return new ActivityRedPackListBinding((LinearLayout) rootView, btnGoods, recyclerview,
          refreshLayout, tabLayout, toolBar);
    }
    // Reached only via break, so id holds the first lookup that returned null, reported by its
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

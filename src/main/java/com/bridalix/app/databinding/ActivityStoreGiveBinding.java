/*
 * Inflates or adopts the activity_store_give view tree and gathers seven views from it: a button,
 * a check box, a LinearLayout, a list, a refresh layout, a title bar and a text label. Each
 * inflate overload creates the tree and passes it to bind. bind looks the views up one id at a
 * time and either builds the holder through the private constructor or throws.
 */
package com.bridalix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridalix.app.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.alpha.XUIAlphaButton;

/**
 * Holds the views of R.layout.activity_store_give; bind sets every field once and none is ever
 * null.
 */
public final class ActivityStoreGiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from R.id.btn_give. It is the first id bind checks, so a layout lacking it fails before
   * any other view is searched.
   */
  @NonNull
  public final XUIAlphaButton btnGive;

  @NonNull
  public final CheckBox cbAll;

  @NonNull
  public final LinearLayout llCbAll;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TitleBar toolBar;

  @NonNull
  public final TextView tvTotalDesc;

  private ActivityStoreGiveBinding(@NonNull LinearLayout rootView, @NonNull XUIAlphaButton btnGive,
      @NonNull CheckBox cbAll, @NonNull LinearLayout llCbAll, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TitleBar toolBar,
      @NonNull TextView tvTotalDesc) {
    this.rootView = rootView;
    this.btnGive = btnGive;
    this.cbAll = cbAll;
    this.llCbAll = llCbAll;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.toolBar = toolBar;
    this.tvTotalDesc = tvTotalDesc;
  }

  /**
   * Covariant override of ViewBinding.getRoot that returns the LinearLayout root.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument inflate with no parent and no attaching.
   */
  @NonNull
  public static ActivityStoreGiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreGiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's own attach flag stays false, so root is the inflated view and not the parent;
    // attaching is done on the next lines.
    View root = inflater.inflate(R.layout.activity_store_give, parent, false);
    if (attachToParent) {
      // A null parent here with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreGiveBinding bind(@NonNull View rootView) {
    // id holds the last id looked up, so the exception below names the first missing view.
    int id;
    // Each failed lookup jumps past the return to the throw. For example, a layout whose only gap
    // is toolBar passes five lookups and then reports toolBar.
    missingId: {
      id = R.id.btn_give;
      XUIAlphaButton btnGive = ViewBindings.findChildViewById(rootView, id);
      if (btnGive == null) {
        break missingId;
      }

      id = R.id.cb_all;
      CheckBox cbAll = ViewBindings.findChildViewById(rootView, id);
      if (cbAll == null) {
        break missingId;
      }

      id = R.id.ll_cb_all;
      LinearLayout llCbAll = ViewBindings.findChildViewById(rootView, id);
      if (llCbAll == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.toolBar;
      TitleBar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_total_desc;
      TextView tvTotalDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDesc == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new ActivityStoreGiveBinding((LinearLayout) rootView, btnGive, cbAll, llCbAll,
          recyclerView, refreshLayout, toolBar, tvTotalDesc);
    }
    // The message carries the resource name of the id that failed, for example one ending in
    // id/tv_total_desc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

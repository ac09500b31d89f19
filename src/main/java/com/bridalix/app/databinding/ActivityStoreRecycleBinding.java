/*
 * Inflates or adopts the activity_store_recycle view tree, whose root is a FrameLayout, and
 * gathers eleven views; one of them is wrapped in a nested LayoutRecycleBottomOpenBinding. Both
 * inflate overloads end in bind. bind looks the ids up in constructor order and binds the nested
 * layout as soon as its view is found. It builds the holder only when every lookup succeeds, and
 * otherwise throws naming the first absent id.
 */
package com.bridalix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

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
 * Holds the views of R.layout.activity_store_recycle; bind sets every field once and none is ever
 * null.
 */
public final class ActivityStoreRecycleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final XUIAlphaButton btnSale;

  @NonNull
  public final CheckBox cbAll;

  @NonNull
  public final ImageButton ibRecycleSm;

  /**
   * A nested holder rather than a view; its root is the view found under R.id.layout_bottom_open,
   * and that layout's views are reached through it.
   */
  @NonNull
  public final LayoutRecycleBottomOpenBinding layoutBottomOpen;

  @NonNull
  public final LinearLayout llCbAll;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TitleBar toolBar;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTotalDesc;

  private ActivityStoreRecycleBinding(@NonNull FrameLayout rootView,
      @NonNull XUIAlphaButton btnSale, @NonNull CheckBox cbAll, @NonNull ImageButton ibRecycleSm,
      @NonNull LayoutRecycleBottomOpenBinding layoutBottomOpen, @NonNull LinearLayout llCbAll,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TabLayout tabLayout, @NonNull TitleBar toolBar, @NonNull TextView tvTip,
      @NonNull TextView tvTotalDesc) {
    this.rootView = rootView;
    this.btnSale = btnSale;
    this.cbAll = cbAll;
    this.ibRecycleSm = ibRecycleSm;
    this.layoutBottomOpen = layoutBottomOpen;
    this.llCbAll = llCbAll;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tabLayout = tabLayout;
    this.toolBar = toolBar;
    this.tvTip = tvTip;
    this.tvTotalDesc = tvTotalDesc;
  }

  /**
   * Returns the FrameLayout root that bind cast it to.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoreRecycleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreRecycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the lines below, so bind receives the inflated root, not the parent.
    View root = inflater.inflate(R.layout.activity_store_recycle, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreRecycleBinding bind(@NonNull View rootView) {
    // id holds the last id looked up, so the exception below names the first missing view.
    int id;
    // Eleven lookups run in this order, and the first null ends them all.
    missingId: {
      id = R.id.btn_sale;
      XUIAlphaButton btnSale = ViewBindings.findChildViewById(rootView, id);
      if (btnSale == null) {
        break missingId;
      }

      id = R.id.cb_all;
      CheckBox cbAll = ViewBindings.findChildViewById(rootView, id);
      if (cbAll == null) {
        break missingId;
      }

      id = R.id.ib_recycle_sm;
      ImageButton ibRecycleSm = ViewBindings.findChildViewById(rootView, id);
      if (ibRecycleSm == null) {
        break missingId;
      }

      id = R.id.layout_bottom_open;
      // Looked up as a plain View and handed to the nested holder's bind below.
      View layoutBottomOpen = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomOpen == null) {
        break missingId;
      }
      // The nested bind runs before ll_cb_all and the later ids are looked up. If it throws, those
      // lookups never happen and this method's own message is not produced.
      LayoutRecycleBottomOpenBinding binding_layoutBottomOpen = LayoutRecycleBottomOpenBinding.bind(layoutBottomOpen);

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

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_total_desc;
      TextView tvTotalDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDesc == null) {
        break missingId;
      }

      // Reached only when all eleven lookups and the nested bind succeed; the root must be a
      // FrameLayout.
      return new ActivityStoreRecycleBinding((FrameLayout) rootView, btnSale, cbAll, ibRecycleSm,
          binding_layoutBottomOpen, llCbAll, recyclerView, refreshLayout, tabLayout, toolBar, tvTip,
          tvTotalDesc);
    }
    // Turns the failed int id into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

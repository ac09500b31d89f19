/*
 * Binds the layout_box_open_record layout to five typed fields, namely a mask view, a
 * RecyclerView, a SmartRefreshLayout, a LinearLayout and a TabLayout. The inflate overloads
 * inflate the layout and pass its root to bind. bind checks each child in a fixed order and throws
 * a NullPointerException naming the first one absent. A binding exists only when all five are
 * found, so its fields are never null.
 */
package com.bridalix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.bridalix.app.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class LayoutBoxOpenRecordBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A plain View, so any element type with the layout_mask_record id satisfies the lookup.
   */
  @NonNull
  public final View layoutMaskRecord;

  @NonNull
  public final RecyclerView recyclerViewRecord;

  /**
   * Looked up by R.id.refreshLayout, whose id is written in camelCase unlike the others. Renaming
   * the id in the layout means changing the reference in bind as well.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout rlOpenMyBoxRecord;

  @NonNull
  public final TabLayout tabOpenRecord;

  /**
   * Private, so bind is the only way to obtain an instance, and only once every view has been
   * found.
   */
  private LayoutBoxOpenRecordBinding(@NonNull FrameLayout rootView,
      @NonNull View layoutMaskRecord, @NonNull RecyclerView recyclerViewRecord,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull LinearLayout rlOpenMyBoxRecord,
      @NonNull TabLayout tabOpenRecord) {
    this.rootView = rootView;
    this.layoutMaskRecord = layoutMaskRecord;
    this.recyclerViewRecord = recyclerViewRecord;
    this.refreshLayout = refreshLayout;
    this.rlOpenMyBoxRecord = rlOpenMyBoxRecord;
    this.tabOpenRecord = tabOpenRecord;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBoxOpenRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBoxOpenRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that inflate returns the layout's own root, not the parent. Attaching is
    // done just below.
    View root = inflater.inflate(R.layout.layout_box_open_record, parent, false);
    // Requires a non-null parent when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBoxOpenRecordBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Example: if layout_mask_record and recycler_view_record resolve but refreshLayout does not,
    // id is left as R.id.refreshLayout. That id is the name the exception reports.
    missingId: {
      id = R.id.layout_mask_record;
      View layoutMaskRecord = ViewBindings.findChildViewById(rootView, id);
      if (layoutMaskRecord == null) {
        break missingId;
      }

      id = R.id.recycler_view_record;
      RecyclerView recyclerViewRecord = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewRecord == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_open_my_box_record;
      LinearLayout rlOpenMyBoxRecord = ViewBindings.findChildViewById(rootView, id);
      if (rlOpenMyBoxRecord == null) {
        break missingId;
      }

      id = R.id.tab_open_record;
      TabLayout tabOpenRecord = ViewBindings.findChildViewById(rootView, id);
      if (tabOpenRecord == null) {
        break missingId;
      }

      // Casting here throws ClassCastException unless the root is a FrameLayout.
      return new LayoutBoxOpenRecordBinding((FrameLayout) rootView, layoutMaskRecord,
          recyclerViewRecord, refreshLayout, rlOpenMyBoxRecord, tabOpenRecord);
    }
    // Turns the failing id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

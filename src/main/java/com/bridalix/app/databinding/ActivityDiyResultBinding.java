/*
 * Binds the activity_diy_result layout: a FrameLayout root with three alpha buttons, a
 * RecyclerView, a TitleBar, two TextViews and an included bottom section. That section is wrapped
 * in its own LayoutBoxDetailBottomOpenBinding. The inflate overloads create the view tree and call
 * bind. bind looks up each child in a fixed order and calls the private constructor only when
 * every lookup succeeded, so all fields of an instance are non-null.
 */
package com.bridalix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridalix.app.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.alpha.XUIAlphaButton;

public final class ActivityDiyResultBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final XUIAlphaButton btnAgainOpen;

  @NonNull
  public final XUIAlphaButton btnRecycleAll;

  @NonNull
  public final XUIAlphaButton btnTake;

  /**
   * Holds a nested binding, not a view; the included layout's children are reached through it,
   * while its top view comes from that binding's own root.
   */
  @NonNull
  public final LayoutBoxDetailBottomOpenBinding layoutBottomOpen;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleBar toolBar;

  @NonNull
  public final TextView tvMaterial;

  @NonNull
  public final TextView tvRecycleTotal;

  private ActivityDiyResultBinding(@NonNull FrameLayout rootView,
      @NonNull XUIAlphaButton btnAgainOpen, @NonNull XUIAlphaButton btnRecycleAll,
      @NonNull XUIAlphaButton btnTake,
      @NonNull LayoutBoxDetailBottomOpenBinding layoutBottomOpen,
      @NonNull RecyclerView recyclerView, @NonNull TitleBar toolBar,
      @NonNull TextView tvMaterial, @NonNull TextView tvRecycleTotal) {
    this.rootView = rootView;
    this.btnAgainOpen = btnAgainOpen;
    this.btnRecycleAll = btnRecycleAll;
    this.btnTake = btnTake;
    this.layoutBottomOpen = layoutBottomOpen;
    this.recyclerView = recyclerView;
    this.toolBar = toolBar;
    this.tvMaterial = tvMaterial;
    this.tvRecycleTotal = tvRecycleTotal;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDiyResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDiyResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; attaching is left to the explicit addView, which
    // requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_diy_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDiyResultBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Eight lookups run in field order. If btn_take and tv_material are both absent,
    // btn_again_open and btn_recycle_all pass, the break leaves id at R.id.btn_take, and
    // tv_material is never examined.
    missingId: {
      id = R.id.btn_again_open;
      XUIAlphaButton btnAgainOpen = ViewBindings.findChildViewById(rootView, id);
      if (btnAgainOpen == null) {
        break missingId;
      }

      id = R.id.btn_recycle_all;
      XUIAlphaButton btnRecycleAll = ViewBindings.findChildViewById(rootView, id);
      if (btnRecycleAll == null) {
        break missingId;
      }

      id = R.id.btn_take;
      XUIAlphaButton btnTake = ViewBindings.findChildViewById(rootView, id);
      if (btnTake == null) {
        break missingId;
      }

      id = R.id.layout_bottom_open;
      // Taken as a plain View because only the nested bind below needs it, and it is null-checked
      // first so that bind never receives null.
      View layoutBottomOpen = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomOpen == null) {
        break missingId;
      }
      // Built before recycler_view and the later views are checked, so if one of those is missing
      // this nested binding is simply discarded.
      LayoutBoxDetailBottomOpenBinding binding_layoutBottomOpen = LayoutBoxDetailBottomOpenBinding.bind(layoutBottomOpen);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolBar;
      TitleBar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_material;
      TextView tvMaterial = ViewBindings.findChildViewById(rootView, id);
      if (tvMaterial == null) {
        break missingId;
      }

      id = R.id.tv_recycle_total;
      TextView tvRecycleTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvRecycleTotal == null) {
        break missingId;
      }

      // The FrameLayout cast depends on the layout's top element being a FrameLayout; another root
      // type raises ClassCastException here, after all lookups passed.
      return new ActivityDiyResultBinding((FrameLayout) rootView, btnAgainOpen, btnRecycleAll,
          btnTake, binding_layoutBottomOpen, recyclerView, toolBar, tvMaterial, tvRecycleTotal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

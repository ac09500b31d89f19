/*
 * Binds six views beneath the FrameLayout root of layout_recycle_bottom_open: two XUIAlphaButtons,
 * a plain View, a LinearLayout and two TextViews. inflate delegates to bind, which resolves ids in
 * declaration order. It returns a binding only when all six exist, otherwise it throws a
 * NullPointerException for the first absent one.
 */
package com.bridalix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridalix.app.R;
import com.xuexiang.xui.widget.alpha.XUIAlphaButton;

/**
 * Holds the views of R.layout.layout_recycle_bottom_open; bind sets every field once and none is
 * ever null.
 */
public final class LayoutRecycleBottomOpenBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final XUIAlphaButton btnCancel;

  @NonNull
  public final XUIAlphaButton btnRecycleBottom;

  /**
   * Typed as plain View, so a view of any class under layout_mask passes the lookup without a cast
   * failure.
   */
  @NonNull
  public final View layoutMask;

  /**
   * Holds the view with id R.id.parent. It is unrelated to inflate's ViewGroup parameter of the
   * same name.
   */
  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final TextView tvRecycleTotalBottom;

  @NonNull
  public final TextView tvTotalPriceBottom;

  private LayoutRecycleBottomOpenBinding(@NonNull FrameLayout rootView,
      @NonNull XUIAlphaButton btnCancel, @NonNull XUIAlphaButton btnRecycleBottom,
      @NonNull View layoutMask, @NonNull LinearLayout parent,
      @NonNull TextView tvRecycleTotalBottom, @NonNull TextView tvTotalPriceBottom) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnRecycleBottom = btnRecycleBottom;
    this.layoutMask = layoutMask;
    this.parent = parent;
    this.tvRecycleTotalBottom = tvRecycleTotalBottom;
    this.tvTotalPriceBottom = tvTotalPriceBottom;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecycleBottomOpenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecycleBottomOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent is the ViewGroup argument, not the field. It only supplies LayoutParams, since
    // the inflater is told not to attach.
    View root = inflater.inflate(R.layout.layout_recycle_bottom_open, parent, false);
    // A true attachToParent with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecycleBottomOpenBinding bind(@NonNull View rootView) {
    // id holds the last id looked up, so the exception below names the first missing view.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      XUIAlphaButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_recycle_bottom;
      XUIAlphaButton btnRecycleBottom = ViewBindings.findChildViewById(rootView, id);
      if (btnRecycleBottom == null) {
        break missingId;
      }

      id = R.id.layout_mask;
      View layoutMask = ViewBindings.findChildViewById(rootView, id);
      if (layoutMask == null) {
        break missingId;
      }

      id = R.id.parent;
      // This local parent is the LinearLayout found by id, and it is what the parent field
      // receives.
      LinearLayout parent = ViewBindings.findChildViewById(rootView, id);
      if (parent == null) {
        break missingId;
      }

      id = R.id.tv_recycle_total_bottom;
      TextView tvRecycleTotalBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvRecycleTotalBottom == null) {
        break missingId;
      }

      id = R.id.tv_total_price_bottom;
      TextView tvTotalPriceBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPriceBottom == null) {
        break missingId;
      }

      // The view handed to bind must be a FrameLayout, or this cast throws ClassCastException.
      return new LayoutRecycleBottomOpenBinding((FrameLayout) rootView, btnCancel, btnRecycleBottom,
          layoutMask, parent, tvRecycleTotalBottom, tvTotalPriceBottom);
    }
    // Example: if tv_recycle_total_bottom is absent, the search stops there and the message names
    // that id, even when tv_total_price_bottom is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

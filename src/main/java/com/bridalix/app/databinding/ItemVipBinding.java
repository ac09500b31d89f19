/*
 * Gives typed access to the level image and goods container of the item_vip layout, so callers
 * look each view up once instead of on every use. Both inflate overloads create the layout and
 * hand its root to bind. bind finds each required child in turn and builds the binding only when
 * all of them are present; otherwise it throws a NullPointerException naming the first missing ID.
 */
package com.bridalix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridalix.app.R;
import com.bridalix.app.widget.RatioImageView;
import com.xuexiang.xui.widget.layout.XUILinearLayout;

public final class ItemVipBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as the LinearLayout that roots the
   * layout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RatioImageView ivLevel;

  @NonNull
  public final XUILinearLayout llGoods;

  private ItemVipBinding(@NonNull LinearLayout rootView, @NonNull RatioImageView ivLevel,
      @NonNull XUILinearLayout llGoods) {
    this.rootView = rootView;
    this.ivLevel = ivLevel;
    this.llGoods = llGoods;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, so the parent only supplies layout params and attaching happens
    // separately below; passing true for attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.item_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it still holds the view that was not found.
      id = R.id.iv_level;
      RatioImageView ivLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.id.ll_goods;
      XUILinearLayout llGoods = ViewBindings.findChildViewById(rootView, id);
      if (llGoods == null) {
        break missingId;
      }

      // The cast requires rootView to be the layout's LinearLayout root; any other view type
      // throws ClassCastException here.
      return new ItemVipBinding((LinearLayout) rootView, ivLevel, llGoods);
    }
    // Turns the int ID into its package:type/entry name, such as one ending in id/ll_goods, so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

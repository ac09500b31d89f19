/*
 * Binds my_layout_item_func, a LinearLayout root with an ImageView, a BadgeView and a TextView.
 * inflate hands the tree to bind, which resolves iv_img, tv_badge and tv_name in that order. It
 * constructs the binding only when all three exist; the first missing one is named in a
 * NullPointerException.
 */
package com.bridalix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridalix.app.R;
import com.bridalix.app.widget.badge.BadgeView;

/**
 * Holds the views of R.layout.my_layout_item_func; bind sets every field once and none is ever
 * null.
 */
public final class MyLayoutItemFuncBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImg;

  /**
   * Typed BadgeView, so bind's cast fails with ClassCastException if the tv_badge view is of
   * another class.
   */
  @NonNull
  public final BadgeView tvBadge;

  @NonNull
  public final TextView tvName;

  private MyLayoutItemFuncBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImg,
      @NonNull BadgeView tvBadge, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.tvBadge = tvBadge;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyLayoutItemFuncBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's XML layout params are dropped and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyLayoutItemFuncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the item view. Passing parent still builds its
    // LayoutParams, and attachToParent true needs parent non-null.
    View root = inflater.inflate(R.layout.my_layout_item_func, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyLayoutItemFuncBinding bind(@NonNull View rootView) {
    // id holds the last id looked up, so the exception below names the first missing view.
    int id;
    missingId: {
      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.tv_badge;
      BadgeView tvBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvBadge == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Fails with ClassCastException when the bound view is not a LinearLayout.
      return new MyLayoutItemFuncBinding((LinearLayout) rootView, ivImg, tvBadge, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the item_goods_detail layout, whose root view is itself the detail image. No child lookup
 * is needed, and bind only casts the root.
 */
package com.bridalix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bridalix.app.R;
import com.bridalix.app.widget.RatioImageView;

public final class ItemGoodsDetailBinding implements ViewBinding {
  @NonNull
  private final RatioImageView rootView;

  @NonNull
  public final RatioImageView ivDetail;

  /**
   * When built by bind, rootView and ivDetail are the same object.
   */
  private ItemGoodsDetailBinding(@NonNull RatioImageView rootView,
      @NonNull RatioImageView ivDetail) {
    this.rootView = rootView;
    this.ivDetail = ivDetail;
  }

  @Override
  @NonNull
  public RatioImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_goods_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsDetailBinding bind(@NonNull View rootView) {
    // This check is kept despite @NonNull because annotations are not enforced at run time. A null
    // argument fails here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RatioImageView throws ClassCastException here.
    RatioImageView ivDetail = (RatioImageView) rootView;

    return new ItemGoodsDetailBinding((RatioImageView) rootView, ivDetail);
  }
}

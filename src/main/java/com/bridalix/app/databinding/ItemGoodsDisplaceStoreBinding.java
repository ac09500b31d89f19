/*
 * Wraps the item_goods_displace_store layout: background and cover images, an XUILinearLayout and
 * a TextView are found by id under an XUIFrameLayout root. Either inflate overload ends in bind,
 * which checks all four views in order and throws on the first missing one. As a result, all the
 * public fields are set on any returned binding.
 */
package com.bridalix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridalix.app.R;
import com.bridalix.app.widget.RatioImageView;
import com.xuexiang.xui.widget.layout.XUIFrameLayout;
import com.xuexiang.xui.widget.layout.XUILinearLayout;

public final class ItemGoodsDisplaceStoreBinding implements ViewBinding {
  @NonNull
  private final XUIFrameLayout rootView;

  @NonNull
  public final RatioImageView ivBg;

  @NonNull
  public final RatioImageView ivCover;

  /**
   * llCheck and tvCheck are looked up separately by id, so each must carry its own id in the
   * layout.
   */
  @NonNull
  public final XUILinearLayout llCheck;

  @NonNull
  public final TextView tvCheck;

  private ItemGoodsDisplaceStoreBinding(@NonNull XUIFrameLayout rootView,
      @NonNull RatioImageView ivBg, @NonNull RatioImageView ivCover,
      @NonNull XUILinearLayout llCheck, @NonNull TextView tvCheck) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivCover = ivCover;
    this.llCheck = llCheck;
    this.tvCheck = tvCheck;
  }

  @Override
  @NonNull
  public XUIFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsDisplaceStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsDisplaceStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If a parent is given, it only supplies layout params at this point. The manual addView below
    // attaches the view when asked.
    View root = inflater.inflate(R.layout.item_goods_displace_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsDisplaceStoreBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // id is overwritten before each search, so the throw below names the first missing view.
    // Missing both iv_cover and ll_check reports iv_cover.
    missingId: {
      id = R.id.iv_bg;
      RatioImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      RatioImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ll_check;
      // The found view is cast on assignment, so ll_check must be an XUILinearLayout or this
      // throws ClassCastException.
      XUILinearLayout llCheck = ViewBindings.findChildViewById(rootView, id);
      if (llCheck == null) {
        break missingId;
      }

      id = R.id.tv_check;
      TextView tvCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvCheck == null) {
        break missingId;
      }

      return new ItemGoodsDisplaceStoreBinding((XUIFrameLayout) rootView, ivBg, ivCover, llCheck,
          tvCheck);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

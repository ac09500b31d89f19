/*
 * Binds the item_anim_one layout, a FrameLayout root with three RatioImageViews and two TextViews,
 * to final fields. Every path goes through bind, which looks the five children up by id in field
 * order. It stops at the first one missing with a NullPointerException naming it.
 */
package com.bridalix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridalix.app.R;
import com.bridalix.app.widget.RatioImageView;

public final class ItemAnimOneBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot; bind must be given a FrameLayout or the cast throws.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RatioImageView ivBg;

  @NonNull
  public final RatioImageView ivImg;

  @NonNull
  public final RatioImageView ivLevel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  private ItemAnimOneBinding(@NonNull FrameLayout rootView, @NonNull RatioImageView ivBg,
      @NonNull RatioImageView ivImg, @NonNull RatioImageView ivLevel, @NonNull TextView tvName,
      @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivImg = ivImg;
    this.ivLevel = ivLevel;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnimOneBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no container LayoutParams are generated for the root and it is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnimOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams for it. Attaching by hand
    // keeps the return value as the item root for bind, and attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.item_anim_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnimOneBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.iv_bg;
      RatioImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_img;
      RatioImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_level;
      RatioImageView ivLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      return new ItemAnimOneBinding((FrameLayout) rootView, ivBg, ivImg, ivLevel, tvName, tvPrice);
    }
    // id holds the first failed lookup; e.g. with every image view found but tv_name missing,
    // R.id.tv_name is named and tv_price is not searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

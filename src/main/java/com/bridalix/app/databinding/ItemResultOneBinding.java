/*
 * Binds the item_result_one layout, whose root is a FrameLayout, to three RatioImageViews and two
 * text views. Both inflate overloads pass the inflated root to bind. bind looks up the five
 * children by id and reuses the root itself as layoutRoot. It builds the binding when all five are
 * found and otherwise throws, naming the first missing id.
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

public final class ItemResultOneBinding implements ViewBinding {
  /**
   * Same object as layoutRoot; getRoot returns it typed as FrameLayout.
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
  public final FrameLayout layoutRoot;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  private ItemResultOneBinding(@NonNull FrameLayout rootView, @NonNull RatioImageView ivBg,
      @NonNull RatioImageView ivImg, @NonNull RatioImageView ivLevel,
      @NonNull FrameLayout layoutRoot, @NonNull TextView tvName, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivImg = ivImg;
    this.ivLevel = ivLevel;
    this.layoutRoot = layoutRoot;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemResultOneBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no parent-derived layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemResultOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the returned view is the layout root and not the parent, which is what
    // bind and the cast below rely on.
    View root = inflater.inflate(R.layout.item_result_one, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemResultOneBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run iv_bg, iv_img, iv_level, tv_name, tv_price, and the first null is reported. With
    // iv_img and tv_price missing, the message names iv_img.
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

      // layoutRoot is the root itself, so it is cast rather than looked up. findChildViewById
      // searches only the root's children and would not match it. A root that is not a FrameLayout
      // throws ClassCastException here, before tv_name and tv_price are checked.
      FrameLayout layoutRoot = (FrameLayout) rootView;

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

      // The same FrameLayout is passed twice, as rootView and as layoutRoot.
      return new ItemResultOneBinding((FrameLayout) rootView, ivBg, ivImg, ivLevel, layoutRoot,
          tvName, tvPrice);
    }
    // The id of the failed lookup is resolved to a name such as com.bridalix.app:id/tv_name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the layout_anim_bao_goods view, a framed goods tile with border, item and level images
 * plus auto-fitting multiple and name texts, to typed fields. inflate creates the layout and
 * passes its root to bind, which looks up the five children in order and constructs the binding
 * only if every one exists. A missing view stops the lookup and raises a NullPointerException
 * naming its ID. The root here is an XUIFrameLayout rather than a LinearLayout, and getRoot
 * returns it with that type.
 */
package com.bridalix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridalix.app.R;
import com.bridalix.app.widget.RatioImageView;
import com.xuexiang.xui.widget.layout.XUIFrameLayout;
import com.xuexiang.xui.widget.textview.autofit.AutoFitTextView;

public final class LayoutAnimBaoGoodsBinding implements ViewBinding {
  /**
   * Root of the tile, typed XUIFrameLayout so getRoot can return it without a cast by the caller.
   */
  @NonNull
  private final XUIFrameLayout rootView;

  @NonNull
  public final RatioImageView ivBorder;

  @NonNull
  public final RatioImageView ivImg;

  @NonNull
  public final RatioImageView ivLevel;

  @NonNull
  public final AutoFitTextView tvMultiple;

  @NonNull
  public final AutoFitTextView tvName;

  private LayoutAnimBaoGoodsBinding(@NonNull XUIFrameLayout rootView,
      @NonNull RatioImageView ivBorder, @NonNull RatioImageView ivImg,
      @NonNull RatioImageView ivLevel, @NonNull AutoFitTextView tvMultiple,
      @NonNull AutoFitTextView tvName) {
    this.rootView = rootView;
    this.ivBorder = ivBorder;
    this.ivImg = ivImg;
    this.ivLevel = ivLevel;
    this.tvMultiple = tvMultiple;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public XUIFrameLayout getRoot() {
    // Returns the XUIFrameLayout type instead of plain View, which the ViewBinding contract
    // allows.
    return rootView;
  }

  @NonNull
  public static LayoutAnimBaoGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached tile with no parent layout params, for callers that add it to a container
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAnimBaoGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so parent only provides layout params; attaching is done by addView below,
    // which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_anim_bao_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAnimBaoGoodsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // id changes before each of the five lookups, so on a break it identifies the view that was
      // missing.
      id = R.id.iv_border;
      RatioImageView ivBorder = ViewBindings.findChildViewById(rootView, id);
      if (ivBorder == null) {
        break missingId;
      }

      id = R.id.iv_img;
      RatioImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      // Example: if iv_level is missing, ivBorder and ivImg were found, id is R.id.iv_level at the
      // break, tv_multiple and tv_name are skipped, and the message names iv_level.
      id = R.id.iv_level;
      RatioImageView ivLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.id.tv_multiple;
      AutoFitTextView tvMultiple = ViewBindings.findChildViewById(rootView, id);
      if (tvMultiple == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AutoFitTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Only reached with all five views found; the cast throws ClassCastException unless the root
      // is an XUIFrameLayout.
      return new LayoutAnimBaoGoodsBinding((XUIFrameLayout) rootView, ivBorder, ivImg, ivLevel,
          tvMultiple, tvName);
    }
    // Resolves the missing int ID to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

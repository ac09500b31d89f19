/*
 * Binds the item_anim_bottom_goods layout, an XUIFrameLayout holding a RatioImageView and an
 * AutoFitTextView, so callers reach the two children through fields instead of repeated lookups.
 * Both inflate overloads delegate to bind, which checks that each child exists before building the
 * binding.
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

public final class ItemAnimBottomGoodsBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to XUIFrameLayout, so it must be this layout's
   * root.
   */
  @NonNull
  private final XUIFrameLayout rootView;

  @NonNull
  public final RatioImageView ivImg;

  @NonNull
  public final AutoFitTextView tvName;

  private ItemAnimBottomGoodsBinding(@NonNull XUIFrameLayout rootView,
      @NonNull RatioImageView ivImg, @NonNull AutoFitTextView tvName) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public XUIFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnimBottomGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnimBottomGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so the inflater returns the layout root for bind, while the parent
    // still supplies LayoutParams; a true attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_anim_bottom_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnimBottomGoodsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.iv_img;
      RatioImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AutoFitTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemAnimBottomGoodsBinding((XUIFrameLayout) rootView, ivImg, tvName);
    }
    // Only reached via break, with id naming whichever of iv_img or tv_name was checked first and
    // found missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

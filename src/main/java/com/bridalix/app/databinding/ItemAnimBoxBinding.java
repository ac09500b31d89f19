/*
 * Binds the item_anim_box layout: an XUIFrameLayout root holding two RatioImageViews, an
 * XUILinearLayout and two AutoFitTextViews. inflate builds the views and hands the root to bind.
 * bind finds the five children by id in field order and throws on the first one missing, so a
 * returned binding always has every field set.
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
import com.xuexiang.xui.widget.layout.XUILinearLayout;
import com.xuexiang.xui.widget.textview.autofit.AutoFitTextView;

public final class ItemAnimBoxBinding implements ViewBinding {
  /**
   * The layout root, returned from getRoot; bind requires the view it gets to be an
   * XUIFrameLayout.
   */
  @NonNull
  private final XUIFrameLayout rootView;

  @NonNull
  public final RatioImageView ivImg;

  @NonNull
  public final RatioImageView ivLevel;

  @NonNull
  public final XUILinearLayout llMask;

  @NonNull
  public final AutoFitTextView tvMultiple;

  @NonNull
  public final AutoFitTextView tvName;

  private ItemAnimBoxBinding(@NonNull XUIFrameLayout rootView, @NonNull RatioImageView ivImg,
      @NonNull RatioImageView ivLevel, @NonNull XUILinearLayout llMask,
      @NonNull AutoFitTextView tvMultiple, @NonNull AutoFitTextView tvName) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.ivLevel = ivLevel;
    this.llMask = llMask;
    this.tvMultiple = tvMultiple;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public XUIFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnimBoxBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload with no parent: the root gets no container LayoutParams and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnimBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives LayoutParams suited to the parent and
    // still returns the item root. The manual addView follows and needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_anim_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnimBoxBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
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

      id = R.id.ll_mask;
      XUILinearLayout llMask = ViewBindings.findChildViewById(rootView, id);
      if (llMask == null) {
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

      // Runs only after all five lookups have returned views; the cast to XUIFrameLayout throws
      // ClassCastException if bind was handed a different root type.
      return new ItemAnimBoxBinding((XUIFrameLayout) rootView, ivImg, ivLevel, llMask, tvMultiple,
          tvName);
    }
    // If ll_mask is missing, for example, id still equals R.id.ll_mask here and the message names
    // it; tv_multiple and tv_name are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

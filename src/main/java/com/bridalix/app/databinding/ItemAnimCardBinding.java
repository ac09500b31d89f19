/*
 * Binds the item_anim_card layout, an XUIFrameLayout with three RatioImageViews and one
 * AutoFitTextView, to final fields. Both inflate overloads end in bind, which looks up iv_border,
 * iv_img, iv_level and tv_name in that order and builds the binding only when all four exist.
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

public final class ItemAnimCardBinding implements ViewBinding {
  /**
   * Same view that getRoot returns; bind casts its argument to XUIFrameLayout, so it must be the
   * layout's own root.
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
  public final AutoFitTextView tvName;

  private ItemAnimCardBinding(@NonNull XUIFrameLayout rootView, @NonNull RatioImageView ivBorder,
      @NonNull RatioImageView ivImg, @NonNull RatioImageView ivLevel,
      @NonNull AutoFitTextView tvName) {
    this.rootView = rootView;
    this.ivBorder = ivBorder;
    this.ivImg = ivImg;
    this.ivLevel = ivLevel;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public XUIFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnimCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnimCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs LayoutParams here. Attaching is done separately so the returned view
    // is the item root that bind searches, and passing attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_anim_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnimCardBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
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

      id = R.id.iv_level;
      RatioImageView ivLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AutoFitTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // All four children were found. The ivBorder, ivImg, ivLevel order matches the constructor's
      // parameter list, and swapping two of these same-typed arguments would still compile.
      return new ItemAnimCardBinding((XUIFrameLayout) rootView, ivBorder, ivImg, ivLevel, tvName);
    }
    // id is the first missing child's id, e.g. R.id.iv_img when iv_border exists but iv_img does
    // not, and it becomes a package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the item_goods_by_level layout: two RatioImageViews, an ImageView, a TextView and an
 * AutoFitTextView are found by id under an XUIFrameLayout root. bind is the one place where views
 * are checked and wrapped, and both inflate overloads feed it. The resulting fields are fixed for
 * as long as the binding is kept.
 */
package com.bridalix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridalix.app.R;
import com.bridalix.app.widget.RatioImageView;
import com.xuexiang.xui.widget.layout.XUIFrameLayout;
import com.xuexiang.xui.widget.textview.autofit.AutoFitTextView;

public final class ItemGoodsByLevelBinding implements ViewBinding {
  @NonNull
  private final XUIFrameLayout rootView;

  /**
   * ivBg and ivCover share a type, so only their ids keep them apart. Swapping the ids in bind
   * would still compile and would swap the two images.
   */
  @NonNull
  public final RatioImageView ivBg;

  @NonNull
  public final RatioImageView ivCover;

  @NonNull
  public final ImageView ivLevel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final AutoFitTextView tvType;

  private ItemGoodsByLevelBinding(@NonNull XUIFrameLayout rootView, @NonNull RatioImageView ivBg,
      @NonNull RatioImageView ivCover, @NonNull ImageView ivLevel, @NonNull TextView tvName,
      @NonNull AutoFitTextView tvType) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivCover = ivCover;
    this.ivLevel = ivLevel;
    this.tvName = tvName;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public XUIFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsByLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsByLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below, so the inflater can still take layout params from
    // parent. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_goods_by_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsByLevelBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // The five lookups stop at the first null, leaving id on that view. If iv_level and tv_type
    // are both missing, the message names iv_level.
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

      id = R.id.iv_level;
      ImageView ivLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_type;
      // The result is cast to AutoFitTextView on assignment, so a tv_type of another class throws
      // ClassCastException before the null check.
      AutoFitTextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      return new ItemGoodsByLevelBinding((XUIFrameLayout) rootView, ivBg, ivCover, ivLevel, tvName,
          tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the seven child views of the get-goods item layout: three RatioImageViews
 * and four TextViews. Either inflate overload inflates the layout and calls bind, which looks the
 * views up in declaration order, throws with the resource name of the first one missing, and
 * otherwise passes the root and all seven views to the private constructor. bind can also wrap a
 * root inflated by other means, as long as it has every required id.
 */
package com.bridalix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridalix.app.R;
import com.bridalix.app.widget.RatioImageView;

public final class LayoutItemGetGoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RatioImageView ivCover;

  @NonNull
  public final RatioImageView ivPin;

  @NonNull
  public final RatioImageView ivStar;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvStandards;

  /**
   * Only bind reaches this, and only after all seven lookups returned non-null views, so the
   * fields are never null.
   */
  private LayoutItemGetGoodsBinding(@NonNull LinearLayout rootView,
      @NonNull RatioImageView ivCover, @NonNull RatioImageView ivPin,
      @NonNull RatioImageView ivStar, @NonNull TextView tvAmount, @NonNull TextView tvName,
      @NonNull TextView tvNum, @NonNull TextView tvStandards) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivPin = ivPin;
    this.ivStar = ivStar;
    this.tvAmount = tvAmount;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvStandards = tvStandards;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemGetGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for no parent and no attachment; the returned root has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemGetGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; attaching happens below so that bind always
    // receives the inflated root itself. A true flag with a null parent throws when addView is
    // called.
    View root = inflater.inflate(R.layout.layout_item_get_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemGetGoodsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_cover;
      RatioImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_pin;
      RatioImageView ivPin = ViewBindings.findChildViewById(rootView, id);
      if (ivPin == null) {
        break missingId;
      }

      id = R.id.iv_star;
      RatioImageView ivStar = ViewBindings.findChildViewById(rootView, id);
      if (ivStar == null) {
        break missingId;
      }

      // Lookup order decides the message: with iv_pin and tv_amount both absent, the break at
      // iv_pin means only iv_pin is reported.
      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_standards;
      TextView tvStandards = ViewBindings.findChildViewById(rootView, id);
      if (tvStandards == null) {
        break missingId;
      }

      // Requires the root element to be a LinearLayout; otherwise the cast throws
      // ClassCastException.
      return new LayoutItemGetGoodsBinding((LinearLayout) rootView, ivCover, ivPin, ivStar,
          tvAmount, tvName, tvNum, tvStandards);
    }
    // Reached only through a break, when id holds the first absent view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

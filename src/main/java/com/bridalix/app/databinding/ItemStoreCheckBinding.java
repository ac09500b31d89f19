/*
 * Binds a view inflated from item_store_check to typed fields: a CheckBox, three RatioImageViews
 * and three text views. inflate creates the root and passes it to bind. bind looks up cb_check
 * first and then the image and text children, in a fixed order. It builds the holder only if all
 * seven are found and otherwise throws with the first missing id's name. The root must be a
 * LinearLayout.
 */
package com.bridalix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridalix.app.R;
import com.bridalix.app.widget.RatioImageView;

public final class ItemStoreCheckBinding implements ViewBinding {
  /**
   * Returned by getRoot; the view passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbCheck;

  @NonNull
  public final RatioImageView ivCover;

  @NonNull
  public final RatioImageView ivPin;

  @NonNull
  public final RatioImageView ivStar;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  private ItemStoreCheckBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbCheck,
      @NonNull RatioImageView ivCover, @NonNull RatioImageView ivPin, @NonNull RatioImageView ivStar,
      @NonNull TextView tvDate, @NonNull TextView tvName, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.cbCheck = cbCheck;
    this.ivCover = ivCover;
    this.ivPin = ivPin;
    this.ivStar = ivStar;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without container-derived layout params until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the item's root, which bind requires; the optional attach
    // follows.
    View root = inflater.inflate(R.layout.item_store_check, parent, false);
    // A null parent here means addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreCheckBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup reports its resource name.
    int id;
    // A null lookup exits the block before the constructor. For example, if cb_check is absent,
    // the message names cb_check and none of the six later ids are searched.
    missingId: {
      id = R.id.cb_check;
      CheckBox cbCheck = ViewBindings.findChildViewById(rootView, id);
      if (cbCheck == null) {
        break missingId;
      }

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

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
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

      // All seven children were found; the cast throws ClassCastException if the root is not a
      // LinearLayout.
      return new ItemStoreCheckBinding((LinearLayout) rootView, cbCheck, ivCover, ivPin, ivStar,
          tvDate, tvName, tvPrice);
    }
    // Only reached after a break; the id is converted to a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to four views of the record-goods item layout: one RatioImageView and three
 * TextViews. The inflate overloads inflate the layout and hand the root to bind, which looks each
 * view up in order, throws naming the first missing id, and otherwise builds the object from the
 * root and the four views.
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

public final class LayoutItemRecordGoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RatioImageView ivCover;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStandards;

  /**
   * Private, so instances exist only after bind has found every view, keeping all fields non-null.
   */
  private LayoutItemRecordGoodsBinding(@NonNull LinearLayout rootView,
      @NonNull RatioImageView ivCover, @NonNull TextView tvAmount, @NonNull TextView tvName,
      @NonNull TextView tvStandards) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvAmount = tvAmount;
    this.tvName = tvName;
    this.tvStandards = tvStandards;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemRecordGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root carries no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemRecordGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the root is added below if requested, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_item_record_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemRecordGoodsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_cover;
      RatioImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      // If iv_cover and tv_amount were both absent, only iv_cover would be named, since the first
      // failed check breaks out at once.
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

      id = R.id.tv_standards;
      TextView tvStandards = ViewBindings.findChildViewById(rootView, id);
      if (tvStandards == null) {
        break missingId;
      }

      // The root element must be a LinearLayout or this cast throws ClassCastException.
      return new LayoutItemRecordGoodsBinding((LinearLayout) rootView, ivCover, tvAmount, tvName,
          tvStandards);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps a view inflated from item_sign and exposes its chest image and day label as typed fields.
 * inflate builds the root and calls bind. bind looks up chest_image and then tv_day_label among
 * the root's descendants and throws if either is absent. The root must be a LinearLayout.
 */
package com.bridalix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridalix.app.R;

public final class ItemSignBinding implements ViewBinding {
  /**
   * Returned by getRoot; the object passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView chestImage;

  @NonNull
  public final TextView tvDayLabel;

  private ItemSignBinding(@NonNull LinearLayout rootView, @NonNull ImageView chestImage,
      @NonNull TextView tvDayLabel) {
    this.rootView = rootView;
    this.chestImage = chestImage;
    this.tvDayLabel = tvDayLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSignBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater gets false so it returns the root, which bind needs; the parent only supplies
    // layout params here.
    View root = inflater.inflate(R.layout.item_sign, parent, false);
    // A null parent with attachToParent true makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSignBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup reports its resource name.
    int id;
    // If chest_image is missing, the block exits with id still R.id.chest_image, and tv_day_label
    // is not searched.
    missingId: {
      id = R.id.chest_image;
      ImageView chestImage = ViewBindings.findChildViewById(rootView, id);
      if (chestImage == null) {
        break missingId;
      }

      id = R.id.tv_day_label;
      TextView tvDayLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDayLabel == null) {
        break missingId;
      }

      return new ItemSignBinding((LinearLayout) rootView, chestImage, tvDayLabel);
    }
    // Turns the unfound id into its package:type/entry name for the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

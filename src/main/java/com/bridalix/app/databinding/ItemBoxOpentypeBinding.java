/*
 * Holds typed references to the views of the item_box_opentype layout so callers reach them
 * without their own lookups. Both inflate overloads end in bind, the only caller of the private
 * constructor, so each instance has all of its view fields set.
 */
package com.bridalix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridalix.app.R;

public final class ItemBoxOpentypeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same object as rootView: bind casts the one root twice, so flRoot and getRoot() return one
   * FrameLayout.
   */
  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  private ItemBoxOpentypeBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flRoot,
      @NonNull ImageView ivCheck, @NonNull TextView tvName, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.flRoot = flRoot;
    this.ivCheck = ivCheck;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBoxOpentypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBoxOpentypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with false gives the root its layout params from parent, while
    // attachment is left to the check below. A true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.item_box_opentype, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBoxOpentypeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another type throws ClassCastException
      // rather than the missing-view error.
      FrameLayout flRoot = (FrameLayout) rootView;

      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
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

      return new ItemBoxOpentypeBinding((FrameLayout) rootView, flRoot, ivCheck, tvName, tvPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: with tv_name and tv_price both absent, id still holds R.id.tv_name when the block
    // is left, so only tv_name is named.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

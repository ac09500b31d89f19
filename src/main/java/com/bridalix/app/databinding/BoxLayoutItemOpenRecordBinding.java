/*
 * Binds the list item layout box_layout_item_open_record, whose root is an XUILinearLayout holding
 * an image, a level image, and count, level, name and username text views. Callers either use
 * inflate, which creates the root and may add it to a parent, or call bind on a root that is
 * already inflated. Both paths end in bind, which looks up the six children in field order and
 * then casts the root. The instance keeps the found views in final fields and never looks them up
 * again.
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
import com.xuexiang.xui.widget.layout.XUILinearLayout;

public final class BoxLayoutItemOpenRecordBinding implements ViewBinding {
  @NonNull
  private final XUILinearLayout rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final RatioImageView ivLevel;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvUsername;

  private BoxLayoutItemOpenRecordBinding(@NonNull XUILinearLayout rootView,
      @NonNull ImageView ivImg, @NonNull RatioImageView ivLevel, @NonNull TextView tvCount,
      @NonNull TextView tvLevel, @NonNull TextView tvName, @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.ivLevel = ivLevel;
    this.tvCount = tvCount;
    this.tvLevel = tvLevel;
    this.tvName = tvName;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public XUILinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BoxLayoutItemOpenRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoxLayoutItemOpenRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, so a given parent only supplies
    // layout params. Attaching happens below, so the view that gets bound is root, not parent.
    // When attachToParent is true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.box_layout_item_open_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoxLayoutItemOpenRecordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_level;
      RatioImageView ivLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      // The cast runs only after all six views are found; a root that is not an XUILinearLayout
      // fails here with a ClassCastException.
      return new BoxLayoutItemOpenRecordBinding((XUILinearLayout) rootView, ivImg, ivLevel, tvCount,
          tvLevel, tvName, tvUsername);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

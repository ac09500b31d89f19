/*
 * Binds layout_shop_header, a LinearLayout root whose RatioImageView iv_banner is the one view
 * looked up. inflate builds the tree, and bind returns the binding or throws a
 * NullPointerException naming iv_banner when it is absent.
 */
package com.bridalix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridalix.app.R;
import com.bridalix.app.widget.RatioImageView;

/**
 * Holds the views of R.layout.layout_shop_header; bind sets every field once and none is ever null.
 */
public final class LayoutShopHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RatioImageView ivBanner;

  private LayoutShopHeaderBinding(@NonNull LinearLayout rootView, @NonNull RatioImageView ivBanner) {
    this.rootView = rootView;
    this.ivBanner = ivBanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShopHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root keeps no XML layout params and is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShopHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes root the header itself. parent, when given, only shapes
    // its LayoutParams, and it must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.layout_shop_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShopHeaderBinding bind(@NonNull View rootView) {
    // id holds the last id looked up, so the exception below names the first missing view.
    int id;
    missingId: {
      id = R.id.iv_banner;
      // A view with this id that is not a RatioImageView fails the implicit cast with
      // ClassCastException.
      RatioImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      // The root passed to bind must be a LinearLayout, or this cast throws.
      return new LayoutShopHeaderBinding((LinearLayout) rootView, ivBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

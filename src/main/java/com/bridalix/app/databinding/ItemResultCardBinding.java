/*
 * Binds the item_result_card layout: an XUIFrameLayout root with three RatioImageViews and one
 * AutoFitTextView. Both inflate overloads pass the inflated root to bind. bind resolves the four
 * children by id and either constructs the binding or throws, naming the first missing id.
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

public final class ItemResultCardBinding implements ViewBinding {
  /**
   * Exposed through getRoot; bind casts the root to XUIFrameLayout, so any other root class throws
   * ClassCastException.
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

  private ItemResultCardBinding(@NonNull XUIFrameLayout rootView, @NonNull RatioImageView ivBorder,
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
  public static ItemResultCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-based layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemResultCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false in the inflater call, so the result is the layout root and not the parent;
    // attaching, when asked for, is done by addView below.
    View root = inflater.inflate(R.layout.item_result_card, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemResultCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups go iv_border, iv_img, iv_level, tv_name; the first null breaks to the throw, so with
    // iv_img and tv_name both missing, iv_img is reported.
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

      // Reached only when all four views were found; the root cast comes after the lookups.
      return new ItemResultCardBinding((XUIFrameLayout) rootView, ivBorder, ivImg, ivLevel, tvName);
    }
    // The failed id is resolved to a name such as com.bridalix.app:id/tv_name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

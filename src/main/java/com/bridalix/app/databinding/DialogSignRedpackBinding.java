/*
 * Wraps the dialog_sign_redpack layout, binding a close image, a background image and a price text
 * inside a FrameLayout root. inflate hands off to bind, which requires all three children and
 * builds the binding only after each lookup succeeds.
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

public final class DialogSignRedpackBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot; it is the same object the three children were searched under in
   * bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ibClose;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final TextView tvPrice;

  private DialogSignRedpackBinding(@NonNull FrameLayout rootView, @NonNull ImageView ibClose,
      @NonNull ImageView ivBg, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.ibClose = ibClose;
    this.ivBg = ivBg;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSignRedpackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSignRedpackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout root; the optional parent only
    // provides layout params, and the addView below attaches the root when asked.
    View root = inflater.inflate(R.layout.dialog_sign_redpack, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSignRedpackBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go ib_close, iv_bg, tv_price; a break leaves id at the first absent one, for example
    // iv_bg's ID when ib_close exists but iv_bg does not.
    missingId: {
      id = R.id.ib_close;
      ImageView ibClose = ViewBindings.findChildViewById(rootView, id);
      if (ibClose == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      return new DialogSignRedpackBinding((FrameLayout) rootView, ibClose, ivBg, tvPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

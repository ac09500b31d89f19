/*
 * Wraps the dialog_qr_code layout, exposing an ImageView with ID ib_close and a RadiusImageView
 * with ID iv_qrcode. A binding is reached through either inflate overload or by calling bind on an
 * existing root.
 */
package com.bridalix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridalix.app.R;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

public final class DialogQrCodeBinding implements ViewBinding {
  /**
   * Must be a FrameLayout, because bind casts the root it is given; another view type fails with a
   * ClassCastException after both children are found.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ibClose;

  @NonNull
  public final RadiusImageView ivQrcode;

  private DialogQrCodeBinding(@NonNull FrameLayout rootView, @NonNull ImageView ibClose,
      @NonNull RadiusImageView ivQrcode) {
    this.rootView = rootView;
    this.ibClose = ibClose;
    this.ivQrcode = ivQrcode;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the layout root is returned and not the parent; addView
    // follows only when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.dialog_qr_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQrCodeBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves the ID of the missing child; ib_close is
    // checked first, so it is the one reported when both children are missing.
    missingId: {
      id = R.id.ib_close;
      ImageView ibClose = ViewBindings.findChildViewById(rootView, id);
      if (ibClose == null) {
        break missingId;
      }

      id = R.id.iv_qrcode;
      RadiusImageView ivQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrcode == null) {
        break missingId;
      }

      return new DialogQrCodeBinding((FrameLayout) rootView, ibClose, ivQrcode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the dialog_splash_confirm layout, an XUILinearLayout root with three XUIButtons
 * (btn_agree, btn_exit, btn_guest) and two TextViews (tv_contract, tv_privacy). Callers inflate
 * through either overload or bind an existing root. bind looks up all five children first and
 * throws if any is missing, so each public field of a returned binding is set.
 */
package com.bridalix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridalix.app.R;
import com.xuexiang.xui.widget.layout.XUIButton;
import com.xuexiang.xui.widget.layout.XUILinearLayout;

public final class DialogSplashConfirmBinding implements ViewBinding {
  /**
   * Must match the layout's root type, because bind casts to XUILinearLayout and throws a
   * ClassCastException for any other view.
   */
  @NonNull
  private final XUILinearLayout rootView;

  @NonNull
  public final XUIButton btnAgree;

  @NonNull
  public final XUIButton btnExit;

  @NonNull
  public final XUIButton btnGuest;

  @NonNull
  public final TextView tvContract;

  @NonNull
  public final TextView tvPrivacy;

  private DialogSplashConfirmBinding(@NonNull XUILinearLayout rootView,
      @NonNull XUIButton btnAgree, @NonNull XUIButton btnExit, @NonNull XUIButton btnGuest,
      @NonNull TextView tvContract, @NonNull TextView tvPrivacy) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.btnExit = btnExit;
    this.btnGuest = btnGuest;
    this.tvContract = tvContract;
    this.tvPrivacy = tvPrivacy;
  }

  @Override
  @NonNull
  public XUILinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSplashConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSplashConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params; attaching is done by addView, so the
    // inflater returns the layout root.
    View root = inflater.inflate(R.layout.dialog_splash_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSplashConfirmBinding bind(@NonNull View rootView) {
    int id;
    // id is set just before each lookup; if btn_exit is absent, the block is left with id equal to
    // R.id.btn_exit, and btn_guest and the views after it are not searched.
    missingId: {
      id = R.id.btn_agree;
      XUIButton btnAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.btn_exit;
      XUIButton btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.btn_guest;
      XUIButton btnGuest = ViewBindings.findChildViewById(rootView, id);
      if (btnGuest == null) {
        break missingId;
      }

      id = R.id.tv_contract;
      TextView tvContract = ViewBindings.findChildViewById(rootView, id);
      if (tvContract == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      return new DialogSplashConfirmBinding((XUILinearLayout) rootView, btnAgree, btnExit, btnGuest,
          tvContract, tvPrivacy);
    }
    // getResourceName gives a package:type/entry string for the message instead of the raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

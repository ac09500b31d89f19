/*
 * Wraps the dialog_splash layout, whose XUILinearLayout root holds three XUIButtons (btn_agree,
 * btn_guest, btn_not_agree) and two TextViews (tv_contract, tv_privacy). Either inflate overload
 * ends in bind. bind finds all five children before the private constructor stores them, and
 * getRoot hands back that same root.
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

public final class DialogSplashBinding implements ViewBinding {
  /**
   * Typed as XUILinearLayout because bind casts the root to that class, so the layout root must be
   * that class or a subclass of it.
   */
  @NonNull
  private final XUILinearLayout rootView;

  @NonNull
  public final XUIButton btnAgree;

  @NonNull
  public final XUIButton btnGuest;

  @NonNull
  public final XUIButton btnNotAgree;

  @NonNull
  public final TextView tvContract;

  @NonNull
  public final TextView tvPrivacy;

  private DialogSplashBinding(@NonNull XUILinearLayout rootView, @NonNull XUIButton btnAgree,
      @NonNull XUIButton btnGuest, @NonNull XUIButton btnNotAgree, @NonNull TextView tvContract,
      @NonNull TextView tvPrivacy) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.btnGuest = btnGuest;
    this.btnNotAgree = btnNotAgree;
    this.tvContract = tvContract;
    this.tvPrivacy = tvPrivacy;
  }

  @Override
  @NonNull
  public XUILinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value the layout root; the addView below
    // attaches it only when asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSplashBinding bind(@NonNull View rootView) {
    int id;
    // Checked in the order btn_agree, btn_guest, btn_not_agree, tv_contract, tv_privacy; the first
    // null lookup breaks out with id still set to that view's ID, and the views after it are never
    // searched.
    missingId: {
      id = R.id.btn_agree;
      XUIButton btnAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.btn_guest;
      XUIButton btnGuest = ViewBindings.findChildViewById(rootView, id);
      if (btnGuest == null) {
        break missingId;
      }

      id = R.id.btn_not_agree;
      XUIButton btnNotAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnNotAgree == null) {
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

      return new DialogSplashBinding((XUILinearLayout) rootView, btnAgree, btnGuest, btnNotAgree,
          tvContract, tvPrivacy);
    }
    // Builds the NullPointerException message from the resource name, for example one ending in
    // id/btn_guest when btn_guest was the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

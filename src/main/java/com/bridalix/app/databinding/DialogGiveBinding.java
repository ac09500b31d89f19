/*
 * Binds the dialog_give layout: a FrameLayout root with a give button, a clearable user-number
 * input, a close image, a head image, a user-info container and a user-name text. Both inflate
 * overloads lead into bind, which resolves the six ids in field order and stops at the first one
 * it cannot find. Each failed bind therefore reports a single absent id. On success, all six views
 * are stored in final public fields that callers use directly.
 */
package com.bridalix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridalix.app.R;
import com.bridalix.app.widget.ClearEditText;
import com.bridalix.app.widget.RatioImageView;
import com.xuexiang.xui.widget.alpha.XUIAlphaButton;

public final class DialogGiveBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final XUIAlphaButton btnGive;

  @NonNull
  public final ClearEditText etUserNo;

  @NonNull
  public final ImageView ibClose;

  @NonNull
  public final RatioImageView ivHead;

  @NonNull
  public final LinearLayout llUserInfo;

  @NonNull
  public final TextView tvUserName;

  private DialogGiveBinding(@NonNull FrameLayout rootView, @NonNull XUIAlphaButton btnGive,
      @NonNull ClearEditText etUserNo, @NonNull ImageView ibClose, @NonNull RatioImageView ivHead,
      @NonNull LinearLayout llUserInfo, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.btnGive = btnGive;
    this.etUserNo = etUserNo;
    this.ibClose = ibClose;
    this.ivHead = ivHead;
    this.llUserInfo = llUserInfo;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false, so a given parent contributes only layout
    // params. The addView below then attaches root, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_give, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGiveBinding bind(@NonNull View rootView) {
    int id;
    // If, say, both iv_head and tv_user_name are absent, the checks stop at iv_head and the
    // exception names only that id. tv_user_name is reported only on a later bind, once iv_head is
    // present.
    missingId: {
      id = R.id.btn_give;
      XUIAlphaButton btnGive = ViewBindings.findChildViewById(rootView, id);
      if (btnGive == null) {
        break missingId;
      }

      id = R.id.et_user_no;
      ClearEditText etUserNo = ViewBindings.findChildViewById(rootView, id);
      if (etUserNo == null) {
        break missingId;
      }

      id = R.id.ib_close;
      ImageView ibClose = ViewBindings.findChildViewById(rootView, id);
      if (ibClose == null) {
        break missingId;
      }

      id = R.id.iv_head;
      RatioImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ll_user_info;
      // llUserInfo is bound as a LinearLayout, so the view with this id must be a LinearLayout or
      // a subclass of it.
      LinearLayout llUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (llUserInfo == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The cast to FrameLayout happens only after every lookup has succeeded.
      return new DialogGiveBinding((FrameLayout) rootView, btnGive, etUserNo, ibClose, ivHead,
          llUserInfo, tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

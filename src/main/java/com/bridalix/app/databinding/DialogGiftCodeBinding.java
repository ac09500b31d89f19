/*
 * Binds the dialog_gift_code layout: a FrameLayout root with a give button, a clearable
 * user-number input and a close image. inflate builds the root, attaches it only on request, and
 * binds it. bind checks btn_give, et_user_no and ib_close in that order and throws a
 * NullPointerException naming the first absent id.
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
import com.bridalix.app.widget.ClearEditText;
import com.xuexiang.xui.widget.alpha.XUIAlphaButton;

public final class DialogGiftCodeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final XUIAlphaButton btnGive;

  @NonNull
  public final ClearEditText etUserNo;

  @NonNull
  public final ImageView ibClose;

  private DialogGiftCodeBinding(@NonNull FrameLayout rootView, @NonNull XUIAlphaButton btnGive,
      @NonNull ClearEditText etUserNo, @NonNull ImageView ibClose) {
    this.rootView = rootView;
    this.btnGive = btnGive;
    this.etUserNo = etUserNo;
    this.ibClose = ibClose;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGiftCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGiftCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, so bind receives this layout's root and a
    // given parent only supplies layout params. Passing attachToParent true with a null parent
    // fails in addView.
    View root = inflater.inflate(R.layout.dialog_gift_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGiftCodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_give;
      XUIAlphaButton btnGive = ViewBindings.findChildViewById(rootView, id);
      if (btnGive == null) {
        break missingId;
      }

      id = R.id.et_user_no;
      // The first three views use the same ids and field types as in DialogGiveBinding, which
      // binds three more views from dialog_give.
      ClearEditText etUserNo = ViewBindings.findChildViewById(rootView, id);
      if (etUserNo == null) {
        break missingId;
      }

      id = R.id.ib_close;
      ImageView ibClose = ViewBindings.findChildViewById(rootView, id);
      if (ibClose == null) {
        break missingId;
      }

      // The fields are final and set only here, so a binding always refers to the views found in
      // this call.
      return new DialogGiftCodeBinding((FrameLayout) rootView, btnGive, etUserNo, ibClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

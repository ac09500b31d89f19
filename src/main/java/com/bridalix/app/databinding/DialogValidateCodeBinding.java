/*
 * Wraps the dialog_validate_code layout: an XUILinearLayout root with a VerifyCodeEditText
 * (et_code) and an ImageButton (ib_close). inflate leads into bind, which finds both children
 * before building the binding.
 */
package com.bridalix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridalix.app.R;
import com.xuexiang.xui.widget.edittext.verify.VerifyCodeEditText;
import com.xuexiang.xui.widget.layout.XUILinearLayout;

public final class DialogValidateCodeBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given root to XUILinearLayout, so only a root of that type
   * can be bound.
   */
  @NonNull
  private final XUILinearLayout rootView;

  @NonNull
  public final VerifyCodeEditText etCode;

  @NonNull
  public final ImageButton ibClose;

  private DialogValidateCodeBinding(@NonNull XUILinearLayout rootView,
      @NonNull VerifyCodeEditText etCode, @NonNull ImageButton ibClose) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.ibClose = ibClose;
  }

  @Override
  @NonNull
  public XUILinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogValidateCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogValidateCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout root is returned; the addView below attaches it only
    // when attachToParent is true, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_validate_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogValidateCodeBinding bind(@NonNull View rootView) {
    int id;
    // et_code is looked up first, so when both children are missing the exception names et_code.
    missingId: {
      id = R.id.et_code;
      VerifyCodeEditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.ib_close;
      ImageButton ibClose = ViewBindings.findChildViewById(rootView, id);
      if (ibClose == null) {
        break missingId;
      }

      return new DialogValidateCodeBinding((XUILinearLayout) rootView, etCode, ibClose);
    }
    // Turns the missing ID into its resource name, for example one ending in id/ib_close, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

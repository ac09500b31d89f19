/*
 * Binds the dialog_cost_telephone layout: a FrameLayout root with a submit button, a clearable
 * phone input and a close button. Callers either inflate it, optionally adding the root to a
 * parent, or bind an existing root. bind checks btn_submit, et_phone and ib_close in that order,
 * then casts the root and stores all three views in final fields.
 */
package com.bridalix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridalix.app.R;
import com.bridalix.app.widget.ClearEditText;
import com.xuexiang.xui.widget.alpha.XUIAlphaButton;

public final class DialogCostTelephoneBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final XUIAlphaButton btnSubmit;

  @NonNull
  public final ClearEditText etPhone;

  @NonNull
  public final ImageButton ibClose;

  private DialogCostTelephoneBinding(@NonNull FrameLayout rootView,
      @NonNull XUIAlphaButton btnSubmit, @NonNull ClearEditText etPhone,
      @NonNull ImageButton ibClose) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etPhone = etPhone;
    this.ibClose = ibClose;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCostTelephoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCostTelephoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that bind always sees the layout's own root. When
    // attachToParent is true, the caller must supply a non-null parent.
    View root = inflater.inflate(R.layout.dialog_cost_telephone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCostTelephoneBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_submit;
      XUIAlphaButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_phone;
      ClearEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.ib_close;
      // Here ib_close is typed as ImageButton, a narrower type than the ImageView used for the
      // same id in the gift-code and give bindings, so this layout must declare an ImageButton
      // under it.
      ImageButton ibClose = ViewBindings.findChildViewById(rootView, id);
      if (ibClose == null) {
        break missingId;
      }

      return new DialogCostTelephoneBinding((FrameLayout) rootView, btnSubmit, etPhone, ibClose);
    }
    // For example, a layout lacking only et_phone produces a message naming
    // com.bridalix.app:id/et_phone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

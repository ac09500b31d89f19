/*
 * Binds the activity_login_phone layout's seven required views to typed fields, including the
 * app's own ClearEditText and an XButton. inflate builds the tree and passes it to bind. bind
 * finds each child by ID before calling the private constructor, and a missing child ends in a
 * NullPointerException naming its ID.
 */
package com.bridalix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridalix.app.R;
import com.bridalix.app.widget.ClearEditText;
import com.bridalix.app.widget.XButton;
import com.xuexiang.xui.widget.actionbar.TitleBar;

public final class ActivityLoginPhoneBinding implements ViewBinding {
  /**
   * FrameLayout root, returned by getRoot and cast to that class in bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final XButton btnGet;

  @NonNull
  public final CheckBox cbAgreement;

  @NonNull
  public final ClearEditText etPhone;

  @NonNull
  public final LinearLayout llAgreement;

  @NonNull
  public final TitleBar toolBar;

  @NonNull
  public final TextView tvAgreement1;

  @NonNull
  public final TextView tvAgreement2;

  /**
   * Only bind calls this, after all seven lookups have succeeded.
   */
  private ActivityLoginPhoneBinding(@NonNull FrameLayout rootView, @NonNull XButton btnGet,
      @NonNull CheckBox cbAgreement, @NonNull ClearEditText etPhone,
      @NonNull LinearLayout llAgreement, @NonNull TitleBar toolBar, @NonNull TextView tvAgreement1,
      @NonNull TextView tvAgreement2) {
    this.rootView = rootView;
    this.btnGet = btnGet;
    this.cbAgreement = cbAgreement;
    this.etPhone = etPhone;
    this.llAgreement = llAgreement;
    this.toolBar = toolBar;
    this.tvAgreement1 = tvAgreement1;
    this.tvAgreement2 = tvAgreement2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the layout's own root as the result. Attaching, if
    // asked for, is the separate addView step that follows.
    View root = inflater.inflate(R.layout.activity_login_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run in a fixed order and stop at the first null, so each call reports at most one
   * missing ID.
   */
  @NonNull
  public static ActivityLoginPhoneBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its ID so the error can name it.
    int id;
    missingId: {
      // btn_get is checked first, so it is the one named whenever it is missing, whatever else is
      // absent.
      id = R.id.btn_get;
      XButton btnGet = ViewBindings.findChildViewById(rootView, id);
      if (btnGet == null) {
        break missingId;
      }

      id = R.id.cb_agreement;
      CheckBox cbAgreement = ViewBindings.findChildViewById(rootView, id);
      if (cbAgreement == null) {
        break missingId;
      }

      id = R.id.et_phone;
      // This ClearEditText comes from com.bridalix.app.widget, not the xuexiang class used for
      // the goods search. A view of the other class under et_phone throws ClassCastException.
      ClearEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.ll_agreement;
      LinearLayout llAgreement = ViewBindings.findChildViewById(rootView, id);
      if (llAgreement == null) {
        break missingId;
      }

      id = R.id.toolBar;
      TitleBar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_agreement1;
      TextView tvAgreement1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement1 == null) {
        break missingId;
      }

      id = R.id.tv_agreement2;
      TextView tvAgreement2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement2 == null) {
        break missingId;
      }

      // Every argument here has passed a null check, which backs the @NonNull fields.
      return new ActivityLoginPhoneBinding((FrameLayout) rootView, btnGet, cbAgreement, etPhone,
          llAgreement, toolBar, tvAgreement1, tvAgreement2);
    }
    // id is the ID of the failed lookup, and getResourceName gives its name. The message then
    // reads like "Missing required view with ID: package:id/btn_get".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

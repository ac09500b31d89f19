/*
 * Binds the activity_address_update layout to typed fields for nine child views plus the top
 * LinearLayout. inflate builds the tree and calls bind, which checks each required child in a
 * fixed order and returns a binding only when all of them are found. Otherwise it throws a
 * NullPointerException naming the first missing id. The fields are final, so callers read the same
 * view objects for the life of the binding.
 */
package com.bridalix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridalix.app.R;
import com.bridalix.app.widget.ClearEditText;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.alpha.XUIAlphaButton;
import com.xuexiang.xui.widget.layout.XUILinearLayout;

public final class ActivityAddressUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XUIAlphaButton btnSure;

  @NonNull
  public final CheckBox cbDefault;

  @NonNull
  public final ClearEditText etAddress;

  @NonNull
  public final ClearEditText etName;

  @NonNull
  public final ClearEditText etPhone;

  @NonNull
  public final XUILinearLayout llCheckDefault;

  @NonNull
  public final RelativeLayout llDomain;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TitleBar toolBar;

  @NonNull
  public final TextView tvDomain;

  /**
   * Private and called only from bind after every lookup has succeeded, so each field of a built
   * instance refers to a view that was actually found.
   */
  private ActivityAddressUpdateBinding(@NonNull LinearLayout rootView,
      @NonNull XUIAlphaButton btnSure, @NonNull CheckBox cbDefault,
      @NonNull ClearEditText etAddress, @NonNull ClearEditText etName,
      @NonNull ClearEditText etPhone, @NonNull XUILinearLayout llCheckDefault,
      @NonNull RelativeLayout llDomain, @NonNull LinearLayout root, @NonNull TitleBar toolBar,
      @NonNull TextView tvDomain) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.cbDefault = cbDefault;
    this.etAddress = etAddress;
    this.etName = etName;
    this.etPhone = etPhone;
    this.llCheckDefault = llCheckDefault;
    this.llDomain = llDomain;
    this.root = root;
    this.toolBar = toolBar;
    this.tvDomain = tvDomain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddressUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; with attach false it returns the layout's
    // root, which is then added by hand when attachToParent is true, and that path requires parent
    // to be non-null.
    View root = inflater.inflate(R.layout.activity_address_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddressUpdateBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so when a check breaks out of this block, id still
    // holds the id of the view that was missing. For example, if et_name and tv_domain are both
    // absent, et_name is reported because it is checked first.
    missingId: {
      id = R.id.btn_sure;
      XUIAlphaButton btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.cb_default;
      CheckBox cbDefault = ViewBindings.findChildViewById(rootView, id);
      if (cbDefault == null) {
        break missingId;
      }

      id = R.id.et_address;
      ClearEditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.et_name;
      ClearEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_phone;
      ClearEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.ll_check_default;
      XUILinearLayout llCheckDefault = ViewBindings.findChildViewById(rootView, id);
      if (llCheckDefault == null) {
        break missingId;
      }

      id = R.id.ll_domain;
      RelativeLayout llDomain = ViewBindings.findChildViewById(rootView, id);
      if (llDomain == null) {
        break missingId;
      }

      // The top view serves as root without a search, because it carries that id itself; this cast
      // fails if the layout's top view is not a LinearLayout.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.toolBar;
      TitleBar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_domain;
      TextView tvDomain = ViewBindings.findChildViewById(rootView, id);
      if (tvDomain == null) {
        break missingId;
      }

      return new ActivityAddressUpdateBinding((LinearLayout) rootView, btnSure, cbDefault,
          etAddress, etName, etPhone, llCheckDefault, llDomain, root, toolBar, tvDomain);
    }
    // Turns the int id into its full resource name for the message, for example
    // "com.bridalix.app:id/ll_domain".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

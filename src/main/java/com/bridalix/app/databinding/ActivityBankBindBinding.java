/*
 * Binds the activity_bank_bind layout to typed fields for a button, four ClearEditText inputs and
 * the title bar. inflate builds the tree and passes it to bind, which looks up the six children in
 * a fixed order and either returns the binding or throws naming the first id not found. The fields
 * are final and set once, and getRoot returns the top LinearLayout for the caller to show.
 */
package com.bridalix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridalix.app.R;
import com.bridalix.app.widget.ClearEditText;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.alpha.XUIAlphaButton;

public final class ActivityBankBindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XUIAlphaButton btnBind;

  @NonNull
  public final ClearEditText etBankCard;

  @NonNull
  public final ClearEditText etIdCard;

  @NonNull
  public final ClearEditText etPhone;

  @NonNull
  public final ClearEditText etUserName;

  @NonNull
  public final TitleBar toolBar;

  /**
   * Private and only called from bind after every child was found, so each field refers to a real
   * view from the layout.
   */
  private ActivityBankBindBinding(@NonNull LinearLayout rootView, @NonNull XUIAlphaButton btnBind,
      @NonNull ClearEditText etBankCard, @NonNull ClearEditText etIdCard,
      @NonNull ClearEditText etPhone, @NonNull ClearEditText etUserName,
      @NonNull TitleBar toolBar) {
    this.rootView = rootView;
    this.btnBind = btnBind;
    this.etBankCard = etBankCard;
    this.etIdCard = etIdCard;
    this.etPhone = etPhone;
    this.etUserName = etUserName;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBankBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBankBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the layout root, not parent, while still using parent
    // for layout params; attaching is done afterwards by hand, and it requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_bank_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBankBindBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break leaves it at the first missing view; for
    // example, if et_bank_card and toolBar are both absent, only et_bank_card reaches the error.
    missingId: {
      id = R.id.btn_bind;
      XUIAlphaButton btnBind = ViewBindings.findChildViewById(rootView, id);
      if (btnBind == null) {
        break missingId;
      }

      id = R.id.et_bank_card;
      ClearEditText etBankCard = ViewBindings.findChildViewById(rootView, id);
      if (etBankCard == null) {
        break missingId;
      }

      id = R.id.et_id_card;
      ClearEditText etIdCard = ViewBindings.findChildViewById(rootView, id);
      if (etIdCard == null) {
        break missingId;
      }

      id = R.id.et_phone;
      ClearEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_user_name;
      ClearEditText etUserName = ViewBindings.findChildViewById(rootView, id);
      if (etUserName == null) {
        break missingId;
      }

      id = R.id.toolBar;
      TitleBar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // The top view is cast only after all lookups pass, so a non-LinearLayout root fails here
      // with a ClassCastException instead of the missing-id message.
      return new ActivityBankBindBinding((LinearLayout) rootView, btnBind, etBankCard, etIdCard,
          etPhone, etUserName, toolBar);
    }
    // The message carries the resource name of the first missing view, for example
    // "com.bridalix.app:id/et_id_card".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

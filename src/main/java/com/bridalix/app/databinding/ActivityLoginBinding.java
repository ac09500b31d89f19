/*
 * Binds the activity_login layout's eight required views to typed fields: an XButton, a CheckBox,
 * a TitleBar and five TextViews. inflate builds the tree and hands it to bind. bind finds each
 * child by ID, checks it for null and only then calls the private constructor, so a returned
 * binding never has an unset field.
 */
package com.bridalix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridalix.app.R;
import com.bridalix.app.widget.XButton;
import com.xuexiang.xui.widget.actionbar.TitleBar;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * The root is a FrameLayout here, and bind casts to that class, so a layout whose root changes
   * class fails with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final XButton btnOneKey;

  @NonNull
  public final CheckBox cbAgreement;

  @NonNull
  public final TitleBar toolBar;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvAgreement1;

  @NonNull
  public final TextView tvAgreement2;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvCheckAgreement;

  private ActivityLoginBinding(@NonNull FrameLayout rootView, @NonNull XButton btnOneKey,
      @NonNull CheckBox cbAgreement, @NonNull TitleBar toolBar, @NonNull TextView tvAccount,
      @NonNull TextView tvAgreement1, @NonNull TextView tvAgreement2, @NonNull TextView tvChange,
      @NonNull TextView tvCheckAgreement) {
    this.rootView = rootView;
    this.btnOneKey = btnOneKey;
    this.cbAgreement = cbAgreement;
    this.toolBar = toolBar;
    this.tvAccount = tvAccount;
    this.tvAgreement1 = tvAgreement1;
    this.tvAgreement2 = tvAgreement2;
    this.tvChange = tvChange;
    this.tvCheckAgreement = tvCheckAgreement;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and attaches by hand, so the value passed to bind is always
    // the layout's root. With attachToParent true, a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      // The view is added after inflation and before bind, so it stays attached even if bind then
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks follow the order of the lookups below. The first null ends the search, so later IDs are
   * not checked at all.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its ID so the error can name it.
    int id;
    missingId: {
      id = R.id.btn_one_key;
      XButton btnOneKey = ViewBindings.findChildViewById(rootView, id);
      if (btnOneKey == null) {
        break missingId;
      }

      id = R.id.cb_agreement;
      CheckBox cbAgreement = ViewBindings.findChildViewById(rootView, id);
      if (cbAgreement == null) {
        break missingId;
      }

      id = R.id.toolBar;
      TitleBar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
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

      id = R.id.tv_change;
      TextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tv_check_agreement;
      TextView tvCheckAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckAgreement == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null views, which is what the @NonNull
      // fields rely on.
      return new ActivityLoginBinding((FrameLayout) rootView, btnOneKey, cbAgreement, toolBar,
          tvAccount, tvAgreement1, tvAgreement2, tvChange, tvCheckAgreement);
    }
    // id still holds the value set just before the failed lookup, and getResourceName turns it
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

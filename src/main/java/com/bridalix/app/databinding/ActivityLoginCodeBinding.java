/*
 * Binds the activity_login_code layout's nine required views to typed fields, among them a
 * VerifyCodeEditText, an SmsCodeTextView, an XButton, a CheckBox and a TitleBar. inflate builds
 * the tree and passes it to bind. bind looks up each child by ID and either builds the binding
 * with all nine or throws a NullPointerException naming the first missing ID.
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
import com.bridalix.app.widget.SmsCodeTextView;
import com.bridalix.app.widget.XButton;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.edittext.verify.VerifyCodeEditText;

public final class ActivityLoginCodeBinding implements ViewBinding {
  /**
   * Root of the tree, typed FrameLayout to match the cast in bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final XButton btnLogin;

  @NonNull
  public final CheckBox cbAgreement;

  @NonNull
  public final VerifyCodeEditText etCode;

  @NonNull
  public final LinearLayout llAgreement;

  @NonNull
  public final TitleBar toolBar;

  @NonNull
  public final TextView tvAgreement1;

  @NonNull
  public final TextView tvAgreement2;

  /**
   * Typed as the app's own SmsCodeTextView, so the view under tv_code must be that class or a
   * subclass for bind to succeed.
   */
  @NonNull
  public final SmsCodeTextView tvCode;

  @NonNull
  public final TextView tvTarget;

  /**
   * Fields are final and set once here, so the binding never looks views up again after bind.
   */
  private ActivityLoginCodeBinding(@NonNull FrameLayout rootView, @NonNull XButton btnLogin,
      @NonNull CheckBox cbAgreement, @NonNull VerifyCodeEditText etCode,
      @NonNull LinearLayout llAgreement, @NonNull TitleBar toolBar, @NonNull TextView tvAgreement1,
      @NonNull TextView tvAgreement2, @NonNull SmsCodeTextView tvCode, @NonNull TextView tvTarget) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.cbAgreement = cbAgreement;
    this.etCode = etCode;
    this.llAgreement = llAgreement;
    this.toolBar = toolBar;
    this.tvAgreement1 = tvAgreement1;
    this.tvAgreement2 = tvAgreement2;
    this.tvCode = tvCode;
    this.tvTarget = tvTarget;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so nothing is attached.
   */
  @NonNull
  public static ActivityLoginCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. attachToRoot false keeps the return value the
    // layout's root, which bind needs to cast to FrameLayout; with true, the inflater would return
    // parent instead.
    View root = inflater.inflate(R.layout.activity_login_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only the tree under rootView is searched, and each lookup must succeed before the next one
   * runs.
   */
  @NonNull
  public static ActivityLoginCodeBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its ID so the error can name it.
    int id;
    missingId: {
      id = R.id.btn_login;
      XButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.cb_agreement;
      CheckBox cbAgreement = ViewBindings.findChildViewById(rootView, id);
      if (cbAgreement == null) {
        break missingId;
      }

      id = R.id.et_code;
      VerifyCodeEditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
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

      id = R.id.tv_code;
      SmsCodeTextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_target;
      TextView tvTarget = ViewBindings.findChildViewById(rootView, id);
      if (tvTarget == null) {
        break missingId;
      }

      // rootView is cast to FrameLayout here, after the children, so a wrong root class shows up
      // only once every child is found.
      return new ActivityLoginCodeBinding((FrameLayout) rootView, btnLogin, cbAgreement, etCode,
          llAgreement, toolBar, tvAgreement1, tvAgreement2, tvCode, tvTarget);
    }
    // With et_code missing, for example, id holds R.id.et_code here, the message ends in its
    // resource name, and the lookups after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

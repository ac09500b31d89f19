/*
 * Wraps the dialog_level_up_crown_tip layout and exposes its two buttons, three check boxes, three
 * linear layouts and description text as typed fields. Callers either inflate the layout through
 * one of the inflate overloads, both of which end in bind, or pass an already inflated root
 * straight to bind. bind finds every child by ID, in a fixed order, before the private constructor
 * runs, so a binding exists only when all nine views were found.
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
import com.xuexiang.xui.widget.alpha.XUIAlphaButton;

public final class DialogLevelUpCrownTipBinding implements ViewBinding {
  /**
   * Kept so getRoot returns the same view the children were found under; bind casts the root to
   * FrameLayout, so a layout with another root type fails there with a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final XUIAlphaButton btnCancel;

  @NonNull
  public final XUIAlphaButton btnLevelUp;

  @NonNull
  public final CheckBox cbAnim;

  @NonNull
  public final CheckBox cbAuto;

  @NonNull
  public final CheckBox cbMoney;

  @NonNull
  public final LinearLayout llCheck;

  @NonNull
  public final LinearLayout llCheckAnim;

  @NonNull
  public final LinearLayout llCheckAuto;

  @NonNull
  public final TextView tvDesc;

  private DialogLevelUpCrownTipBinding(@NonNull FrameLayout rootView,
      @NonNull XUIAlphaButton btnCancel, @NonNull XUIAlphaButton btnLevelUp,
      @NonNull CheckBox cbAnim, @NonNull CheckBox cbAuto, @NonNull CheckBox cbMoney,
      @NonNull LinearLayout llCheck, @NonNull LinearLayout llCheckAnim,
      @NonNull LinearLayout llCheckAuto, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnLevelUp = btnLevelUp;
    this.cbAnim = cbAnim;
    this.cbAuto = cbAuto;
    this.cbMoney = cbMoney;
    this.llCheck = llCheck;
    this.llCheckAnim = llCheckAnim;
    this.llCheckAuto = llCheckAuto;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLevelUpCrownTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLevelUpCrownTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is asked for, so the inflater returns
    // the layout's own root and not the parent; a non-null parent still supplies layout params,
    // and the addView below does the attaching.
    View root = inflater.inflate(R.layout.dialog_level_up_crown_tip, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLevelUpCrownTipBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so leaving this block leaves id naming the first view
    // that was not found; the views after it are not checked.
    missingId: {
      id = R.id.btn_cancel;
      XUIAlphaButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_level_up;
      XUIAlphaButton btnLevelUp = ViewBindings.findChildViewById(rootView, id);
      if (btnLevelUp == null) {
        break missingId;
      }

      id = R.id.cb_anim;
      CheckBox cbAnim = ViewBindings.findChildViewById(rootView, id);
      if (cbAnim == null) {
        break missingId;
      }

      id = R.id.cb_auto;
      CheckBox cbAuto = ViewBindings.findChildViewById(rootView, id);
      if (cbAuto == null) {
        break missingId;
      }

      id = R.id.cb_money;
      CheckBox cbMoney = ViewBindings.findChildViewById(rootView, id);
      if (cbMoney == null) {
        break missingId;
      }

      id = R.id.ll_check;
      LinearLayout llCheck = ViewBindings.findChildViewById(rootView, id);
      if (llCheck == null) {
        break missingId;
      }

      id = R.id.ll_check_anim;
      LinearLayout llCheckAnim = ViewBindings.findChildViewById(rootView, id);
      if (llCheckAnim == null) {
        break missingId;
      }

      id = R.id.ll_check_auto;
      LinearLayout llCheckAuto = ViewBindings.findChildViewById(rootView, id);
      if (llCheckAuto == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      return new DialogLevelUpCrownTipBinding((FrameLayout) rootView, btnCancel, btnLevelUp, cbAnim,
          cbAuto, cbMoney, llCheck, llCheckAnim, llCheckAuto, tvDesc);
    }
    // getResourceName turns the numeric ID into a name of the form package:type/entry, such as one
    // ending in id/cb_money when cb_money was the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

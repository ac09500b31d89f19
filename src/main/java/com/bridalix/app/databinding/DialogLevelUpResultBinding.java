/*
 * Wraps the dialog_level_up_result layout, giving typed access to its OK button, two image views,
 * two XUILinearLayout containers and three text views. Both inflate overloads lead into bind. bind
 * looks up the eight children in field order and only then builds the binding through the private
 * constructor. A failed lookup ends in an exception rather than a partly filled binding.
 */
package com.bridalix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridalix.app.R;
import com.xuexiang.xui.widget.alpha.XUIAlphaButton;
import com.xuexiang.xui.widget.layout.XUILinearLayout;

public final class DialogLevelUpResultBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind needs it to be a FrameLayout because of
   * the cast just before construction.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final XUIAlphaButton btnOk;

  @NonNull
  public final ImageView ivTo;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final XUILinearLayout llDestroy;

  @NonNull
  public final XUILinearLayout llResult;

  @NonNull
  public final TextView tvMaterial;

  @NonNull
  public final TextView tvNew;

  @NonNull
  public final TextView tvOld;

  private DialogLevelUpResultBinding(@NonNull FrameLayout rootView,
      @NonNull XUIAlphaButton btnOk, @NonNull ImageView ivTo, @NonNull ImageView ivTop,
      @NonNull XUILinearLayout llDestroy, @NonNull XUILinearLayout llResult,
      @NonNull TextView tvMaterial, @NonNull TextView tvNew, @NonNull TextView tvOld) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.ivTo = ivTo;
    this.ivTop = ivTop;
    this.llDestroy = llDestroy;
    this.llResult = llResult;
    this.tvMaterial = tvMaterial;
    this.tvNew = tvNew;
    this.tvOld = tvOld;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLevelUpResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload with no parent and no attaching, for callers that place the returned root
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLevelUpResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only supplies layout params here; attaching is done separately
    // below, so the inflater returns the layout root.
    View root = inflater.inflate(R.layout.dialog_level_up_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLevelUpResultBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order btn_ok, iv_to, iv_top, ll_destroy, ll_result, tv_material, tv_new,
    // tv_old; if both iv_top and tv_old were absent, id would hold iv_top's ID when the block is
    // left.
    missingId: {
      id = R.id.btn_ok;
      XUIAlphaButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.iv_to;
      ImageView ivTo = ViewBindings.findChildViewById(rootView, id);
      if (ivTo == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.ll_destroy;
      XUILinearLayout llDestroy = ViewBindings.findChildViewById(rootView, id);
      if (llDestroy == null) {
        break missingId;
      }

      id = R.id.ll_result;
      XUILinearLayout llResult = ViewBindings.findChildViewById(rootView, id);
      if (llResult == null) {
        break missingId;
      }

      id = R.id.tv_material;
      TextView tvMaterial = ViewBindings.findChildViewById(rootView, id);
      if (tvMaterial == null) {
        break missingId;
      }

      id = R.id.tv_new;
      TextView tvNew = ViewBindings.findChildViewById(rootView, id);
      if (tvNew == null) {
        break missingId;
      }

      id = R.id.tv_old;
      TextView tvOld = ViewBindings.findChildViewById(rootView, id);
      if (tvOld == null) {
        break missingId;
      }

      return new DialogLevelUpResultBinding((FrameLayout) rootView, btnOk, ivTo, ivTop, llDestroy,
          llResult, tvMaterial, tvNew, tvOld);
    }
    // Turns the ID that caused the break into its resource name for the message, for example one
    // ending in id/ll_result.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

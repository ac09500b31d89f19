/*
 * Ties the views of R.layout.activity_recharge_reward to typed fields under a FrameLayout root.
 * inflate creates the layout and forwards its root to bind. bind checks six required children one
 * by one, stops at the first absent id and reports it, and otherwise passes all six to the private
 * constructor.
 */
package com.bridalix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridalix.app.R;
import com.bridalix.app.widget.RatioImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xuexiang.xui.widget.actionbar.TitleBar;

/**
 * Holds the views of R.layout.activity_recharge_reward; bind sets every field once and none is ever
 * null.
 */
public final class ActivityRechargeRewardBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot as a FrameLayout, so callers get the root's concrete type
   * without casting.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RatioImageView ivBg;

  @NonNull
  public final RatioImageView ivBgTop;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TitleBar toolBar;

  @NonNull
  public final TextView tvCharge;

  private ActivityRechargeRewardBinding(@NonNull FrameLayout rootView, @NonNull RatioImageView ivBg,
      @NonNull RatioImageView ivBgTop, @NonNull RecyclerView recyclerview,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TitleBar toolBar,
      @NonNull TextView tvCharge) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivBgTop = ivBgTop;
    this.recyclerview = recyclerview;
    this.refreshLayout = refreshLayout;
    this.toolBar = toolBar;
    this.tvCharge = tvCharge;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRechargeRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root's layout_ attributes yield no LayoutParams; the caller
    // supplies them when attaching it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRechargeRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot true would return the parent, not this layout's root, and bind
    // would then search the wrong tree; so attaching is done by hand below when requested.
    View root = inflater.inflate(R.layout.activity_recharge_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRechargeRewardBinding bind(@NonNull View rootView) {
    // id holds the last id looked up, so the exception below names the first missing view.
    int id;
    missingId: {
      id = R.id.iv_bg;
      // Lookups run from iv_bg through tv_charge. If iv_bg is present but iv_bg_top is absent, the
      // break leaves id at iv_bg_top, and the remaining four lookups are skipped.
      RatioImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_bg_top;
      RatioImageView ivBgTop = ViewBindings.findChildViewById(rootView, id);
      if (ivBgTop == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.toolBar;
      TitleBar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_charge;
      TextView tvCharge = ViewBindings.findChildViewById(rootView, id);
      if (tvCharge == null) {
        break missingId;
      }

      // Only a FrameLayout root passes this cast; a layout whose root element is another type
      // throws ClassCastException here after all six lookups succeed.
      return new ActivityRechargeRewardBinding((FrameLayout) rootView, ivBg, ivBgTop, recyclerview,
          refreshLayout, toolBar, tvCharge);
    }
    // The message uses getResourceName, which gives the full package:type/entry name of the failed
    // id rather than its raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to nine views of the activity_vip layout, whose root is a FrameLayout. Both
 * inflate overloads end in bind, which looks the views up by id below the root in a fixed order
 * and calls the private constructor only when every lookup succeeds. The first missing id stops
 * the search and is named in a NullPointerException.
 */
package com.bridalix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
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
 * Holds the views of R.layout.activity_vip; bind sets every field once and none is ever null.
 */
public final class ActivityVipBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RatioImageView ivBg;

  @NonNull
  public final ImageView ivLevel;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TitleBar toolBar;

  @NonNull
  public final TextView tvDesc1;

  @NonNull
  public final TextView tvDesc2;

  @NonNull
  public final TextView tvLimitBuy;

  /**
   * Private, so bind is the only way to get an instance, and no binding can exist with one of its
   * views missing.
   */
  private ActivityVipBinding(@NonNull FrameLayout rootView, @NonNull RatioImageView ivBg,
      @NonNull ImageView ivLevel, @NonNull RecyclerView recyclerview,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull SeekBar seekBar,
      @NonNull TitleBar toolBar, @NonNull TextView tvDesc1, @NonNull TextView tvDesc2,
      @NonNull TextView tvLimitBuy) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivLevel = ivLevel;
    this.recyclerview = recyclerview;
    this.refreshLayout = refreshLayout;
    this.seekBar = seekBar;
    this.toolBar = toolBar;
    this.tvDesc1 = tvDesc1;
    this.tvDesc2 = tvDesc2;
    this.tvLimitBuy = tvLimitBuy;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes produce no LayoutParams, and the returned
    // root is attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent builds the root's LayoutParams from it. Passing false keeps the
    // inflated view, not parent, as the value handed to bind.
    View root = inflater.inflate(R.layout.activity_vip, parent, false);
    // attachToParent true requires a non-null parent, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipBinding bind(@NonNull View rootView) {
    // id holds the last id looked up, so the exception below names the first missing view.
    int id;
    missingId: {
      id = R.id.iv_bg;
      // findChildViewById returns null when no view below rootView has the id. Its result is cast
      // at assignment, so a view of another class under this id throws ClassCastException instead.
      RatioImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      // Lookups run in this order, so with both iv_level and tv_desc2 absent the break happens
      // here and the message names only iv_level.
      id = R.id.iv_level;
      ImageView ivLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel == null) {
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

      id = R.id.seek_bar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.toolBar;
      TitleBar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_desc1;
      TextView tvDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc1 == null) {
        break missingId;
      }

      id = R.id.tv_desc2;
      TextView tvDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc2 == null) {
        break missingId;
      }

      id = R.id.tv_limit_buy;
      TextView tvLimitBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitBuy == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed to bind is not a FrameLayout, even after all
      // nine lookups pass.
      return new ActivityVipBinding((FrameLayout) rootView, ivBg, ivLevel, recyclerview,
          refreshLayout, seekBar, toolBar, tvDesc1, tvDesc2, tvLimitBuy);
    }
    // Reached only through a break. getResourceName turns the int id into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

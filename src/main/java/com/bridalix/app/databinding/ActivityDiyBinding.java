/*
 * Binds the activity_diy layout by inflating it, or by taking an already inflated tree, and then
 * looking up sixteen child views by id into final public fields beside the FrameLayout root. Both
 * inflate overloads end in bind, and bind is the only caller of the private constructor. So an
 * instance exists only once every lookup has returned non-null. The view under layout_bottom_open
 * is kept not as a raw view but wrapped in a LayoutBoxDetailBottomOpenBinding.
 */
package com.bridalix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridalix.app.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.alpha.XUIAlphaButton;
import com.xuexiang.xui.widget.alpha.XUIAlphaImageView;
import com.xuexiang.xui.widget.picker.XSeekBar;
import com.xuexiang.xui.widget.textview.autofit.AutoFitTextView;

public final class ActivityDiyBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot. bind casts it to FrameLayout only after all
   * lookups pass, so a root of another type fails there with ClassCastException, not with the
   * missing-view message.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final XUIAlphaButton btnOpen;

  @NonNull
  public final FrameLayout flBase;

  @NonNull
  public final XUIAlphaImageView ivBaseAdd;

  @NonNull
  public final XUIAlphaImageView ivBaseResult;

  @NonNull
  public final XUIAlphaImageView ivDreamAdd;

  @NonNull
  public final XUIAlphaImageView ivDreamResult;

  @NonNull
  public final XUIAlphaImageView ivWay;

  /**
   * A nested binding built by bind from the view found under layout_bottom_open. Children of that
   * included part are reached through this object, not through fields of this class.
   */
  @NonNull
  public final LayoutBoxDetailBottomOpenBinding layoutBottomOpen;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final XSeekBar seekBar;

  @NonNull
  public final TitleBar toolBar;

  @NonNull
  public final AutoFitTextView tvAd;

  @NonNull
  public final TextView tvBtnBase;

  @NonNull
  public final TextView tvBtnDream;

  @NonNull
  public final AutoFitTextView tvPercent;

  @NonNull
  public final AutoFitTextView tvPrice;

  /**
   * The constructor stores references without checking them; the non-null promise on the fields
   * rests on bind testing each value before the call.
   */
  private ActivityDiyBinding(@NonNull FrameLayout rootView, @NonNull XUIAlphaButton btnOpen,
      @NonNull FrameLayout flBase, @NonNull XUIAlphaImageView ivBaseAdd,
      @NonNull XUIAlphaImageView ivBaseResult, @NonNull XUIAlphaImageView ivDreamAdd,
      @NonNull XUIAlphaImageView ivDreamResult, @NonNull XUIAlphaImageView ivWay,
      @NonNull LayoutBoxDetailBottomOpenBinding layoutBottomOpen, @NonNull LinearLayout llContent,
      @NonNull XSeekBar seekBar, @NonNull TitleBar toolBar, @NonNull AutoFitTextView tvAd,
      @NonNull TextView tvBtnBase, @NonNull TextView tvBtnDream, @NonNull AutoFitTextView tvPercent,
      @NonNull AutoFitTextView tvPrice) {
    this.rootView = rootView;
    this.btnOpen = btnOpen;
    this.flBase = flBase;
    this.ivBaseAdd = ivBaseAdd;
    this.ivBaseResult = ivBaseResult;
    this.ivDreamAdd = ivDreamAdd;
    this.ivDreamResult = ivDreamResult;
    this.ivWay = ivWay;
    this.layoutBottomOpen = layoutBottomOpen;
    this.llContent = llContent;
    this.seekBar = seekBar;
    this.toolBar = toolBar;
    this.tvAd = tvAd;
    this.tvBtnBase = tvBtnBase;
    this.tvBtnDream = tvBtnDream;
    this.tvPercent = tvPercent;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDiyBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means LayoutInflater cannot build layout params for the root, so the root
    // element's own layout attributes are not applied until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDiyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attachToRoot argument is always false and attaching is done by hand below. Passing
    // parent still lets the inflater build layout params that fit it. When attachToParent is true,
    // parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.activity_diy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing id throws while the view is already inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityDiyBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id is set before each lookup, so a break leaves it holding the failed id. For example, if
    // tv_ad and tv_price are both absent, the eleven lookups before tv_ad succeed, id equals
    // R.id.tv_ad at the break, and only tv_ad is reported.
    missingId: {
      id = R.id.btn_open;
      XUIAlphaButton btnOpen = ViewBindings.findChildViewById(rootView, id);
      if (btnOpen == null) {
        break missingId;
      }

      id = R.id.fl_base;
      FrameLayout flBase = ViewBindings.findChildViewById(rootView, id);
      if (flBase == null) {
        break missingId;
      }

      id = R.id.iv_base_add;
      XUIAlphaImageView ivBaseAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivBaseAdd == null) {
        break missingId;
      }

      id = R.id.iv_base_result;
      XUIAlphaImageView ivBaseResult = ViewBindings.findChildViewById(rootView, id);
      if (ivBaseResult == null) {
        break missingId;
      }

      id = R.id.iv_dream_add;
      XUIAlphaImageView ivDreamAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivDreamAdd == null) {
        break missingId;
      }

      id = R.id.iv_dream_result;
      XUIAlphaImageView ivDreamResult = ViewBindings.findChildViewById(rootView, id);
      if (ivDreamResult == null) {
        break missingId;
      }

      id = R.id.iv_way;
      XUIAlphaImageView ivWay = ViewBindings.findChildViewById(rootView, id);
      if (ivWay == null) {
        break missingId;
      }

      id = R.id.layout_bottom_open;
      View layoutBottomOpen = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomOpen == null) {
        break missingId;
      }
      // Wrapped right after its null check and before the remaining lookups. A later failure
      // simply discards it with the other locals.
      LayoutBoxDetailBottomOpenBinding binding_layoutBottomOpen = LayoutBoxDetailBottomOpenBinding.bind(layoutBottomOpen);

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      XSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.toolBar;
      TitleBar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_ad;
      AutoFitTextView tvAd = ViewBindings.findChildViewById(rootView, id);
      if (tvAd == null) {
        break missingId;
      }

      id = R.id.tv_btn_base;
      TextView tvBtnBase = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnBase == null) {
        break missingId;
      }

      id = R.id.tv_btn_dream;
      TextView tvBtnDream = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnDream == null) {
        break missingId;
      }

      id = R.id.tv_percent;
      AutoFitTextView tvPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
        break missingId;
      }

      id = R.id.tv_price;
      AutoFitTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      return new ActivityDiyBinding((FrameLayout) rootView, btnOpen, flBase, ivBaseAdd,
          ivBaseResult, ivDreamAdd, ivDreamResult, ivWay, binding_layoutBottomOpen, llContent,
          seekBar, toolBar, tvAd, tvBtnBase, tvBtnDream, tvPercent, tvPrice);
    }
    // getResourceName gives the id's full package, type and entry name, which makes the exception
    // text point at the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

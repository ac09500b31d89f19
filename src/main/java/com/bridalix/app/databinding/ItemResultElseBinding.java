/*
 * Binds the item_result_else layout: a LinearLayout root holding a recycle button, three
 * RatioImageViews, a FrameLayout and two text views. Both inflate overloads hand the inflated root
 * to bind. bind looks up all seven children by id in a fixed order and constructs the binding only
 * if every one is present; otherwise it throws, naming the first missing id.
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
import com.bridalix.app.widget.RatioImageView;
import com.xuexiang.xui.widget.alpha.XUIAlphaButton;
import com.xuexiang.xui.widget.textview.autofit.AutoFitTextView;

public final class ItemResultElseBinding implements ViewBinding {
  /**
   * Returned by getRoot with its LinearLayout type; bind casts to it, so the layout root must be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XUIAlphaButton btnRecycle;

  @NonNull
  public final RatioImageView ivBg;

  @NonNull
  public final RatioImageView ivImg;

  @NonNull
  public final RatioImageView ivLevel;

  @NonNull
  public final FrameLayout layoutRoot;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final AutoFitTextView tvTip;

  private ItemResultElseBinding(@NonNull LinearLayout rootView,
      @NonNull XUIAlphaButton btnRecycle, @NonNull RatioImageView ivBg,
      @NonNull RatioImageView ivImg, @NonNull RatioImageView ivLevel,
      @NonNull FrameLayout layoutRoot, @NonNull TextView tvPrice, @NonNull AutoFitTextView tvTip) {
    this.rootView = rootView;
    this.btnRecycle = btnRecycle;
    this.ivBg = ivBg;
    this.ivImg = ivImg;
    this.ivLevel = ivLevel;
    this.layoutRoot = layoutRoot;
    this.tvPrice = tvPrice;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemResultElseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root has no parent-derived layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemResultElseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; because attach is false, the inflater returns the
    // layout root itself, as bind requires.
    View root = inflater.inflate(R.layout.item_result_else, parent, false);
    if (attachToParent) {
      // attachToParent set to true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemResultElseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The first lookup that returns null ends the block, with id naming it. If btn_recycle and
    // tv_tip are both absent, btn_recycle is reported.
    missingId: {
      id = R.id.btn_recycle;
      XUIAlphaButton btnRecycle = ViewBindings.findChildViewById(rootView, id);
      if (btnRecycle == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      RatioImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_img;
      RatioImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_level;
      RatioImageView ivLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel == null) {
        break missingId;
      }

      // Here layoutRoot is a child FrameLayout found by id, so its absence is reported like any
      // other view. The root is the enclosing LinearLayout.
      id = R.id.layout_root;
      FrameLayout layoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoot == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      AutoFitTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the root cast happens after them.
      return new ItemResultElseBinding((LinearLayout) rootView, btnRecycle, ivBg, ivImg, ivLevel,
          layoutRoot, tvPrice, tvTip);
    }
    // The failed id becomes a name such as com.bridalix.app:id/tv_price in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

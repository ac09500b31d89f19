/*
 * Wraps one view inflated from the item_result_three layout and keeps typed references to its
 * button, three RatioImageViews, FrameLayout and two text views, so callers do not repeat the
 * lookups. Both inflate overloads end in bind. bind searches the root's descendants for each
 * required id in a fixed order, then either builds the holder or throws, naming the first id it
 * could not find. The root must be a LinearLayout, because bind casts it.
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

public final class ItemResultThreeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object that was passed to bind,
   * cast to LinearLayout.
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

  private ItemResultThreeBinding(@NonNull LinearLayout rootView, @NonNull XUIAlphaButton btnRecycle,
      @NonNull RatioImageView ivBg, @NonNull RatioImageView ivImg, @NonNull RatioImageView ivLevel,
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
  public static ItemResultThreeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // own layout_ attributes are not applied until it is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemResultThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always given false and attachment is done separately, so a parent, when
    // passed, only supplies layout params; this way bind always receives the inflated root and
    // never the parent.
    View root = inflater.inflate(R.layout.item_result_three, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView is called on null
    // and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemResultThreeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup reports its resource name.
    int id;
    // Any null lookup breaks out of this block past the constructor to the throw. For example, if
    // btn_recycle is found but iv_bg is not, id still holds R.id.iv_bg, and the five later ids are
    // never searched.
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

      // Reached only when all seven lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ItemResultThreeBinding((LinearLayout) rootView, btnRecycle, ivBg, ivImg, ivLevel,
          layoutRoot, tvPrice, tvTip);
    }
    // Runs only after a break; getResourceName turns the numeric id into its package:type/entry
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

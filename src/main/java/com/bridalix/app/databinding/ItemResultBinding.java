/*
 * Binds the item_result layout to typed fields. Its root is an XUIFrameLayout holding four
 * RatioImageViews, a LinearLayout and three AutoFitTextViews. Both inflate overloads pass the
 * inflated root to bind. bind resolves each view by id in a fixed order and builds the binding
 * only when all eight are found; otherwise it throws, naming the first missing id. The root is
 * returned by getRoot, and the children are read through the final public fields.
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
import com.bridalix.app.widget.RatioImageView;
import com.xuexiang.xui.widget.layout.XUIFrameLayout;
import com.xuexiang.xui.widget.textview.autofit.AutoFitTextView;

public final class ItemResultBinding implements ViewBinding {
  /**
   * Reached only through getRoot; bind casts the root to XUIFrameLayout, so the layout's root must
   * be of that class.
   */
  @NonNull
  private final XUIFrameLayout rootView;

  @NonNull
  public final RatioImageView ivBorder;

  @NonNull
  public final RatioImageView ivEndFlag;

  @NonNull
  public final RatioImageView ivImg;

  @NonNull
  public final RatioImageView ivLevel;

  @NonNull
  public final LinearLayout llEndFlag;

  @NonNull
  public final AutoFitTextView tvEndFlagAmount;

  @NonNull
  public final AutoFitTextView tvMultiple;

  @NonNull
  public final AutoFitTextView tvName;

  private ItemResultBinding(@NonNull XUIFrameLayout rootView, @NonNull RatioImageView ivBorder,
      @NonNull RatioImageView ivEndFlag, @NonNull RatioImageView ivImg,
      @NonNull RatioImageView ivLevel, @NonNull LinearLayout llEndFlag,
      @NonNull AutoFitTextView tvEndFlagAmount, @NonNull AutoFitTextView tvMultiple,
      @NonNull AutoFitTextView tvName) {
    this.rootView = rootView;
    this.ivBorder = ivBorder;
    this.ivEndFlag = ivEndFlag;
    this.ivImg = ivImg;
    this.ivLevel = ivLevel;
    this.llEndFlag = llEndFlag;
    this.tvEndFlagAmount = tvEndFlagAmount;
    this.tvMultiple = tvMultiple;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public XUIFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given parent-based layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout params. Passing false keeps the returned
    // view as the layout root, which bind needs.
    View root = inflater.inflate(R.layout.item_result, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemResultBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The order runs from iv_border to tv_name, and the first view not found ends the block. If
    // only iv_level and tv_name are missing, the message names iv_level.
    missingId: {
      id = R.id.iv_border;
      RatioImageView ivBorder = ViewBindings.findChildViewById(rootView, id);
      if (ivBorder == null) {
        break missingId;
      }

      id = R.id.iv_end_flag;
      RatioImageView ivEndFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivEndFlag == null) {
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

      // Each view, including tvEndFlagAmount, is searched from the root's children downward, so it
      // is found anywhere in the tree, including inside llEndFlag.
      id = R.id.ll_end_flag;
      LinearLayout llEndFlag = ViewBindings.findChildViewById(rootView, id);
      if (llEndFlag == null) {
        break missingId;
      }

      id = R.id.tv_end_flag_amount;
      AutoFitTextView tvEndFlagAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvEndFlagAmount == null) {
        break missingId;
      }

      id = R.id.tv_multiple;
      AutoFitTextView tvMultiple = ViewBindings.findChildViewById(rootView, id);
      if (tvMultiple == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AutoFitTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Built only after all eight lookups succeed. The root cast happens last, so a missing child
      // is always reported before a wrong root type.
      return new ItemResultBinding((XUIFrameLayout) rootView, ivBorder, ivEndFlag, ivImg, ivLevel,
          llEndFlag, tvEndFlagAmount, tvMultiple, tvName);
    }
    // id still holds the failed lookup's id, which is turned into a name such as
    // com.bridalix.app:id/iv_img for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

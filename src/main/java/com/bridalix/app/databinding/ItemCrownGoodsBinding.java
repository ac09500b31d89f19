/*
 * Binds the item_crown_goods layout, an XUILinearLayout root holding an XUIAlphaButton, a
 * RatioImageView and three TextViews, to typed fields. inflate creates the tree and delegates to
 * bind. bind looks up the five children in a fixed order and stops at the first absent one, so
 * only a complete set reaches the private constructor.
 */
package com.bridalix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridalix.app.R;
import com.bridalix.app.widget.RatioImageView;
import com.xuexiang.xui.widget.alpha.XUIAlphaButton;
import com.xuexiang.xui.widget.layout.XUILinearLayout;

public final class ItemCrownGoodsBinding implements ViewBinding {
  @NonNull
  private final XUILinearLayout rootView;

  /**
   * Found in bind under R.id.btn_dh; never null once the instance exists.
   */
  @NonNull
  public final XUIAlphaButton btnDh;

  @NonNull
  public final RatioImageView ivCover;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvName;

  private ItemCrownGoodsBinding(@NonNull XUILinearLayout rootView, @NonNull XUIAlphaButton btnDh,
      @NonNull RatioImageView ivCover, @NonNull TextView tvAmount, @NonNull TextView tvLevel,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnDh = btnDh;
    this.ivCover = ivCover;
    this.tvAmount = tvAmount;
    this.tvLevel = tvLevel;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public XUILinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCrownGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument form with no parent and no attachment, so the returned root
    // has no parent and no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCrownGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_crown_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCrownGoodsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The order here is btn_dh, iv_cover, tv_amount, tv_level, tv_name. For example, if iv_cover
      // and tv_name are both missing, id is R.id.iv_cover at the break, so only iv_cover appears
      // in the message.
      id = R.id.btn_dh;
      XUIAlphaButton btnDh = ViewBindings.findChildViewById(rootView, id);
      if (btnDh == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      RatioImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root cast happens only now, so a root that is not an XUILinearLayout surfaces as
      // ClassCastException after all five children were found.
      return new ItemCrownGoodsBinding((XUILinearLayout) rootView, btnDh, ivCover, tvAmount,
          tvLevel, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

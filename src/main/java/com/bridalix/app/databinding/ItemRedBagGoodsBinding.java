/*
 * Binds the item_red_bag_goods layout to typed fields: an XUILinearLayout root holding an
 * XUIAlphaButton and four text views. Inflating goes through inflate, which passes the new root to
 * bind. Binding an existing view calls bind directly. bind checks the five children in order and
 * either returns a binding with all fields set or throws, naming the first missing ID. Click
 * listeners and text are applied afterwards through the public fields.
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
import com.xuexiang.xui.widget.alpha.XUIAlphaButton;
import com.xuexiang.xui.widget.layout.XUILinearLayout;

public final class ItemRedBagGoodsBinding implements ViewBinding {
  @NonNull
  private final XUILinearLayout rootView;

  @NonNull
  public final XUIAlphaButton btnBuy;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvDou;

  @NonNull
  public final TextView tvLimit;

  @NonNull
  public final TextView tvLimitCount;

  private ItemRedBagGoodsBinding(@NonNull XUILinearLayout rootView,
      @NonNull XUIAlphaButton btnBuy, @NonNull TextView tvAmount, @NonNull TextView tvDou,
      @NonNull TextView tvLimit, @NonNull TextView tvLimitCount) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.tvAmount = tvAmount;
    this.tvDou = tvDou;
    this.tvLimit = tvLimit;
    this.tvLimitCount = tvLimitCount;
  }

  @Override
  @NonNull
  public XUILinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRedBagGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRedBagGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the returned view is this layout's root rather than the parent, and
    // a given parent only shapes its LayoutParams.
    View root = inflater.inflate(R.layout.item_red_bag_goods, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRedBagGoodsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order is btn_buy first, then tv_amount, tv_dou, tv_limit and tv_limit_count. If btn_buy
    // is missing, the message names btn_buy and no text view is looked up.
    missingId: {
      id = R.id.btn_buy;
      // If the view with ID btn_buy is not an XUIAlphaButton, this assignment throws
      // ClassCastException.
      XUIAlphaButton btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_dou;
      TextView tvDou = ViewBindings.findChildViewById(rootView, id);
      if (tvDou == null) {
        break missingId;
      }

      id = R.id.tv_limit;
      TextView tvLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvLimit == null) {
        break missingId;
      }

      // tv_limit and tv_limit_count are separate IDs, so each must exist in the layout.
      id = R.id.tv_limit_count;
      TextView tvLimitCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitCount == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not an XUILinearLayout.
      return new ItemRedBagGoodsBinding((XUILinearLayout) rootView, btnBuy, tvAmount, tvDou,
          tvLimit, tvLimitCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

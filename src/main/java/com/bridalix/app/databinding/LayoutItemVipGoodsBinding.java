/*
 * Gives typed access to six views of the VIP goods item layout, whose root is an XUILinearLayout:
 * two RatioImageViews and four TextViews. The inflate overloads inflate the layout and hand the
 * root to bind, which looks the views up one by one, throws with the resource name of the first
 * that is absent, and otherwise builds the object from the root and each view.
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
import com.xuexiang.xui.widget.layout.XUILinearLayout;

public final class LayoutItemVipGoodsBinding implements ViewBinding {
  @NonNull
  private final XUILinearLayout rootView;

  @NonNull
  public final RatioImageView ivCover;

  @NonNull
  public final RatioImageView ivPin;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvVipCount;

  @NonNull
  public final TextView tvVipPrice;

  /**
   * Private, so every instance comes from bind with all six views already found.
   */
  private LayoutItemVipGoodsBinding(@NonNull XUILinearLayout rootView,
      @NonNull RatioImageView ivCover, @NonNull RatioImageView ivPin, @NonNull TextView tvName,
      @NonNull TextView tvPrice, @NonNull TextView tvVipCount, @NonNull TextView tvVipPrice) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivPin = ivPin;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvVipCount = tvVipCount;
    this.tvVipPrice = tvVipPrice;
  }

  @Override
  @NonNull
  public XUILinearLayout getRoot() {
    // Returns the XUILinearLayout root, a narrower type than the View that ViewBinding declares.
    return rootView;
  }

  @NonNull
  public static LayoutItemVipGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemVipGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below; passing true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_item_vip_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemVipGoodsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_cover;
      RatioImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_pin;
      RatioImageView ivPin = ViewBindings.findChildViewById(rootView, id);
      if (ivPin == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // With tv_price and tv_vip_count both absent, the message names tv_price, because checking
      // stops at the first failure.
      id = R.id.tv_vip_count;
      TextView tvVipCount = ViewBindings.findChildViewById(rootView, id);
      if (tvVipCount == null) {
        break missingId;
      }

      id = R.id.tv_vip_price;
      TextView tvVipPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvVipPrice == null) {
        break missingId;
      }

      // Requires the root element to be an XUILinearLayout; a plain LinearLayout root would fail
      // this cast with ClassCastException.
      return new LayoutItemVipGoodsBinding((XUILinearLayout) rootView, ivCover, ivPin, tvName,
          tvPrice, tvVipCount, tvVipPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

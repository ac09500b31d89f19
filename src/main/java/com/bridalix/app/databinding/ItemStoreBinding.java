/*
 * Holds typed references to two buttons, three RatioImageViews and three text views of a view
 * inflated from item_store. Both inflate overloads route the inflated root into bind. bind
 * searches the root's descendants in a fixed order, from btn_accept to tv_price. It returns the
 * holder only when every child is present; otherwise it throws, naming the first id it missed. The
 * root must be a LinearLayout.
 */
package com.bridalix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridalix.app.R;
import com.bridalix.app.widget.RatioImageView;
import com.xuexiang.xui.widget.alpha.XUIAlphaButton;

public final class ItemStoreBinding implements ViewBinding {
  /**
   * The view given to bind, cast to LinearLayout and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XUIAlphaButton btnAccept;

  @NonNull
  public final XUIAlphaButton btnSend;

  @NonNull
  public final RatioImageView ivCover;

  @NonNull
  public final RatioImageView ivPin;

  @NonNull
  public final RatioImageView ivStar;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  private ItemStoreBinding(@NonNull LinearLayout rootView, @NonNull XUIAlphaButton btnAccept,
      @NonNull XUIAlphaButton btnSend, @NonNull RatioImageView ivCover,
      @NonNull RatioImageView ivPin, @NonNull RatioImageView ivStar, @NonNull TextView tvDate,
      @NonNull TextView tvName, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.btnSend = btnSend;
    this.ivCover = ivCover;
    this.ivPin = ivPin;
    this.ivStar = ivStar;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes produce no layout params at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so that it returns the item's root view rather than the parent; the
    // parent, if any, only supplies layout params.
    View root = inflater.inflate(R.layout.item_store, parent, false);
    // attachToParent true with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup reports its resource name.
    int id;
    // Any missing child breaks out to the throw. For example, if btn_accept and btn_send are found
    // but iv_cover is not, id still holds R.id.iv_cover, and iv_pin, iv_star, tv_date, tv_name and
    // tv_price are never searched.
    missingId: {
      id = R.id.btn_accept;
      XUIAlphaButton btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.btn_send;
      XUIAlphaButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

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

      id = R.id.iv_star;
      RatioImageView ivStar = ViewBindings.findChildViewById(rootView, id);
      if (ivStar == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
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

      // Reached only when all eight lookups succeed; a root that is not a LinearLayout fails this
      // cast with ClassCastException.
      return new ItemStoreBinding((LinearLayout) rootView, btnAccept, btnSend, ivCover, ivPin,
          ivStar, tvDate, tvName, tvPrice);
    }
    // The leftover id from the failed step becomes its package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds item_order, whose root is an XUILinearLayout from the XUI library. inflate builds it from
 * the layout, and bind fetches two XUI alpha buttons, an image view, a PriceView and two text
 * views. After bind, every field is final and non-null, so a caller can attach listeners to
 * btnCancel and btnConfirm and fill the rest for one order without further lookups. If any of the
 * six IDs is missing from the layout, bind stops with an exception naming it.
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
import com.bridalix.app.widget.PriceView;
import com.bridalix.app.widget.RatioImageView;
import com.xuexiang.xui.widget.alpha.XUIAlphaButton;
import com.xuexiang.xui.widget.layout.XUILinearLayout;

public final class ItemOrderBinding implements ViewBinding {
  @NonNull
  private final XUILinearLayout rootView;

  @NonNull
  public final XUIAlphaButton btnCancel;

  @NonNull
  public final XUIAlphaButton btnConfirm;

  @NonNull
  public final RatioImageView ivImg;

  @NonNull
  public final PriceView priceView;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvType;

  private ItemOrderBinding(@NonNull XUILinearLayout rootView, @NonNull XUIAlphaButton btnCancel,
      @NonNull XUIAlphaButton btnConfirm, @NonNull RatioImageView ivImg,
      @NonNull PriceView priceView, @NonNull TextView tvGoodsName, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.ivImg = ivImg;
    this.priceView = priceView;
    this.tvGoodsName = tvGoodsName;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public XUILinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; addView below does when asked, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Six lookups run in field order, and each failure jumps here with id set. For instance, if
    // price_view is absent, btnCancel, btnConfirm and ivImg are found first and the error names
    // price_view.
    missingId: {
      id = R.id.btn_cancel;
      XUIAlphaButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      XUIAlphaButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.iv_img;
      RatioImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.price_view;
      PriceView priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The root is cast to XUILinearLayout, the type getRoot returns; a plain LinearLayout root
      // would throw ClassCastException.
      return new ItemOrderBinding((XUILinearLayout) rootView, btnCancel, btnConfirm, ivImg,
          priceView, tvGoodsName, tvType);
    }
    // getResourceName turns the int ID into its package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

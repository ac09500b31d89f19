/*
 * Wraps the item_goods layout: a button, a cover image and two text views are found by id under an
 * XUILinearLayout root and kept in final fields. inflate creates the view tree and always ends in
 * bind, which fails fast if any of the four views is absent. The constructor is reached only after
 * all four checks pass, so a returned binding never holds a null field.
 */
package com.bridalix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridalix.app.R;
import com.bridalix.app.widget.RatioImageView;
import com.bridalix.app.widget.XButton;
import com.xuexiang.xui.widget.layout.XUILinearLayout;

public final class ItemGoodsBinding implements ViewBinding {
  @NonNull
  private final XUILinearLayout rootView;

  @NonNull
  public final XButton btnJinjie;

  @NonNull
  public final RatioImageView ivCover;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final AppCompatTextView tvPrice;

  private ItemGoodsBinding(@NonNull XUILinearLayout rootView, @NonNull XButton btnJinjie,
      @NonNull RatioImageView ivCover, @NonNull TextView tvName,
      @NonNull AppCompatTextView tvPrice) {
    this.rootView = rootView;
    this.btnJinjie = btnJinjie;
    this.ivCover = ivCover;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public XUILinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only shapes the root's layout params here. Attaching is a
    // separate step, so bind sees the same view either way.
    View root = inflater.inflate(R.layout.item_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // Order decides which id is reported: btn_jinjie is checked first, so a layout missing both it
    // and tv_price names btn_jinjie.
    missingId: {
      id = R.id.btn_jinjie;
      XButton btnJinjie = ViewBindings.findChildViewById(rootView, id);
      if (btnJinjie == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      RatioImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      // The assignment casts the found view, so a tv_price that is a plain TextView throws
      // ClassCastException before the null check is reached.
      AppCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // The root must be an XUILinearLayout for this cast to succeed.
      return new ItemGoodsBinding((XUILinearLayout) rootView, btnJinjie, ivCover, tvName, tvPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

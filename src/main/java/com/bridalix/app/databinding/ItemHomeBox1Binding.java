/*
 * Wraps the item_home_box1 layout: two image views, a nested RecyclerView, five level rate text
 * views, a PriceView and two more text views are found by id under a LinearLayout root. bind
 * checks all eleven in a fixed order and throws on the first missing one. Both inflate overloads
 * end in bind, so any returned binding has every field set.
 */
package com.bridalix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridalix.app.R;
import com.bridalix.app.widget.PriceView;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

public final class ItemHomeBox1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadiusImageView ivCover;

  @NonNull
  public final ImageView ivKuang;

  @NonNull
  public final RecyclerView rvGoods;

  @NonNull
  public final TextView tvDesc;

  /**
   * tvLevel1Rate to tvLevel5Rate are separate fields rather than an array. Code that fills them by
   * level number must map each level to its own field.
   */
  @NonNull
  public final TextView tvLevel1Rate;

  @NonNull
  public final TextView tvLevel2Rate;

  @NonNull
  public final TextView tvLevel3Rate;

  @NonNull
  public final TextView tvLevel4Rate;

  @NonNull
  public final TextView tvLevel5Rate;

  /**
   * This field is named like a text view but typed PriceView, so the tv_price view in the layout
   * must be a PriceView or binding fails.
   */
  @NonNull
  public final PriceView tvPrice;

  @NonNull
  public final TextView tvType;

  /**
   * Parameter order must match the call in bind. The five rate TextViews share a type, so a swap
   * there would still compile and fill the wrong level.
   */
  private ItemHomeBox1Binding(@NonNull LinearLayout rootView, @NonNull RadiusImageView ivCover,
      @NonNull ImageView ivKuang, @NonNull RecyclerView rvGoods, @NonNull TextView tvDesc,
      @NonNull TextView tvLevel1Rate, @NonNull TextView tvLevel2Rate,
      @NonNull TextView tvLevel3Rate, @NonNull TextView tvLevel4Rate,
      @NonNull TextView tvLevel5Rate, @NonNull PriceView tvPrice, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivKuang = ivKuang;
    this.rvGoods = rvGoods;
    this.tvDesc = tvDesc;
    this.tvLevel1Rate = tvLevel1Rate;
    this.tvLevel2Rate = tvLevel2Rate;
    this.tvLevel3Rate = tvLevel3Rate;
    this.tvLevel4Rate = tvLevel4Rate;
    this.tvLevel5Rate = tvLevel5Rate;
    this.tvPrice = tvPrice;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeBox1Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeBox1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled after inflation, so bind always receives the layout root itself.
    // Passing true with a null parent fails in addView.
    View root = inflater.inflate(R.layout.item_home_box1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeBox1Binding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // The lookups follow field order. If tv_level3_rate and tv_price are both absent, id is left
    // on tv_level3_rate when the break fires, and that name goes into the message.
    missingId: {
      id = R.id.iv_cover;
      RadiusImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_kuang;
      ImageView ivKuang = ViewBindings.findChildViewById(rootView, id);
      if (ivKuang == null) {
        break missingId;
      }

      id = R.id.rv_goods;
      RecyclerView rvGoods = ViewBindings.findChildViewById(rootView, id);
      if (rvGoods == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_level1_rate;
      TextView tvLevel1Rate = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel1Rate == null) {
        break missingId;
      }

      id = R.id.tv_level2_rate;
      TextView tvLevel2Rate = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel2Rate == null) {
        break missingId;
      }

      id = R.id.tv_level3_rate;
      TextView tvLevel3Rate = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel3Rate == null) {
        break missingId;
      }

      id = R.id.tv_level4_rate;
      TextView tvLevel4Rate = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel4Rate == null) {
        break missingId;
      }

      id = R.id.tv_level5_rate;
      TextView tvLevel5Rate = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel5Rate == null) {
        break missingId;
      }

      id = R.id.tv_price;
      // The result is cast to PriceView on assignment, so a view of another class under tv_price
      // throws ClassCastException instead of the missing-view error.
      PriceView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new ItemHomeBox1Binding((LinearLayout) rootView, ivCover, ivKuang, rvGoods, tvDesc,
          tvLevel1Rate, tvLevel2Rate, tvLevel3Rate, tvLevel4Rate, tvLevel5Rate, tvPrice, tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

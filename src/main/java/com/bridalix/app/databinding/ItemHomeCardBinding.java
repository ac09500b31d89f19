/*
 * Binds the item_home_card layout: inflate builds the tree, and bind fetches ten child views and
 * hands them with the LinearLayout root to the private constructor. The ten are a cover image, a
 * second image, a RecyclerView, a description, five numbered rate text views and a PriceView. The
 * RecyclerView is only exposed, and whoever holds the binding must set any adapter or layout
 * manager. Every field is final and filled once, so if a layout change renames or removes any of
 * these IDs, bind throws rather than leaving a null field.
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
import com.bridalix.app.widget.RatioImageView;

public final class ItemHomeCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RatioImageView ivCover;

  @NonNull
  public final ImageView ivKuang;

  @NonNull
  public final RecyclerView rvGoods;

  @NonNull
  public final TextView tvDesc;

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

  @NonNull
  public final PriceView tvPrice;

  private ItemHomeCardBinding(@NonNull LinearLayout rootView, @NonNull RatioImageView ivCover,
      @NonNull ImageView ivKuang, @NonNull RecyclerView rvGoods, @NonNull TextView tvDesc,
      @NonNull TextView tvLevel1Rate, @NonNull TextView tvLevel2Rate,
      @NonNull TextView tvLevel3Rate, @NonNull TextView tvLevel4Rate,
      @NonNull TextView tvLevel5Rate, @NonNull PriceView tvPrice) {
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
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here lets the parent's layout params apply to the root without attaching it
    // twice. The explicit addView below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_home_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Views are looked up in the order the fields are declared, and the first null jumps past the
    // return with id still set to that view's ID. For example, a layout lacking tv_level3_rate
    // gets through the level 1 and level 2 lookups, then fails and reports tv_level3_rate.
    missingId: {
      id = R.id.iv_cover;
      RatioImageView ivCover = ViewBindings.findChildViewById(rootView, id);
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
      PriceView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new ItemHomeCardBinding((LinearLayout) rootView, ivCover, ivKuang, rvGoods, tvDesc,
          tvLevel1Rate, tvLevel2Rate, tvLevel3Rate, tvLevel4Rate, tvLevel5Rate, tvPrice);
    }
    // getResourceName yields the full package:id/name form, so the message points to the exact
    // layout ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

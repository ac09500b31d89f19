/*
 * Binds the goods_layout_item_pager layout to typed fields. A caller can either inflate the layout
 * or pass an already inflated root to bind, and bind finds the four child views by id and stores
 * them with the LinearLayout root. Both inflate overloads end in bind, so bind is the one place
 * where lookups and checks happen. A missing child throws before any binding exists, so a returned
 * binding has no null fields.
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
import com.xuexiang.xui.widget.textview.autofit.AutoFitTextView;

public final class GoodsLayoutItemPagerBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it receives to LinearLayout, so that view must be
   * this layout's top view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flImage;

  @NonNull
  public final RatioImageView ivCover;

  @NonNull
  public final AutoFitTextView tvName;

  @NonNull
  public final TextView tvPrice;

  private GoodsLayoutItemPagerBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flImage,
      @NonNull RatioImageView ivCover, @NonNull AutoFitTextView tvName,
      @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.flImage = flImage;
    this.ivCover = ivCover;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsLayoutItemPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsLayoutItemPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent but passing attach false lets the inflater build LayoutParams for the
    // parent while still returning the layout root that bind needs. addView then attaches by hand,
    // so a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.goods_layout_item_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsLayoutItemPagerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.fl_image;
      FrameLayout flImage = ViewBindings.findChildViewById(rootView, id);
      if (flImage == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      RatioImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AutoFitTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      return new GoodsLayoutItemPagerBinding((LinearLayout) rootView, flImage, ivCover, tvName,
          tvPrice);
    }
    // id holds the first id that was not found; e.g. with fl_image present and iv_cover absent,
    // the message names iv_cover and tv_name is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Turns the item_home_box layout into a typed holder: inflate builds the view tree, then bind
 * looks up the image view and three auto-fit text views beneath a LinearLayout root and stores
 * them in final fields. Callers use getRoot to add or reuse the item and the public fields to fill
 * it. Nothing is looked up again after bind, so the fields stay valid as long as the root does.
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
import com.xuexiang.xui.widget.textview.autofit.AutoFitTextView;

public final class ItemHomeBoxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RatioImageView ivBox;

  @NonNull
  public final AutoFitTextView tvPrice;

  @NonNull
  public final AutoFitTextView tvPriceRange;

  @NonNull
  public final AutoFitTextView tvTip1;

  private ItemHomeBoxBinding(@NonNull LinearLayout rootView, @NonNull RatioImageView ivBox,
      @NonNull AutoFitTextView tvPrice, @NonNull AutoFitTextView tvPriceRange,
      @NonNull AutoFitTextView tvTip1) {
    this.rootView = rootView;
    this.ivBox = ivBox;
    this.tvPrice = tvPrice;
    this.tvPriceRange = tvPriceRange;
    this.tvTip1 = tvTip1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent only supplies layout params, and attachment
    // happens below. This means parent must be non-null whenever attachToParent is true, or
    // addView throws.
    View root = inflater.inflate(R.layout.item_home_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeBoxBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the last ID tried, so the first missing view in lookup order is the one
    // reported. If tv_price is absent, the exception names its resource, not tv_tip1.
    missingId: {
      id = R.id.iv_box;
      RatioImageView ivBox = ViewBindings.findChildViewById(rootView, id);
      if (ivBox == null) {
        break missingId;
      }

      id = R.id.tv_price;
      AutoFitTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_range;
      AutoFitTextView tvPriceRange = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceRange == null) {
        break missingId;
      }

      id = R.id.tv_tip1;
      AutoFitTextView tvTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip1 == null) {
        break missingId;
      }

      return new ItemHomeBoxBinding((LinearLayout) rootView, ivBox, tvPrice, tvPriceRange, tvTip1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

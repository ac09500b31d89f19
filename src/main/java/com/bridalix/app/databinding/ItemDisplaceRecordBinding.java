/*
 * Binds the item_displace_record layout, a LinearLayout root with a RatioImageView and three
 * TextViews, to typed fields. Both inflate overloads feed the new tree to bind. bind resolves the
 * four children in order and throws at the first absent one, so the private constructor only ever
 * receives a full set.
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

public final class ItemDisplaceRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set from R.id.iv_cover in bind. This field and the three text fields are final and fixed for
   * the binding's life.
   */
  @NonNull
  public final RatioImageView ivCover;

  @NonNull
  public final TextView tvCost;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  private ItemDisplaceRecordBinding(@NonNull LinearLayout rootView,
      @NonNull RatioImageView ivCover, @NonNull TextView tvCost, @NonNull TextView tvDate,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvCost = tvCost;
    this.tvDate = tvDate;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDisplaceRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is built without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDisplaceRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_displace_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDisplaceRecordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // If iv_cover is absent nothing else is searched: the break leaves id as R.id.iv_cover and
      // the message names it.
      id = R.id.iv_cover;
      RatioImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_cost;
      TextView tvCost = ViewBindings.findChildViewById(rootView, id);
      if (tvCost == null) {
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

      // The LinearLayout cast is deferred to this point, so a root of another type passes all
      // lookups and then fails with ClassCastException.
      return new ItemDisplaceRecordBinding((LinearLayout) rootView, ivCover, tvCost, tvDate,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

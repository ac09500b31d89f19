/*
 * Binds the item_red_bag_buy_record layout, a LinearLayout root with five text views, to typed
 * fields. inflate builds the view tree and hands its root to bind. bind resolves each text view by
 * ID in declaration order and returns the binding once all five are found. Otherwise it throws
 * NullPointerException with the first missing ID's resource name. Callers set text through the
 * public fields and add getRoot() to a container.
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

public final class ItemRedBagBuyRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvBuyCount;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDou;

  @NonNull
  public final TextView tvLimit;

  private ItemRedBagBuyRecordBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAmount,
      @NonNull TextView tvBuyCount, @NonNull TextView tvDate, @NonNull TextView tvDou,
      @NonNull TextView tvLimit) {
    this.rootView = rootView;
    this.tvAmount = tvAmount;
    this.tvBuyCount = tvBuyCount;
    this.tvDate = tvDate;
    this.tvDou = tvDou;
    this.tvLimit = tvLimit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRedBagBuyRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRedBagBuyRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater returns the layout root itself. With a non-null parent,
    // that root still receives LayoutParams built for the parent's type.
    View root = inflater.inflate(R.layout.item_red_bag_buy_record, parent, false);
    // A null parent with attachToParent true fails here at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRedBagBuyRecordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order is tv_amount, tv_buy_count, tv_date, tv_dou, tv_limit. For example, if tv_date is
    // absent, id equals tv_date at the break and the last two are never searched.
    missingId: {
      // IDs such as tv_amount also appear in other item layouts. The search is limited to
      // rootView, so it finds only this layout's view.
      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_buy_count;
      TextView tvBuyCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyCount == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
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

      // The root cast throws ClassCastException if bind is given a view that is not a
      // LinearLayout.
      return new ItemRedBagBuyRecordBinding((LinearLayout) rootView, tvAmount, tvBuyCount, tvDate,
          tvDou, tvLimit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

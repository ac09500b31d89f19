/*
 * Binds item_open_record: inflate builds a LinearLayout root from the layout, and bind looks up an
 * inner LinearLayout, a BadgeView, a date text view and an auto-fit text view before constructing
 * the holder. All four are required. bind throws on the first one it cannot find, so callers only
 * ever receive a fully populated binding.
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
import com.bridalix.app.widget.badge.BadgeView;
import com.xuexiang.xui.widget.textview.autofit.AutoFitTextView;

public final class ItemOpenRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llGoods;

  @NonNull
  public final BadgeView tvCount;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final AutoFitTextView tvTypeName;

  private ItemOpenRecordBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llGoods,
      @NonNull BadgeView tvCount, @NonNull TextView tvDate, @NonNull AutoFitTextView tvTypeName) {
    this.rootView = rootView;
    this.llGoods = llGoods;
    this.tvCount = tvCount;
    this.tvDate = tvDate;
    this.tvTypeName = tvTypeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOpenRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOpenRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is handled by addView rather than by the inflater, so the root gets the parent's
    // layout params either way. A null parent cannot be combined with attachToParent true.
    View root = inflater.inflate(R.layout.item_open_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOpenRecordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Views are checked in the order ll_goods, tv_count, tv_date, tv_type_name. A layout missing
    // both tv_date and tv_type_name reports only tv_date.
    missingId: {
      id = R.id.ll_goods;
      LinearLayout llGoods = ViewBindings.findChildViewById(rootView, id);
      if (llGoods == null) {
        break missingId;
      }

      id = R.id.tv_count;
      BadgeView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_type_name;
      AutoFitTextView tvTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with another root type throws
      // ClassCastException here.
      return new ItemOpenRecordBinding((LinearLayout) rootView, llGoods, tvCount, tvDate,
          tvTypeName);
    }
    // The message carries the resource name for the ID left in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

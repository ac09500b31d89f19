/*
 * Binds the item_bank layout, an XUIAlphaLinearLayout root with three TextViews, to typed fields.
 * Both inflate overloads hand the root to bind. bind finds tv_day_limit, tv_name and tv_per_limit
 * by id and throws a NullPointerException naming the first one absent.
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
import com.xuexiang.xui.widget.alpha.XUIAlphaLinearLayout;

public final class ItemBankBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts its argument to XUIAlphaLinearLayout, so it must be this
   * layout's root.
   */
  @NonNull
  private final XUIAlphaLinearLayout rootView;

  @NonNull
  public final TextView tvDayLimit;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPerLimit;

  private ItemBankBinding(@NonNull XUIAlphaLinearLayout rootView, @NonNull TextView tvDayLimit,
      @NonNull TextView tvName, @NonNull TextView tvPerLimit) {
    this.rootView = rootView;
    this.tvDayLimit = tvDayLimit;
    this.tvName = tvName;
    this.tvPerLimit = tvPerLimit;
  }

  @Override
  @NonNull
  public XUIAlphaLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies LayoutParams without the inflater attaching, so bind receives the item
    // root. Attaching is then manual and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_bank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBankBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.tv_day_limit;
      TextView tvDayLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvDayLimit == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_per_limit;
      TextView tvPerLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvPerLimit == null) {
        break missingId;
      }

      // Reached only when all three lookups found views; tvDayLimit, tvName and tvPerLimit are the
      // same type, so their order must match the constructor.
      return new ItemBankBinding((XUIAlphaLinearLayout) rootView, tvDayLimit, tvName, tvPerLimit);
    }
    // getResourceName gives the package:id/entry form of the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

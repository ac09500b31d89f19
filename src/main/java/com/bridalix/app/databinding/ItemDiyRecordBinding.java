/*
 * Binds the item_diy_record layout, a LinearLayout root with four TextViews, to typed fields.
 * inflate builds the tree and passes it to bind. bind looks up tv_get, tv_percent, tv_time and
 * tv_user in turn and throws for the first missing one, so a built instance holds all four.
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

public final class ItemDiyRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvGet;

  @NonNull
  public final TextView tvPercent;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUser;

  private ItemDiyRecordBinding(@NonNull LinearLayout rootView, @NonNull TextView tvGet,
      @NonNull TextView tvPercent, @NonNull TextView tvTime, @NonNull TextView tvUser) {
    this.rootView = rootView;
    this.tvGet = tvGet;
    this.tvPercent = tvPercent;
    this.tvTime = tvTime;
    this.tvUser = tvUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiyRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiyRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Adding to it happens below under attachToParent, which
    // needs a non-null parent when true.
    View root = inflater.inflate(R.layout.item_diy_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiyRecordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_get;
      TextView tvGet = ViewBindings.findChildViewById(rootView, id);
      if (tvGet == null) {
        break missingId;
      }

      // Reached only when tv_get was found; every later lookup likewise depends on all earlier
      // ones succeeding.
      id = R.id.tv_percent;
      TextView tvPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_user;
      TextView tvUser = ViewBindings.findChildViewById(rootView, id);
      if (tvUser == null) {
        break missingId;
      }

      // The LinearLayout cast comes after all four lookups, so a root of another type fails only
      // here, with ClassCastException.
      return new ItemDiyRecordBinding((LinearLayout) rootView, tvGet, tvPercent, tvTime, tvUser);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a root lacking both tv_percent and tv_user yields a message naming tv_percent
    // alone.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

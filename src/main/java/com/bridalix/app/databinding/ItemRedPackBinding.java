/*
 * Binds the item_red_pack layout, a RelativeLayout root with three text views, to typed fields.
 * inflate creates the layout and passes its root to bind. bind first takes the root itself as
 * rlRoot, then finds tv_amount, tv_btn and tv_date in that order. It throws, naming the first
 * missing ID, if any of the three is absent. rlRoot and getRoot() both reach the same view.
 */
package com.bridalix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridalix.app.R;

public final class ItemRedPackBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView: bind casts the root instead of searching for a child, so this field
   * is public access to the top view.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvDate;

  private ItemRedPackBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlRoot,
      @NonNull TextView tvAmount, @NonNull TextView tvBtn, @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.rlRoot = rlRoot;
    this.tvAmount = tvAmount;
    this.tvBtn = tvBtn;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRedPackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRedPackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view as the layout root. A non-null parent contributes LayoutParams
    // only.
    View root = inflater.inflate(R.layout.item_red_pack, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRedPackBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This cast comes before any lookup and is outside the null checks. A root that is not a
      // RelativeLayout throws ClassCastException immediately, with no ID in the message.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      // Lookups stop at the first null. For example, with tv_btn absent, the error names tv_btn
      // and tv_date is never searched.
      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_btn;
      TextView tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      return new ItemRedPackBinding((RelativeLayout) rootView, rlRoot, tvAmount, tvBtn, tvDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the prize record layout, a FrameLayout holding a mask view, a
 * RecyclerView, a LinearLayout and a total TextView. Both inflate overloads inflate the layout and
 * hand the root to bind, which looks each view up in a fixed order, throws with the resource name
 * of the first id not found, and otherwise builds the object from the root and the four views.
 * bind can also wrap a root inflated elsewhere, provided it carries every id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridalix.app.R;

public final class LayoutPrizeRecordBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Plain View type, so any kind of view with this id satisfies the lookup.
   */
  @NonNull
  public final View layoutMaskRecord;

  @NonNull
  public final RecyclerView recyclerViewRecord;

  @NonNull
  public final LinearLayout rlOpenMyBoxRecord;

  @NonNull
  public final TextView tvTotal;

  /**
   * Only bind calls this, after every lookup succeeded, so all fields are non-null.
   */
  private LayoutPrizeRecordBinding(@NonNull FrameLayout rootView, @NonNull View layoutMaskRecord,
      @NonNull RecyclerView recyclerViewRecord, @NonNull LinearLayout rlOpenMyBoxRecord,
      @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.layoutMaskRecord = layoutMaskRecord;
    this.recyclerViewRecord = recyclerViewRecord;
    this.rlOpenMyBoxRecord = rlOpenMyBoxRecord;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPrizeRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root carries no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPrizeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens after inflation so bind gets the inflated root; with attachToParent true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.layout_prize_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPrizeRecordBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.layout_mask_record;
      View layoutMaskRecord = ViewBindings.findChildViewById(rootView, id);
      if (layoutMaskRecord == null) {
        break missingId;
      }

      // If layout_mask_record and recycler_view_record were both absent, only layout_mask_record
      // would be reported, since the first break skips the later checks.
      id = R.id.recycler_view_record;
      RecyclerView recyclerViewRecord = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewRecord == null) {
        break missingId;
      }

      id = R.id.rl_open_my_box_record;
      LinearLayout rlOpenMyBoxRecord = ViewBindings.findChildViewById(rootView, id);
      if (rlOpenMyBoxRecord == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a FrameLayout.
      return new LayoutPrizeRecordBinding((FrameLayout) rootView, layoutMaskRecord,
          recyclerViewRecord, rlOpenMyBoxRecord, tvTotal);
    }
    // Reached only through a break, with id set to the first missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

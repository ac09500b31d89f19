/*
 * Wraps the item_water layout, a row with an avatar, a rank image, and name, prize, rank and total
 * text views, exposing each as a final field. A caller inflates the layout or binds an existing
 * root; bind resolves the six views in declaration order. It throws a NullPointerException at the
 * first missing one, so a binding never holds a null view. getRoot returns the LinearLayout root
 * for placing the row in a container.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridalix.app.R;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

public final class ItemWaterBinding implements ViewBinding {
  /**
   * The row's root LinearLayout; the public fields below are all children found beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadiusImageView ivHead;

  @NonNull
  public final ImageView ivRank;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrize;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvTotal;

  private ItemWaterBinding(@NonNull LinearLayout rootView, @NonNull RadiusImageView ivHead,
      @NonNull ImageView ivRank, @NonNull TextView tvName, @NonNull TextView tvPrize,
      @NonNull TextView tvRank, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.ivRank = ivRank;
    this.tvName = tvName;
    this.tvPrize = tvPrize;
    this.tvRank = tvRank;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWaterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with false means no attachment, so the row must be added to a
    // container by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; when attachToParent is true, addView attaches the root
    // afterwards, so parent must then be non-null or that call fails.
    View root = inflater.inflate(R.layout.item_water, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWaterBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // Each step stores the ID before searching, so the label break carries the right ID to the
      // error path.
      id = R.id.iv_head;
      RadiusImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_rank;
      ImageView ivRank = ViewBindings.findChildViewById(rootView, id);
      if (ivRank == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Example: if tv_prize is absent, ivHead, ivRank and tvName are already found, the break
      // leaves id at R.id.tv_prize, tv_rank and tv_total are never searched, and the message names
      // tv_prize.
      id = R.id.tv_prize;
      TextView tvPrize = ViewBindings.findChildViewById(rootView, id);
      if (tvPrize == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // Built only when all six lookups returned non-null; the cast requires the root to be a
      // LinearLayout, else ClassCastException.
      return new ItemWaterBinding((LinearLayout) rootView, ivHead, ivRank, tvName, tvPrize, tvRank,
          tvTotal);
    }
    // Converts the failing int ID to its package:type/entry resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

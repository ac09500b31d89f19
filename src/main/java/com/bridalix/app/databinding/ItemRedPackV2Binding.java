/*
 * Binds the item_red_pack_v2 layout, whose root is a RelativeLayout, to typed fields for a give
 * button and six text views. Both inflate overloads delegate to bind. bind looks up each child by
 * id and either builds the immutable binding or throws, naming the first missing id. There is no
 * check box, and rlRoot is the root view itself rather than a separate child.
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
import com.bridalix.app.widget.XButton;
import com.xuexiang.xui.widget.textview.autofit.AutoFitTextView;

public final class ItemRedPackV2Binding implements ViewBinding {
  /**
   * Same object as rlRoot; both refer to the layout's root RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final XButton btnGive;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final AutoFitTextView tvAmount;

  @NonNull
  public final TextView tvAmountDesc;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvLimit;

  @NonNull
  public final AutoFitTextView tvSource;

  @NonNull
  public final AutoFitTextView tvStatus;

  private ItemRedPackV2Binding(@NonNull RelativeLayout rootView, @NonNull XButton btnGive,
      @NonNull RelativeLayout rlRoot, @NonNull AutoFitTextView tvAmount,
      @NonNull TextView tvAmountDesc, @NonNull TextView tvDate, @NonNull TextView tvLimit,
      @NonNull AutoFitTextView tvSource, @NonNull AutoFitTextView tvStatus) {
    this.rootView = rootView;
    this.btnGive = btnGive;
    this.rlRoot = rlRoot;
    this.tvAmount = tvAmount;
    this.tvAmountDesc = tvAmountDesc;
    this.tvDate = tvDate;
    this.tvLimit = tvLimit;
    this.tvSource = tvSource;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRedPackV2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent-derived layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRedPackV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false in the inflater call, so the returned view is the layout root that
    // bind expects, not the parent.
    View root = inflater.inflate(R.layout.item_red_pack_v2, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRedPackV2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in field order, and the first null exits to the throw. For example, with tv_date
    // and tv_status both absent, tv_date is reported.
    missingId: {
      id = R.id.btn_give;
      XButton btnGive = ViewBindings.findChildViewById(rootView, id);
      if (btnGive == null) {
        break missingId;
      }

      // rlRoot is the root itself, so it is taken by a cast rather than by findChildViewById,
      // which searches only the root's children. This step never reports a missing view, but a
      // root that is not a RelativeLayout throws ClassCastException here before the text views are
      // checked.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.tv_amount;
      AutoFitTextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_amount_desc;
      TextView tvAmountDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountDesc == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_limit;
      TextView tvLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvLimit == null) {
        break missingId;
      }

      id = R.id.tv_source;
      AutoFitTextView tvSource = ViewBindings.findChildViewById(rootView, id);
      if (tvSource == null) {
        break missingId;
      }

      id = R.id.tv_status;
      AutoFitTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The same RelativeLayout is passed twice, once as rootView and once as rlRoot.
      return new ItemRedPackV2Binding((RelativeLayout) rootView, btnGive, rlRoot, tvAmount,
          tvAmountDesc, tvDate, tvLimit, tvSource, tvStatus);
    }
    // The id of the failed lookup is resolved to its resource name, for example
    // com.bridalix.app:id/tv_limit, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

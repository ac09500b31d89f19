/*
 * Holds typed references to the views of the item_red_pack_give layout: a LinearLayout root with a
 * give button, a check box, an inner RelativeLayout and six text views. Both inflate overloads end
 * in bind. bind finds each child by id and calls the private constructor only when all nine are
 * present; otherwise it throws, naming the first id it could not find. The fields are final, so a
 * caller binds once per item view and then reads the public fields directly.
 */
package com.bridalix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridalix.app.R;
import com.bridalix.app.widget.XButton;
import com.xuexiang.xui.widget.textview.autofit.AutoFitTextView;

public final class ItemRedPackGiveBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot with its LinearLayout type; bind casts the root
   * to this type, so a root of another class fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XButton btnGive;

  @NonNull
  public final CheckBox cbCheck;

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

  private ItemRedPackGiveBinding(@NonNull LinearLayout rootView, @NonNull XButton btnGive,
      @NonNull CheckBox cbCheck, @NonNull RelativeLayout rlRoot, @NonNull AutoFitTextView tvAmount,
      @NonNull TextView tvAmountDesc, @NonNull TextView tvDate, @NonNull TextView tvLimit,
      @NonNull AutoFitTextView tvSource, @NonNull AutoFitTextView tvStatus) {
    this.rootView = rootView;
    this.btnGive = btnGive;
    this.cbCheck = cbCheck;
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
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRedPackGiveBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no parent-based layout params for the root and the view
    // stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRedPackGiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params can be built. Attaching is always
    // false here, so the inflater returns the layout's own root rather than the parent, which is
    // what bind needs.
    View root = inflater.inflate(R.layout.item_red_pack_give, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRedPackGiveBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block to the throw below, with id still holding that
    // lookup's id. Lookups run in field order, so if both cb_check and tv_date are absent,
    // cb_check is the one reported.
    missingId: {
      id = R.id.btn_give;
      XButton btnGive = ViewBindings.findChildViewById(rootView, id);
      if (btnGive == null) {
        break missingId;
      }

      id = R.id.cb_check;
      CheckBox cbCheck = ViewBindings.findChildViewById(rootView, id);
      if (cbCheck == null) {
        break missingId;
      }

      id = R.id.rl_root;
      RelativeLayout rlRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlRoot == null) {
        break missingId;
      }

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

      // Reached only when all nine lookups succeeded; the root cast comes last, so a missing child
      // is reported before a wrong root type.
      return new ItemRedPackGiveBinding((LinearLayout) rootView, btnGive, cbCheck, rlRoot, tvAmount,
          tvAmountDesc, tvDate, tvLimit, tvSource, tvStatus);
    }
    // getResourceName turns the numeric id into its package:type/entry form, such as
    // com.bridalix.app:id/btn_give, so the message names the id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

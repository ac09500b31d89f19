/*
 * Binds the item_charge layout, whose root is an XUILinearLayout holding one AutoFitTextView, to
 * typed fields. inflate builds the view tree and hands it to bind, which checks the one required
 * child before the private constructor runs.
 */
package com.bridalix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridalix.app.R;
import com.xuexiang.xui.widget.layout.XUILinearLayout;
import com.xuexiang.xui.widget.textview.autofit.AutoFitTextView;

public final class ItemChargeBinding implements ViewBinding {
  @NonNull
  private final XUILinearLayout rootView;

  /**
   * Refers to the same object as rootView, since bind passes the one root for both.
   */
  @NonNull
  public final XUILinearLayout llRoot;

  @NonNull
  public final AutoFitTextView tvAmount;

  private ItemChargeBinding(@NonNull XUILinearLayout rootView, @NonNull XUILinearLayout llRoot,
      @NonNull AutoFitTextView tvAmount) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.tvAmount = tvAmount;
  }

  @Override
  @NonNull
  public XUILinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChargeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_charge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChargeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // A root that is not an XUILinearLayout throws ClassCastException here, before tv_amount is
      // looked up.
      XUILinearLayout llRoot = (XUILinearLayout) rootView;

      id = R.id.tv_amount;
      AutoFitTextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      return new ItemChargeBinding((XUILinearLayout) rootView, llRoot, tvAmount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // With a single lookup, id can only hold R.id.tv_amount when this line runs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the activity_get_confirm layout to typed fields, so callers reach them
 * without repeated lookups. Both inflate overloads turn the layout resource into a view tree and
 * hand its root to bind. bind looks up each of the thirteen required children by id in a fixed
 * order. It builds the object through the private constructor only when every child is found. The
 * instance keeps the root and the children found at bind time and never looks them up again, so
 * later changes to the tree are not reflected in the fields.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridalix.app.R;
import com.bridalix.app.widget.ClearEditText;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.alpha.XUIAlphaButton;
import com.xuexiang.xui.widget.alpha.XUIAlphaLinearLayout;

public final class ActivityGetConfirmBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts whatever view it receives to LinearLayout, so a layout whose
   * top element has another type fails there with a ClassCastException, after all child lookups
   * have succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is assigned once in the constructor and holds the child found under the id
   * spelled in snake case, e.g. btnSubmit under R.id.btn_submit and tvTotalPrice under
   * R.id.tv_total_price. toolBar is the one whose id keeps the camel case spelling.
   */
  @NonNull
  public final XUIAlphaButton btnSubmit;

  @NonNull
  public final ClearEditText etRemark;

  @NonNull
  public final FrameLayout flBottom;

  @NonNull
  public final XUIAlphaLinearLayout llAddress;

  @NonNull
  public final LinearLayout llGoods;

  @NonNull
  public final TitleBar toolBar;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvFreight;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvTotalDesc;

  @NonNull
  public final TextView tvTotalPrice;

  /**
   * Private, so bind is the only way to get an instance, and it calls this only after every lookup
   * has returned a non-null view.
   */
  private ActivityGetConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull XUIAlphaButton btnSubmit, @NonNull ClearEditText etRemark,
      @NonNull FrameLayout flBottom, @NonNull XUIAlphaLinearLayout llAddress,
      @NonNull LinearLayout llGoods, @NonNull TitleBar toolBar, @NonNull TextView tvAddress,
      @NonNull TextView tvDesc, @NonNull TextView tvFreight, @NonNull TextView tvName,
      @NonNull TextView tvPhone, @NonNull TextView tvTotalDesc, @NonNull TextView tvTotalPrice) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etRemark = etRemark;
    this.flBottom = flBottom;
    this.llAddress = llAddress;
    this.llGoods = llGoods;
    this.toolBar = toolBar;
    this.tvAddress = tvAddress;
    this.tvDesc = tvDesc;
    this.tvFreight = tvFreight;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvTotalDesc = tvTotalDesc;
    this.tvTotalPrice = tvTotalPrice;
  }

  /**
   * Narrows the View return type of ViewBinding to LinearLayout and returns the same root instance
   * on every call.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout attributes get no parent to
   * turn them into layout params, and the caller places the returned root itself.
   */
  @NonNull
  public static ActivityGetConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGetConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets parent supply layout params for the root while
    // the attach step stays explicit below. When attachToParent is true, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.activity_get_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityGetConfirmBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block with its id still in "id".
    int id;
    // Lookups run in this fixed order, so when several ids are missing the exception names only
    // the first of them. For example, with both et_remark and tv_name absent it reports et_remark.
    missingId: {
      id = R.id.btn_submit;
      XUIAlphaButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_remark;
      ClearEditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.fl_bottom;
      FrameLayout flBottom = ViewBindings.findChildViewById(rootView, id);
      if (flBottom == null) {
        break missingId;
      }

      id = R.id.ll_address;
      XUIAlphaLinearLayout llAddress = ViewBindings.findChildViewById(rootView, id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.ll_goods;
      LinearLayout llGoods = ViewBindings.findChildViewById(rootView, id);
      if (llGoods == null) {
        break missingId;
      }

      id = R.id.toolBar;
      TitleBar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_freight;
      TextView tvFreight = ViewBindings.findChildViewById(rootView, id);
      if (tvFreight == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_total_desc;
      TextView tvTotalDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDesc == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      return new ActivityGetConfirmBinding((LinearLayout) rootView, btnSubmit, etRemark, flBottom,
          llAddress, llGoods, toolBar, tvAddress, tvDesc, tvFreight, tvName, tvPhone, tvTotalDesc,
          tvTotalPrice);
    }
    // getResourceName turns the int id into its full name in package:type/entry form, so the
    // message names the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

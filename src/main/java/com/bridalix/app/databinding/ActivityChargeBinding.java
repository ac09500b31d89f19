/*
 * Binds the activity_charge layout, a LinearLayout root holding a buy button, an agreement
 * checkbox, an amount input, two RecyclerViews, a TitleBar, four text views and an alpha text
 * view. inflate inflates the layout and delegates to bind, and bind may also wrap a tree inflated
 * elsewhere. bind checks eleven child IDs in order, and the private constructor runs only when
 * every one is found. As a result, each public field of a returned binding refers to a view in
 * that tree.
 */
package com.bridalix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridalix.app.R;
import com.bridalix.app.widget.ClearEditText;
import com.bridalix.app.widget.XButton;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.alpha.XUIAlphaTextView;

public final class ActivityChargeBinding implements ViewBinding {
  /**
   * Kept private; callers get it from getRoot, typed as LinearLayout rather than View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XButton btnBuy;

  @NonNull
  public final CheckBox cbAgreement;

  @NonNull
  public final ClearEditText etAmount;

  @NonNull
  public final RecyclerView recyclerViewAmount;

  @NonNull
  public final RecyclerView recyclerViewPayWay;

  @NonNull
  public final TitleBar toolBar;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvCheckAgreement;

  @NonNull
  public final XUIAlphaTextView tvCustomer;

  @NonNull
  public final TextView tvTotalPrice;

  /**
   * Private so that instances come only from bind, after every view has been confirmed.
   */
  private ActivityChargeBinding(@NonNull LinearLayout rootView, @NonNull XButton btnBuy,
      @NonNull CheckBox cbAgreement, @NonNull ClearEditText etAmount,
      @NonNull RecyclerView recyclerViewAmount, @NonNull RecyclerView recyclerViewPayWay,
      @NonNull TitleBar toolBar, @NonNull TextView tvAgreement, @NonNull TextView tvBalance,
      @NonNull TextView tvCheckAgreement, @NonNull XUIAlphaTextView tvCustomer,
      @NonNull TextView tvTotalPrice) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.cbAgreement = cbAgreement;
    this.etAmount = etAmount;
    this.recyclerViewAmount = recyclerViewAmount;
    this.recyclerViewPayWay = recyclerViewPayWay;
    this.toolBar = toolBar;
    this.tvAgreement = tvAgreement;
    this.tvBalance = tvBalance;
    this.tvCheckAgreement = tvCheckAgreement;
    this.tvCustomer = tvCustomer;
    this.tvTotalPrice = tvTotalPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate; the caller attaches getRoot itself, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so that inflate returns the layout root, with parent used only for its
    // layout parameters.
    View root = inflater.inflate(R.layout.activity_charge, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChargeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // The eleven lookups go in the order shown; a layout missing both btn_buy and tv_balance
      // reports btn_buy.
      id = R.id.btn_buy;
      XButton btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.cb_agreement;
      CheckBox cbAgreement = ViewBindings.findChildViewById(rootView, id);
      if (cbAgreement == null) {
        break missingId;
      }

      id = R.id.et_amount;
      // findChildViewById returns a generically typed view, so a view at et_amount that is not a
      // ClearEditText would fail with ClassCastException at this assignment, not with the
      // missing-view message.
      ClearEditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.recycler_view_amount;
      RecyclerView recyclerViewAmount = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewAmount == null) {
        break missingId;
      }

      id = R.id.recycler_view_pay_way;
      RecyclerView recyclerViewPayWay = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPayWay == null) {
        break missingId;
      }

      id = R.id.toolBar;
      TitleBar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_check_agreement;
      TextView tvCheckAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckAgreement == null) {
        break missingId;
      }

      id = R.id.tv_customer;
      XUIAlphaTextView tvCustomer = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomer == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      // Every lookup has passed at this point; the LinearLayout cast is the last step that can
      // fail.
      return new ActivityChargeBinding((LinearLayout) rootView, btnBuy, cbAgreement, etAmount,
          recyclerViewAmount, recyclerViewPayWay, toolBar, tvAgreement, tvBalance, tvCheckAgreement,
          tvCustomer, tvTotalPrice);
    }
    // id still holds the failing ID, which getResourceName turns into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

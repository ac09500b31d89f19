/*
 * Binds the order-detail activity layout, a FrameLayout root, to typed fields. These are a button,
 * image views, linear layouts, a TitleBar, text views and an included section wrapped in
 * LayoutItemRecordGoodsBinding. inflate builds R.layout.activity_order_detail and hands the root
 * to bind, which checks each id in a fixed order. bind either returns a binding holding every view
 * or throws naming the first id it could not find. The private constructor means instances come
 * only from bind, and the final fields stay tied to the views found at bind time.
 */
package com.bridalix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridalix.app.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.alpha.XUIAlphaButton;

public final class ActivityOrderDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final XUIAlphaButton btnApplyBack;

  @NonNull
  public final ImageView ivCopyKdNo;

  @NonNull
  public final ImageView ivCopyOrderNo;

  /**
   * Holds a nested binding rather than a raw View. bind passes the view found under
   * R.id.layout_goods to LayoutItemRecordGoodsBinding.bind, so the included layout's children are
   * reached through this object.
   */
  @NonNull
  public final LayoutItemRecordGoodsBinding layoutGoods;

  @NonNull
  public final LinearLayout llGetAddress;

  @NonNull
  public final LinearLayout llGetAddressInfo;

  @NonNull
  public final LinearLayout llPostNo;

  @NonNull
  public final LinearLayout llPostWay;

  @NonNull
  public final TitleBar toolBar;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddressUser;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvKdNo;

  @NonNull
  public final TextView tvKdWay;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvSendDate;

  @NonNull
  public final TextView tvTimeTitle;

  /**
   * Receives views already resolved by bind. Nothing here checks for null, so the non-null promise
   * of the fields rests on bind's lookups.
   */
  private ActivityOrderDetailBinding(@NonNull FrameLayout rootView,
      @NonNull XUIAlphaButton btnApplyBack, @NonNull ImageView ivCopyKdNo,
      @NonNull ImageView ivCopyOrderNo, @NonNull LayoutItemRecordGoodsBinding layoutGoods,
      @NonNull LinearLayout llGetAddress, @NonNull LinearLayout llGetAddressInfo,
      @NonNull LinearLayout llPostNo, @NonNull LinearLayout llPostWay, @NonNull TitleBar toolBar,
      @NonNull TextView tvAddress, @NonNull TextView tvAddressUser, @NonNull TextView tvCreateTime,
      @NonNull TextView tvKdNo, @NonNull TextView tvKdWay, @NonNull TextView tvOrderNo,
      @NonNull TextView tvOrderStatus, @NonNull TextView tvRemark, @NonNull TextView tvSendDate,
      @NonNull TextView tvTimeTitle) {
    this.rootView = rootView;
    this.btnApplyBack = btnApplyBack;
    this.ivCopyKdNo = ivCopyKdNo;
    this.ivCopyOrderNo = ivCopyOrderNo;
    this.layoutGoods = layoutGoods;
    this.llGetAddress = llGetAddress;
    this.llGetAddressInfo = llGetAddressInfo;
    this.llPostNo = llPostNo;
    this.llPostWay = llPostWay;
    this.toolBar = toolBar;
    this.tvAddress = tvAddress;
    this.tvAddressUser = tvAddressUser;
    this.tvCreateTime = tvCreateTime;
    this.tvKdNo = tvKdNo;
    this.tvKdWay = tvKdWay;
    this.tvOrderNo = tvOrderNo;
    this.tvOrderStatus = tvOrderStatus;
    this.tvRemark = tvRemark;
    this.tvSendDate = tvSendDate;
    this.tvTimeTitle = tvTimeTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent-derived layout params and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, inflate would return the parent instead of the
    // inflated layout, and bind must receive the layout's own root.
    View root = inflater.inflate(R.layout.activity_order_detail, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderDetailBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives one exit for every failed lookup. Each step sets id first, so after
    // a break id holds exactly the id whose view was missing.
    missingId: {
      id = R.id.btn_apply_back;
      XUIAlphaButton btnApplyBack = ViewBindings.findChildViewById(rootView, id);
      if (btnApplyBack == null) {
        break missingId;
      }

      id = R.id.iv_copy_kd_no;
      ImageView ivCopyKdNo = ViewBindings.findChildViewById(rootView, id);
      if (ivCopyKdNo == null) {
        break missingId;
      }

      id = R.id.iv_copy_order_no;
      ImageView ivCopyOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (ivCopyOrderNo == null) {
        break missingId;
      }

      // The included layout is found like any other view, and its binding is built right away,
      // before the later ids are checked. Anything thrown by that nested bind propagates out of
      // this bind.
      id = R.id.layout_goods;
      View layoutGoods = ViewBindings.findChildViewById(rootView, id);
      if (layoutGoods == null) {
        break missingId;
      }
      LayoutItemRecordGoodsBinding binding_layoutGoods = LayoutItemRecordGoodsBinding.bind(layoutGoods);

      id = R.id.ll_get_address;
      LinearLayout llGetAddress = ViewBindings.findChildViewById(rootView, id);
      if (llGetAddress == null) {
        break missingId;
      }

      id = R.id.ll_get_address_info;
      LinearLayout llGetAddressInfo = ViewBindings.findChildViewById(rootView, id);
      if (llGetAddressInfo == null) {
        break missingId;
      }

      id = R.id.ll_post_no;
      LinearLayout llPostNo = ViewBindings.findChildViewById(rootView, id);
      if (llPostNo == null) {
        break missingId;
      }

      id = R.id.ll_post_way;
      LinearLayout llPostWay = ViewBindings.findChildViewById(rootView, id);
      if (llPostWay == null) {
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

      id = R.id.tv_address_user;
      TextView tvAddressUser = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressUser == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_kd_no;
      TextView tvKdNo = ViewBindings.findChildViewById(rootView, id);
      if (tvKdNo == null) {
        break missingId;
      }

      id = R.id.tv_kd_way;
      TextView tvKdWay = ViewBindings.findChildViewById(rootView, id);
      if (tvKdWay == null) {
        break missingId;
      }

      id = R.id.tv_order_no;
      TextView tvOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tv_order_status;
      TextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_send_date;
      TextView tvSendDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSendDate == null) {
        break missingId;
      }

      id = R.id.tv_time_title;
      TextView tvTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTitle == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Many of them share the type
      // TextView, so a swapped pair would still compile but wire the wrong views to the fields.
      return new ActivityOrderDetailBinding((FrameLayout) rootView, btnApplyBack, ivCopyKdNo,
          ivCopyOrderNo, binding_layoutGoods, llGetAddress, llGetAddressInfo, llPostNo, llPostWay,
          toolBar, tvAddress, tvAddressUser, tvCreateTime, tvKdNo, tvKdWay, tvOrderNo,
          tvOrderStatus, tvRemark, tvSendDate, tvTimeTitle);
    }
    // For example, if every view up to tv_kd_no was found and tv_kd_no was not, id still holds
    // R.id.tv_kd_no here. The NullPointerException message then carries that id's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

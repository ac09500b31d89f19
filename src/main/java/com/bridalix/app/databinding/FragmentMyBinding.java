/*
 * Wraps the fragment_my layout, whose root is a SmartRefreshLayout, and exposes its button,
 * images, row containers, order badges, counters, text fields and function list as typed fields.
 * inflate builds the tree and passes it to bind. bind resolves each required child by id in a
 * fixed order and either returns a fully filled binding or throws, naming the first child it could
 * not find. refreshLayout is not a separate child: it is the root itself, so it and getRoot refer
 * to the same view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridalix.app.R;
import com.bridalix.app.widget.badge.BadgeView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;
import com.xuexiang.xui.widget.imageview.RadiusImageView;
import com.xuexiang.xui.widget.textview.autofit.AutoFitTextView;

public final class FragmentMyBinding implements ViewBinding {
  /**
   * The root container; bind casts the given view to SmartRefreshLayout both for this field and
   * for refreshLayout.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RoundButton btnCharge;

  @NonNull
  public final ImageView ivCopyUserNo;

  @NonNull
  public final RadiusImageView ivHead;

  @NonNull
  public final LinearLayout llBalance;

  @NonNull
  public final LinearLayout llConfig;

  @NonNull
  public final LinearLayout llDownUser;

  @NonNull
  public final LinearLayout llGold;

  @NonNull
  public final LinearLayout llMark;

  @NonNull
  public final LinearLayout llOrderFinish;

  @NonNull
  public final LinearLayout llOrderToAll;

  @NonNull
  public final LinearLayout llOrderToGet;

  @NonNull
  public final LinearLayout llOrderToSend;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout llUserDesc;

  @NonNull
  public final LinearLayout llUserInfo;

  @NonNull
  public final RecyclerView recyclerViewFunc;

  /**
   * Not looked up by id: bind fills it with the root view, so calls on it act on the same object
   * that getRoot returns.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final AutoFitTextView tvBalance;

  @NonNull
  public final TextView tvChongchouCard;

  @NonNull
  public final BadgeView tvCountOrderToAll;

  @NonNull
  public final BadgeView tvCountOrderToFinish;

  @NonNull
  public final BadgeView tvCountOrderToGet;

  @NonNull
  public final BadgeView tvCountOrderToSend;

  @NonNull
  public final AutoFitTextView tvCurrentWeekDown;

  @NonNull
  public final AutoFitTextView tvDownCount;

  @NonNull
  public final AutoFitTextView tvGold;

  @NonNull
  public final AutoFitTextView tvLastWeekDown;

  @NonNull
  public final AutoFitTextView tvMark;

  @NonNull
  public final TextView tvUserDesc;

  @NonNull
  public final TextView tvUserName;

  /**
   * Only stores references; all presence checks happen in bind, and since the constructor is
   * private, bind is the way a binding comes into being.
   */
  private FragmentMyBinding(@NonNull SmartRefreshLayout rootView, @NonNull RoundButton btnCharge,
      @NonNull ImageView ivCopyUserNo, @NonNull RadiusImageView ivHead,
      @NonNull LinearLayout llBalance, @NonNull LinearLayout llConfig,
      @NonNull LinearLayout llDownUser, @NonNull LinearLayout llGold, @NonNull LinearLayout llMark,
      @NonNull LinearLayout llOrderFinish, @NonNull LinearLayout llOrderToAll,
      @NonNull LinearLayout llOrderToGet, @NonNull LinearLayout llOrderToSend,
      @NonNull LinearLayout llRoot, @NonNull LinearLayout llUserDesc,
      @NonNull LinearLayout llUserInfo, @NonNull RecyclerView recyclerViewFunc,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull AutoFitTextView tvBalance,
      @NonNull TextView tvChongchouCard, @NonNull BadgeView tvCountOrderToAll,
      @NonNull BadgeView tvCountOrderToFinish, @NonNull BadgeView tvCountOrderToGet,
      @NonNull BadgeView tvCountOrderToSend, @NonNull AutoFitTextView tvCurrentWeekDown,
      @NonNull AutoFitTextView tvDownCount, @NonNull AutoFitTextView tvGold,
      @NonNull AutoFitTextView tvLastWeekDown, @NonNull AutoFitTextView tvMark,
      @NonNull TextView tvUserDesc, @NonNull TextView tvUserName) {
    // Each field is assigned once, and all of them are final, so a binding never changes which
    // views it points to after bind returns.
    this.rootView = rootView;
    this.btnCharge = btnCharge;
    this.ivCopyUserNo = ivCopyUserNo;
    this.ivHead = ivHead;
    this.llBalance = llBalance;
    this.llConfig = llConfig;
    this.llDownUser = llDownUser;
    this.llGold = llGold;
    this.llMark = llMark;
    this.llOrderFinish = llOrderFinish;
    this.llOrderToAll = llOrderToAll;
    this.llOrderToGet = llOrderToGet;
    this.llOrderToSend = llOrderToSend;
    this.llRoot = llRoot;
    this.llUserDesc = llUserDesc;
    this.llUserInfo = llUserInfo;
    this.recyclerViewFunc = recyclerViewFunc;
    this.refreshLayout = refreshLayout;
    this.tvBalance = tvBalance;
    this.tvChongchouCard = tvChongchouCard;
    this.tvCountOrderToAll = tvCountOrderToAll;
    this.tvCountOrderToFinish = tvCountOrderToFinish;
    this.tvCountOrderToGet = tvCountOrderToGet;
    this.tvCountOrderToSend = tvCountOrderToSend;
    this.tvCurrentWeekDown = tvCurrentWeekDown;
    this.tvDownCount = tvDownCount;
    this.tvGold = tvGold;
    this.tvLastWeekDown = tvLastWeekDown;
    this.tvMark = tvMark;
    this.tvUserDesc = tvUserDesc;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no parent layout parameters and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false, so the parent only supplies layout parameters; attaching
    // is done by addView afterwards, so true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_my, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each of the 29 lookups assigns id first and breaks out on null, so id always holds the view
    // that stopped the chain. For example, if ll_gold and tv_mark are both missing, the chain
    // stops at ll_gold, the seventh lookup, and the message names only ll_gold; tv_mark is never
    // checked.
    missingId: {
      id = R.id.btn_charge;
      // The found view is cast to the declared type on assignment, so a view with the right id but
      // another type throws ClassCastException here instead of breaking out.
      RoundButton btnCharge = ViewBindings.findChildViewById(rootView, id);
      if (btnCharge == null) {
        break missingId;
      }

      id = R.id.iv_copy_user_no;
      ImageView ivCopyUserNo = ViewBindings.findChildViewById(rootView, id);
      if (ivCopyUserNo == null) {
        break missingId;
      }

      id = R.id.iv_head;
      RadiusImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ll_balance;
      LinearLayout llBalance = ViewBindings.findChildViewById(rootView, id);
      if (llBalance == null) {
        break missingId;
      }

      id = R.id.ll_config;
      LinearLayout llConfig = ViewBindings.findChildViewById(rootView, id);
      if (llConfig == null) {
        break missingId;
      }

      id = R.id.ll_down_user;
      LinearLayout llDownUser = ViewBindings.findChildViewById(rootView, id);
      if (llDownUser == null) {
        break missingId;
      }

      id = R.id.ll_gold;
      LinearLayout llGold = ViewBindings.findChildViewById(rootView, id);
      if (llGold == null) {
        break missingId;
      }

      id = R.id.ll_mark;
      LinearLayout llMark = ViewBindings.findChildViewById(rootView, id);
      if (llMark == null) {
        break missingId;
      }

      id = R.id.ll_order_finish;
      LinearLayout llOrderFinish = ViewBindings.findChildViewById(rootView, id);
      if (llOrderFinish == null) {
        break missingId;
      }

      id = R.id.ll_order_to_all;
      LinearLayout llOrderToAll = ViewBindings.findChildViewById(rootView, id);
      if (llOrderToAll == null) {
        break missingId;
      }

      id = R.id.ll_order_to_get;
      LinearLayout llOrderToGet = ViewBindings.findChildViewById(rootView, id);
      if (llOrderToGet == null) {
        break missingId;
      }

      id = R.id.ll_order_to_send;
      LinearLayout llOrderToSend = ViewBindings.findChildViewById(rootView, id);
      if (llOrderToSend == null) {
        break missingId;
      }

      // ll_root is found as a child of the root, so it is a container inside the layout, distinct
      // from the SmartRefreshLayout root.
      id = R.id.ll_root;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.ll_user_desc;
      LinearLayout llUserDesc = ViewBindings.findChildViewById(rootView, id);
      if (llUserDesc == null) {
        break missingId;
      }

      id = R.id.ll_user_info;
      LinearLayout llUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (llUserInfo == null) {
        break missingId;
      }

      // recycler_view_func is the id of the function list in this layout; it is a different id
      // from the recyclerview used in the home and shop layouts.
      id = R.id.recycler_view_func;
      RecyclerView recyclerViewFunc = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewFunc == null) {
        break missingId;
      }

      // Sits between lookups but is not one: id is not reassigned, so it cannot be the reported
      // id, and a root that is not a SmartRefreshLayout throws ClassCastException here, after
      // sixteen children were found.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.tv_balance;
      AutoFitTextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_chongchou_card;
      TextView tvChongchouCard = ViewBindings.findChildViewById(rootView, id);
      if (tvChongchouCard == null) {
        break missingId;
      }

      // The four order badges are checked in the order all, finish, get, send, after the balance
      // and card text views.
      id = R.id.tv_count_order_to_all;
      BadgeView tvCountOrderToAll = ViewBindings.findChildViewById(rootView, id);
      if (tvCountOrderToAll == null) {
        break missingId;
      }

      id = R.id.tv_count_order_to_finish;
      BadgeView tvCountOrderToFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvCountOrderToFinish == null) {
        break missingId;
      }

      id = R.id.tv_count_order_to_get;
      BadgeView tvCountOrderToGet = ViewBindings.findChildViewById(rootView, id);
      if (tvCountOrderToGet == null) {
        break missingId;
      }

      id = R.id.tv_count_order_to_send;
      BadgeView tvCountOrderToSend = ViewBindings.findChildViewById(rootView, id);
      if (tvCountOrderToSend == null) {
        break missingId;
      }

      id = R.id.tv_current_week_down;
      AutoFitTextView tvCurrentWeekDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentWeekDown == null) {
        break missingId;
      }

      id = R.id.tv_down_count;
      AutoFitTextView tvDownCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDownCount == null) {
        break missingId;
      }

      id = R.id.tv_gold;
      AutoFitTextView tvGold = ViewBindings.findChildViewById(rootView, id);
      if (tvGold == null) {
        break missingId;
      }

      id = R.id.tv_last_week_down;
      AutoFitTextView tvLastWeekDown = ViewBindings.findChildViewById(rootView, id);
      if (tvLastWeekDown == null) {
        break missingId;
      }

      id = R.id.tv_mark;
      AutoFitTextView tvMark = ViewBindings.findChildViewById(rootView, id);
      if (tvMark == null) {
        break missingId;
      }

      id = R.id.tv_user_desc;
      TextView tvUserDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvUserDesc == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means all 29 children exist.
      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Arguments follow the constructor's order; the first is the root cast again, and
      // refreshLayout is the same reference, so the binding holds the root twice.
      return new FragmentMyBinding((SmartRefreshLayout) rootView, btnCharge, ivCopyUserNo, ivHead,
          llBalance, llConfig, llDownUser, llGold, llMark, llOrderFinish, llOrderToAll,
          llOrderToGet, llOrderToSend, llRoot, llUserDesc, llUserInfo, recyclerViewFunc,
          refreshLayout, tvBalance, tvChongchouCard, tvCountOrderToAll, tvCountOrderToFinish,
          tvCountOrderToGet, tvCountOrderToSend, tvCurrentWeekDown, tvDownCount, tvGold,
          tvLastWeekDown, tvMark, tvUserDesc, tvUserName);
    }
    // getResourceName turns the numeric id into its resource name, in the form package:id/entry,
    // so the message is readable; NullPointerException is the type thrown for any missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

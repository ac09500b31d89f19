/*
 * Binds the goods search layout to typed fields so callers reach its fourteen required views
 * without their own lookups. inflate builds the tree from activity_goods_search and passes it to
 * bind, and bind can also be called on a tree inflated elsewhere. bind looks up each child by ID
 * in a fixed order and hands them all to the private constructor. An instance therefore exists
 * only when every field is a non-null view; otherwise bind throws a NullPointerException naming
 * the first ID not found.
 */
package com.bridalix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridalix.app.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xuexiang.xui.widget.edittext.ClearEditText;

public final class ActivityGoodsSearchBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, which returns it typed as LinearLayout because bind casts
   * the root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearEditText etSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSortPrice;

  @NonNull
  public final ImageView ivSortSale;

  @NonNull
  public final ImageView ivSortTime;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlSortPrice;

  @NonNull
  public final RelativeLayout rlSortSale;

  @NonNull
  public final RelativeLayout rlSortTime;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvSortPrice;

  @NonNull
  public final TextView tvSortSale;

  @NonNull
  public final TextView tvSortTime;

  private ActivityGoodsSearchBinding(@NonNull LinearLayout rootView, @NonNull ClearEditText etSearch,
      @NonNull ImageView ivBack, @NonNull ImageView ivSortPrice, @NonNull ImageView ivSortSale,
      @NonNull ImageView ivSortTime, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout rlSortPrice,
      @NonNull RelativeLayout rlSortSale, @NonNull RelativeLayout rlSortTime,
      @NonNull TextView tvSearch, @NonNull TextView tvSortPrice, @NonNull TextView tvSortSale,
      @NonNull TextView tvSortTime) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.ivSortPrice = ivSortPrice;
    this.ivSortSale = ivSortSale;
    this.ivSortTime = ivSortTime;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rlSortPrice = rlSortPrice;
    this.rlSortSale = rlSortSale;
    this.rlSortTime = rlSortTime;
    this.tvSearch = tvSearch;
    this.tvSortPrice = tvSortPrice;
    this.tvSortSale = tvSortSale;
    this.tvSortTime = tvSortTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no parent-derived layout params and is left unattached.
   */
  @NonNull
  public static ActivityGoodsSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since true calls parent.addView.
   */
  @NonNull
  public static ActivityGoodsSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching is wanted. Passing parent still lets the
    // inflater build layout params suited to it, and the addView below does the attaching, so bind
    // receives the inflated root and not parent.
    View root = inflater.inflate(R.layout.activity_goods_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order of the lookups fixes which ID is reported. With both et_search and tv_search absent,
   * the search stops at et_search and the message names only it.
   */
  @NonNull
  public static ActivityGoodsSearchBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its ID so the error can name it.
    int id;
    missingId: {
      id = R.id.et_search;
      // The result is cast to the declared type on assignment, so a view of another class under
      // this ID throws ClassCastException rather than reaching the null check.
      ClearEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_sort_price;
      ImageView ivSortPrice = ViewBindings.findChildViewById(rootView, id);
      if (ivSortPrice == null) {
        break missingId;
      }

      id = R.id.iv_sort_sale;
      ImageView ivSortSale = ViewBindings.findChildViewById(rootView, id);
      if (ivSortSale == null) {
        break missingId;
      }

      id = R.id.iv_sort_time;
      ImageView ivSortTime = ViewBindings.findChildViewById(rootView, id);
      if (ivSortTime == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_sort_price;
      RelativeLayout rlSortPrice = ViewBindings.findChildViewById(rootView, id);
      if (rlSortPrice == null) {
        break missingId;
      }

      id = R.id.rl_sort_sale;
      RelativeLayout rlSortSale = ViewBindings.findChildViewById(rootView, id);
      if (rlSortSale == null) {
        break missingId;
      }

      id = R.id.rl_sort_time;
      RelativeLayout rlSortTime = ViewBindings.findChildViewById(rootView, id);
      if (rlSortTime == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_sort_price;
      TextView tvSortPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSortPrice == null) {
        break missingId;
      }

      id = R.id.tv_sort_sale;
      TextView tvSortSale = ViewBindings.findChildViewById(rootView, id);
      if (tvSortSale == null) {
        break missingId;
      }

      id = R.id.tv_sort_time;
      TextView tvSortTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSortTime == null) {
        break missingId;
      }

      // This cast to LinearLayout throws ClassCastException if the layout's root is another class,
      // even with every child found.
      return new ActivityGoodsSearchBinding((LinearLayout) rootView, etSearch, ivBack,
          ivSortPrice, ivSortSale, ivSortTime, recyclerView, refreshLayout, rlSortPrice, rlSortSale,
          rlSortTime, tvSearch, tvSortPrice, tvSortSale, tvSortTime);
    }
    // getResourceName turns the int ID into its resource name, in the form package:id/et_search,
    // so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

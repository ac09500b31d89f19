/*
 * Binds the prize-detail activity layout, a FrameLayout root, to typed fields. These are two
 * buttons, a cover image, a number list, a TitleBar, text views and two included sections wrapped
 * in their own bindings. inflate builds R.layout.activity_prize_detail and passes the root to
 * bind. bind resolves each id in a fixed order and builds the nested bindings as it reaches them.
 * It returns a complete binding or throws naming the first id it could not find, and the private
 * constructor leaves bind as the only way to create one.
 */
package com.bridalix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridalix.app.R;
import com.bridalix.app.widget.RatioImageView;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.alpha.XUIAlphaButton;

public final class ActivityPrizeDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final XUIAlphaButton btnJoin;

  @NonNull
  public final XUIAlphaButton btnView;

  @NonNull
  public final RatioImageView ivCover;

  /**
   * Nested binding for the view found under R.id.layout_join_result, built by
   * LayoutPrizeJoinResultBinding.bind during this class's bind.
   */
  @NonNull
  public final LayoutPrizeJoinResultBinding layoutJoinResult;

  /**
   * Nested binding for the view under R.id.layout_open_record. The id and the wrapping binding
   * class have different names, so both must be changed together if the layout changes.
   */
  @NonNull
  public final LayoutPrizeRecordBinding layoutOpenRecord;

  @NonNull
  public final RecyclerView recyclerViewNum;

  @NonNull
  public final TitleBar toolBar;

  @NonNull
  public final TextView tvDetailRule;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvMyNum;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvPerson;

  @NonNull
  public final TextView tvTime;

  private ActivityPrizeDetailBinding(@NonNull FrameLayout rootView,
      @NonNull XUIAlphaButton btnJoin, @NonNull XUIAlphaButton btnView,
      @NonNull RatioImageView ivCover, @NonNull LayoutPrizeJoinResultBinding layoutJoinResult,
      @NonNull LayoutPrizeRecordBinding layoutOpenRecord,
      @NonNull RecyclerView recyclerViewNum, @NonNull TitleBar toolBar,
      @NonNull TextView tvDetailRule, @NonNull TextView tvMore, @NonNull TextView tvMyNum,
      @NonNull TextView tvName, @NonNull TextView tvNum, @NonNull TextView tvPerson,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.btnJoin = btnJoin;
    this.btnView = btnView;
    this.ivCover = ivCover;
    this.layoutJoinResult = layoutJoinResult;
    this.layoutOpenRecord = layoutOpenRecord;
    this.recyclerViewNum = recyclerViewNum;
    this.toolBar = toolBar;
    this.tvDetailRule = tvDetailRule;
    this.tvMore = tvMore;
    this.tvMyNum = tvMyNum;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvPerson = tvPerson;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrizeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no parent-derived layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrizeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the inflated root itself rather than the parent,
    // which bind requires. A null parent with attachToParent true then fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_prize_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrizeDetailBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so any break leaves it holding the id of the view that
    // was missing. The error path after the block relies on that.
    missingId: {
      id = R.id.btn_join;
      XUIAlphaButton btnJoin = ViewBindings.findChildViewById(rootView, id);
      if (btnJoin == null) {
        break missingId;
      }

      id = R.id.btn_view;
      XUIAlphaButton btnView = ViewBindings.findChildViewById(rootView, id);
      if (btnView == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      RatioImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      // The included section must exist before its binding is built. That nested bind runs before
      // the later ids are checked, so anything it throws propagates here and ends this bind early.
      id = R.id.layout_join_result;
      View layoutJoinResult = ViewBindings.findChildViewById(rootView, id);
      if (layoutJoinResult == null) {
        break missingId;
      }
      LayoutPrizeJoinResultBinding binding_layoutJoinResult = LayoutPrizeJoinResultBinding.bind(layoutJoinResult);

      // Same pattern as the join-result section: look up the included view, stop on null, then
      // wrap it with its own binding.
      id = R.id.layout_open_record;
      View layoutOpenRecord = ViewBindings.findChildViewById(rootView, id);
      if (layoutOpenRecord == null) {
        break missingId;
      }
      LayoutPrizeRecordBinding binding_layoutOpenRecord = LayoutPrizeRecordBinding.bind(layoutOpenRecord);

      id = R.id.recycler_view_num;
      RecyclerView recyclerViewNum = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewNum == null) {
        break missingId;
      }

      id = R.id.toolBar;
      TitleBar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_detail_rule;
      TextView tvDetailRule = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailRule == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_my_num;
      TextView tvMyNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMyNum == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_person;
      TextView tvPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvPerson == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Arguments must match the constructor's parameter order. Several share the type TextView or
      // XUIAlphaButton, so a swap would compile yet bind the wrong views. The cast also requires a
      // FrameLayout root.
      return new ActivityPrizeDetailBinding((FrameLayout) rootView, btnJoin, btnView, ivCover,
          binding_layoutJoinResult, binding_layoutOpenRecord, recyclerViewNum, toolBar,
          tvDetailRule, tvMore, tvMyNum, tvName, tvNum, tvPerson, tvTime);
    }
    // For example, with every view up to tv_more found and tv_more missing, id still holds
    // R.id.tv_more. The exception message then carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_recharge_reward layout to typed fields. The root is an XUIFrameLayout holding a
 * RadiusImageView background, three RatioImageView images, an AutoFitTextView and two plain text
 * views. inflate creates the layout and passes its root to bind. bind searches for the seven
 * children in a fixed order and builds the binding only if all are found. Otherwise it throws with
 * the resource name of the first missing ID. Fields are final, so a binding keeps pointing at the
 * same views for its whole life.
 */
package com.bridalix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridalix.app.R;
import com.bridalix.app.widget.RatioImageView;
import com.xuexiang.xui.widget.imageview.RadiusImageView;
import com.xuexiang.xui.widget.layout.XUIFrameLayout;
import com.xuexiang.xui.widget.textview.autofit.AutoFitTextView;

public final class ItemRechargeRewardBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot. Unlike some sibling layouts, it has no separate
   * public field.
   */
  @NonNull
  private final XUIFrameLayout rootView;

  @NonNull
  public final RadiusImageView ivBg;

  @NonNull
  public final RatioImageView ivJieSuo;

  @NonNull
  public final RatioImageView ivReward;

  @NonNull
  public final RatioImageView ivTicket;

  @NonNull
  public final AutoFitTextView tvCondition;

  @NonNull
  public final TextView tvReward;

  @NonNull
  public final TextView tvTicket;

  private ItemRechargeRewardBinding(@NonNull XUIFrameLayout rootView,
      @NonNull RadiusImageView ivBg, @NonNull RatioImageView ivJieSuo,
      @NonNull RatioImageView ivReward, @NonNull RatioImageView ivTicket,
      @NonNull AutoFitTextView tvCondition, @NonNull TextView tvReward, @NonNull TextView tvTicket) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivJieSuo = ivJieSuo;
    this.ivReward = ivReward;
    this.ivTicket = ivTicket;
    this.tvCondition = tvCondition;
    this.tvReward = tvReward;
    this.tvTicket = tvTicket;
  }

  @Override
  @NonNull
  public XUIFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRechargeRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRechargeRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as this layout's root. A non-null parent is used only
    // to build LayoutParams from the layout's own attributes.
    View root = inflater.inflate(R.layout.item_recharge_reward, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRechargeRewardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run from iv_bg to tv_ticket and stop at the first null. For example, with iv_reward
    // missing, the error names iv_reward and the last four lookups are skipped.
    missingId: {
      id = R.id.iv_bg;
      RadiusImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      // The three RatioImageView lookups share one type. A view with one of these IDs but of
      // another class makes the assignment throw ClassCastException instead of reaching the
      // missing-ID message.
      id = R.id.iv_jie_suo;
      RatioImageView ivJieSuo = ViewBindings.findChildViewById(rootView, id);
      if (ivJieSuo == null) {
        break missingId;
      }

      id = R.id.iv_reward;
      RatioImageView ivReward = ViewBindings.findChildViewById(rootView, id);
      if (ivReward == null) {
        break missingId;
      }

      id = R.id.iv_ticket;
      RatioImageView ivTicket = ViewBindings.findChildViewById(rootView, id);
      if (ivTicket == null) {
        break missingId;
      }

      id = R.id.tv_condition;
      // The same rule applies here: the view under tv_condition must be an AutoFitTextView, not
      // just any TextView.
      AutoFitTextView tvCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvCondition == null) {
        break missingId;
      }

      id = R.id.tv_reward;
      TextView tvReward = ViewBindings.findChildViewById(rootView, id);
      if (tvReward == null) {
        break missingId;
      }

      id = R.id.tv_ticket;
      TextView tvTicket = ViewBindings.findChildViewById(rootView, id);
      if (tvTicket == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not an XUIFrameLayout, even when all seven
      // children were found.
      return new ItemRechargeRewardBinding((XUIFrameLayout) rootView, ivBg, ivJieSuo, ivReward,
          ivTicket, tvCondition, tvReward, tvTicket);
    }
    // Uses the last value of id, which is the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

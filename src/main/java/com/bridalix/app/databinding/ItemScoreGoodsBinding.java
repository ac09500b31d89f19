/*
 * Holds typed references to the select button, cover image and three text views of a view inflated
 * from item_score_goods. Both inflate overloads hand the inflated root to bind, which finds each
 * required child under the root in a fixed order. If every child is found, bind builds the holder;
 * otherwise it throws, naming the first missing id. The root must be an XUILinearLayout, because
 * bind casts it.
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
import com.xuexiang.xui.widget.alpha.XUIAlphaButton;
import com.xuexiang.xui.widget.layout.XUILinearLayout;
import com.xuexiang.xui.widget.textview.autofit.AutoFitTextView;

public final class ItemScoreGoodsBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view given to bind, cast to XUILinearLayout.
   */
  @NonNull
  private final XUILinearLayout rootView;

  @NonNull
  public final XUIAlphaButton btnSelect;

  @NonNull
  public final RatioImageView ivCover;

  @NonNull
  public final AutoFitTextView tvAmount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final AutoFitTextView tvScore;

  private ItemScoreGoodsBinding(@NonNull XUILinearLayout rootView,
      @NonNull XUIAlphaButton btnSelect, @NonNull RatioImageView ivCover,
      @NonNull AutoFitTextView tvAmount, @NonNull TextView tvName, @NonNull AutoFitTextView tvScore) {
    this.rootView = rootView;
    this.btnSelect = btnSelect;
    this.ivCover = ivCover;
    this.tvAmount = tvAmount;
    this.tvName = tvName;
    this.tvScore = tvScore;
  }

  @Override
  @NonNull
  public XUILinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScoreGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes have no container to turn them into layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScoreGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the inflated root rather than the parent, which bind
    // needs; attachment, if requested, happens on the next lines.
    View root = inflater.inflate(R.layout.item_score_goods, parent, false);
    // Requires a non-null parent whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScoreGoodsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup reports its resource name.
    int id;
    // A null from any lookup jumps to the throw after this block. For example, if btn_select and
    // iv_cover exist but tv_amount does not, the message names tv_amount, and tv_name and tv_score
    // are never checked.
    missingId: {
      id = R.id.btn_select;
      XUIAlphaButton btnSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnSelect == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      RatioImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      AutoFitTextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_score;
      AutoFitTextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      // Only reached after all five children were found; a root of another type fails this cast
      // with ClassCastException.
      return new ItemScoreGoodsBinding((XUILinearLayout) rootView, btnSelect, ivCover, tvAmount,
          tvName, tvScore);
    }
    // The numeric id left by the failed step is turned into a readable package:type/entry name for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

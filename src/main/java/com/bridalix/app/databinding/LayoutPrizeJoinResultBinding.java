/*
 * Binds the prize join result layout, a FrameLayout holding a mask view, a ticket sub-layout and
 * an XUILinearLayout. The inflate overloads inflate the layout and call bind, which finds each
 * view in order and throws naming the first missing id. The ticket view is not stored directly: it
 * is passed to ItemTicketBinding.bind, and the resulting nested binding becomes the llTicket
 * field, so callers reach the ticket's own views through it.
 */
package com.bridalix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridalix.app.R;
import com.xuexiang.xui.widget.layout.XUILinearLayout;

public final class LayoutPrizeJoinResultBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as plain View, so the lookup accepts whatever view type carries this id.
   */
  @NonNull
  public final View layoutMaskResult;

  /**
   * A nested binding built from the ll_ticket view, not the view itself; its root is that view.
   */
  @NonNull
  public final ItemTicketBinding llTicket;

  @NonNull
  public final XUILinearLayout rlOpenResult;

  private LayoutPrizeJoinResultBinding(@NonNull FrameLayout rootView,
      @NonNull View layoutMaskResult, @NonNull ItemTicketBinding llTicket,
      @NonNull XUILinearLayout rlOpenResult) {
    this.rootView = rootView;
    this.layoutMaskResult = layoutMaskResult;
    this.llTicket = llTicket;
    this.rlOpenResult = rlOpenResult;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPrizeJoinResultBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPrizeJoinResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached below when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_prize_join_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPrizeJoinResultBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.layout_mask_result;
      View layoutMaskResult = ViewBindings.findChildViewById(rootView, id);
      if (layoutMaskResult == null) {
        break missingId;
      }

      id = R.id.ll_ticket;
      View llTicket = ViewBindings.findChildViewById(rootView, id);
      if (llTicket == null) {
        break missingId;
      }
      // Runs before rl_open_result is looked up, so anything this call throws surfaces ahead of a
      // missing rl_open_result.
      ItemTicketBinding binding_llTicket = ItemTicketBinding.bind(llTicket);

      id = R.id.rl_open_result;
      XUILinearLayout rlOpenResult = ViewBindings.findChildViewById(rootView, id);
      if (rlOpenResult == null) {
        break missingId;
      }

      // The root element must be a FrameLayout or this cast throws ClassCastException.
      return new LayoutPrizeJoinResultBinding((FrameLayout) rootView, layoutMaskResult,
          binding_llTicket, rlOpenResult);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

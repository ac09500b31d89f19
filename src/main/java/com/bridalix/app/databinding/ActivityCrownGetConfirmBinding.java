/*
 * Binds the views of the activity_crown_get_confirm layout, whose root is a LinearLayout. Both
 * inflate overloads end in bind, which looks up nine required children and stores them in final
 * fields. Nothing is cached between calls; every inflate or bind creates new references.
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
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.alpha.XUIAlphaButton;
import com.xuexiang.xui.widget.alpha.XUIAlphaLinearLayout;

public final class ActivityCrownGetConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XUIAlphaButton btnSubmit;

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
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvTotalPrice;

  private ActivityCrownGetConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull XUIAlphaButton btnSubmit, @NonNull FrameLayout flBottom,
      @NonNull XUIAlphaLinearLayout llAddress, @NonNull LinearLayout llGoods,
      @NonNull TitleBar toolBar, @NonNull TextView tvAddress, @NonNull TextView tvName,
      @NonNull TextView tvPhone, @NonNull TextView tvTotalPrice) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.flBottom = flBottom;
    this.llAddress = llAddress;
    this.llGoods = llGoods;
    this.toolBar = toolBar;
    this.tvAddress = tvAddress;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvTotalPrice = tvTotalPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view that was passed to bind, cast to LinearLayout, not any parent it was added
    // to.
    return rootView;
  }

  @NonNull
  public static ActivityCrownGetConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCrownGetConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached; when a parent is given it only shapes the root's
    // layout parameters, and attaching happens in the next step.
    View root = inflater.inflate(R.layout.activity_crown_get_confirm, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent throws a NullPointerException at this call.
      parent.addView(root);
    }
    // bind runs after attaching, so if a lookup fails the root is still left inside the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityCrownGetConfirmBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Any failed lookup jumps past the return to the error path below; the only normal exit is the
    // return at the block's end.
    missingId: {
      id = R.id.btn_submit;
      XUIAlphaButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches the root's descendants, so a view with this ID
      // counts only if it sits inside the root, not as the root itself.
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

      id = R.id.tv_total_price;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout; a root of another type fails
      // here with ClassCastException.
      return new ActivityCrownGetConfirmBinding((LinearLayout) rootView, btnSubmit, flBottom,
          llAddress, llGoods, toolBar, tvAddress, tvName, tvPhone, tvTotalPrice);
    }
    // Reached only by a break. For example, a missing tv_name alone yields "Missing required view
    // with ID: com.bridalix.app:id/tv_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

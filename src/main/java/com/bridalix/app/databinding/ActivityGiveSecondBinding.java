/*
 * Binds the three required children of the activity_give_second layout to typed fields under its
 * LinearLayout root. bind looks each child up by id in turn and returns a binding only when all
 * are present. Otherwise it throws, naming the first absent id. Both inflate overloads end in
 * bind, so every instance has passed the same checks.
 */
package com.bridalix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridalix.app.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.alpha.XUIAlphaButton;

public final class ActivityGiveSecondBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XUIAlphaButton btnGive;

  @NonNull
  public final LinearLayout llGoods;

  @NonNull
  public final TitleBar toolBar;

  /**
   * Private, so the only caller is bind, after every lookup has returned a non-null view.
   */
  private ActivityGiveSecondBinding(@NonNull LinearLayout rootView,
      @NonNull XUIAlphaButton btnGive, @NonNull LinearLayout llGoods, @NonNull TitleBar toolBar) {
    this.rootView = rootView;
    this.btnGive = btnGive;
    this.llGoods = llGoods;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGiveSecondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null because addView is called on it. The root is
   * added before bind checks its children, so a failed bind still leaves it attached.
   */
  @NonNull
  public static ActivityGiveSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_give_second, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGiveSecondBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block with its id still in "id".
    int id;
    // btn_give is checked first, so a layout lacking both btn_give and ll_goods reports btn_give.
    missingId: {
      id = R.id.btn_give;
      XUIAlphaButton btnGive = ViewBindings.findChildViewById(rootView, id);
      if (btnGive == null) {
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

      return new ActivityGiveSecondBinding((LinearLayout) rootView, btnGive, llGoods, toolBar);
    }
    // Reached only through a break, with id still holding the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

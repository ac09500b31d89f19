/*
 * Binds the activity_box_result layout: a FrameLayout root holding two alpha buttons, a nested
 * bottom-open binding, a RecyclerView and a TitleBar. inflate builds the view tree and passes its
 * root to bind, and bind can also be called on a tree that already exists. bind finds each
 * required child by ID before the private constructor runs, so a returned instance has no null
 * fields.
 */
package com.bridalix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridalix.app.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.alpha.XUIAlphaButton;

public final class ActivityBoxResultBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final XUIAlphaButton btnAgainOpen;

  @NonNull
  public final XUIAlphaButton btnReopen;

  /**
   * Wraps the view found at layout_bottom_open; that included layout's own children are reached
   * through this nested binding.
   */
  @NonNull
  public final LayoutBoxDetailBottomOpenBinding layoutBottomOpen;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleBar toolBar;

  private ActivityBoxResultBinding(@NonNull FrameLayout rootView,
      @NonNull XUIAlphaButton btnAgainOpen, @NonNull XUIAlphaButton btnReopen,
      @NonNull LayoutBoxDetailBottomOpenBinding layoutBottomOpen,
      @NonNull RecyclerView recyclerView, @NonNull TitleBar toolBar) {
    this.rootView = rootView;
    this.btnAgainOpen = btnAgainOpen;
    this.btnReopen = btnReopen;
    this.layoutBottomOpen = layoutBottomOpen;
    this.recyclerView = recyclerView;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBoxResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBoxResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false even when a parent is given: the parent only supplies layout parameters,
    // and inflate then returns the layout root, not the parent.
    View root = inflater.inflate(R.layout.activity_box_result, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBoxResultBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.btn_again_open;
      XUIAlphaButton btnAgainOpen = ViewBindings.findChildViewById(rootView, id);
      if (btnAgainOpen == null) {
        break missingId;
      }

      id = R.id.btn_reopen;
      XUIAlphaButton btnReopen = ViewBindings.findChildViewById(rootView, id);
      if (btnReopen == null) {
        break missingId;
      }

      id = R.id.layout_bottom_open;
      View layoutBottomOpen = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomOpen == null) {
        break missingId;
      }
      LayoutBoxDetailBottomOpenBinding binding_layoutBottomOpen = LayoutBoxDetailBottomOpenBinding.bind(layoutBottomOpen);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolBar;
      TitleBar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all lookups succeed; a root of another type fails
      // with ClassCastException instead.
      return new ActivityBoxResultBinding((FrameLayout) rootView, btnAgainOpen, btnReopen,
          binding_layoutBottomOpen, recyclerView, toolBar);
    }
    // id holds the last ID tried: if btn_again_open is found but btn_reopen is not, id is
    // R.id.btn_reopen and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

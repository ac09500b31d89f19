/*
 * Binds the dialog_cost_tips layout, a FrameLayout root whose only required child is the button
 * btn_know. inflate creates the root detached, adds it to a parent only when asked, and hands it
 * to bind, which either finds the button or throws.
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
import com.xuexiang.xui.widget.alpha.XUIAlphaButton;

public final class DialogCostTipsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final XUIAlphaButton btnKnow;

  private DialogCostTipsBinding(@NonNull FrameLayout rootView, @NonNull XUIAlphaButton btnKnow) {
    this.rootView = rootView;
    this.btnKnow = btnKnow;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCostTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCostTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand after inflating with false means the binding's root is always this
    // layout's root, never the parent.
    View root = inflater.inflate(R.layout.dialog_cost_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCostTipsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_know;
      XUIAlphaButton btnKnow = ViewBindings.findChildViewById(rootView, id);
      if (btnKnow == null) {
        break missingId;
      }

      // A root of any type other than FrameLayout fails here with a ClassCastException, even
      // though the button was found.
      return new DialogCostTipsBinding((FrameLayout) rootView, btnKnow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

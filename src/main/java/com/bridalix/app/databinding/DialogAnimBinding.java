/*
 * Binds the dialog_anim layout, a FrameLayout root holding one image view, iv_anim. inflate
 * creates the root, may add it to a parent, and passes it to bind, which finds iv_anim and casts
 * the root to FrameLayout.
 */
package com.bridalix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridalix.app.R;

public final class DialogAnimBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivAnim;

  private DialogAnimBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivAnim) {
    this.rootView = rootView;
    this.ivAnim = ivAnim;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAnimBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root is returned detached and without any container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAnimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_anim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAnimBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_anim;
      ImageView ivAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivAnim == null) {
        break missingId;
      }

      return new DialogAnimBinding((FrameLayout) rootView, ivAnim);
    }
    // iv_anim is the only lookup, so the message always names that id, reading like "Missing
    // required view with ID: com.bridalix.app:id/iv_anim".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

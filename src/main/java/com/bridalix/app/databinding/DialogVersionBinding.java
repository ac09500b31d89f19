/*
 * Wraps the dialog_version layout so its two buttons can be used as typed fields. inflate builds
 * the view tree and hands it to bind. bind looks up each button by id and stops at the first one
 * that is absent.
 */
package com.bridalix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridalix.app.R;
import com.xuexiang.xui.widget.layout.XUIButton;
import com.xuexiang.xui.widget.layout.XUILinearLayout;

public final class DialogVersionBinding implements ViewBinding {
  /**
   * This is the object that getRoot returns; bind casts the given view to XUILinearLayout for it,
   * so a root of any other type fails there.
   */
  @NonNull
  private final XUILinearLayout rootView;

  @NonNull
  public final XUIButton btnNotUpdate;

  @NonNull
  public final XUIButton btnUpdate;

  private DialogVersionBinding(@NonNull XUILinearLayout rootView, @NonNull XUIButton btnNotUpdate,
      @NonNull XUIButton btnUpdate) {
    this.rootView = rootView;
    this.btnNotUpdate = btnNotUpdate;
    this.btnUpdate = btnUpdate;
  }

  @Override
  @NonNull
  public XUILinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVersionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout parameters from a parent and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout parameters; attaching is a
    // separate addView, so passing true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVersionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is assigned before each lookup, so after a break it names the view that was not found,
    // and getResourceName turns it into a readable name for the message.
    missingId: {
      id = R.id.btn_not_update;
      XUIButton btnNotUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnNotUpdate == null) {
        break missingId;
      }

      id = R.id.btn_update;
      XUIButton btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      return new DialogVersionBinding((XUILinearLayout) rootView, btnNotUpdate, btnUpdate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the three text views of the item_vip_config layout, labelled level, retain and up, to
 * typed fields for a caller that fills them in. inflate builds the layout and passes its root to
 * bind, which checks the views in a fixed order. A binding is returned only if every view is
 * found; the first absent ID aborts with a NullPointerException.
 */
package com.bridalix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridalix.app.R;

public final class ItemVipConfigBinding implements ViewBinding {
  /**
   * Root view of the inflated layout; callers reach it through getRoot, for example to add it to a
   * list row.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvRetain;

  @NonNull
  public final TextView tvUp;

  private ItemVipConfigBinding(@NonNull LinearLayout rootView, @NonNull TextView tvLevel,
      @NonNull TextView tvRetain, @NonNull TextView tvUp) {
    this.rootView = rootView;
    this.tvLevel = tvLevel;
    this.tvRetain = tvRetain;
    this.tvUp = tvUp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for callers without a container; the result has no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on here, so inflation never attaches; the parent only shapes
    // layout params, and addView runs only when the flag is true, which then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_vip_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipConfigBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // The lookups run tv_level, tv_retain, tv_up; id is overwritten before each one, so a break
      // leaves it holding the failing view's ID.
      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_retain;
      TextView tvRetain = ViewBindings.findChildViewById(rootView, id);
      if (tvRetain == null) {
        break missingId;
      }

      id = R.id.tv_up;
      TextView tvUp = ViewBindings.findChildViewById(rootView, id);
      if (tvUp == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the cast fails with ClassCastException if
      // the root is not a LinearLayout.
      return new ItemVipConfigBinding((LinearLayout) rootView, tvLevel, tvRetain, tvUp);
    }
    // getResourceName maps the ID back to its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

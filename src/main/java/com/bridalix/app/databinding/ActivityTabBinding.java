/*
 * Inflates or adopts the activity_tab view tree and pulls out a FrameLayout named content and a
 * PageNavigationView named tab. inflate creates the tree and calls bind, which either builds the
 * holder from both views or throws naming the missing id.
 */
package com.bridalix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridalix.app.R;
import com.bridalix.app.widget.pagerbottomtabstrip.PageNavigationView;

/**
 * Holds the views of R.layout.activity_tab; bind sets every field once and none is ever null.
 */
public final class ActivityTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from R.id.content in this app's R, not from android.R.id.content.
   */
  @NonNull
  public final FrameLayout content;

  @NonNull
  public final PageNavigationView tab;

  private ActivityTabBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout content,
      @NonNull PageNavigationView tab) {
    this.rootView = rootView;
    this.content = content;
    this.tab = tab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attaching; the caller adds getRoot() to a container itself.
   */
  @NonNull
  public static ActivityTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps root as the inflated view; attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_tab, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTabBinding bind(@NonNull View rootView) {
    // id holds the last id looked up, so the exception below names the first missing view.
    int id;
    missingId: {
      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.tab;
      PageNavigationView tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      // The root must be a LinearLayout; content and tab are whichever descendants carry those
      // ids.
      return new ActivityTabBinding((LinearLayout) rootView, content, tab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

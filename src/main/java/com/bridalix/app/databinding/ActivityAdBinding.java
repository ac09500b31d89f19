/*
 * Binds the activity_ad layout to typed fields: inflate builds the view tree and hands it to bind,
 * which looks up each required child by id and either returns a binding holding them or throws
 * naming the first id not found. The fields are final and set only through the private
 * constructor, so a binding never changes after bind returns. getRoot gives back the top
 * LinearLayout, which the caller sets as its content.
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
import com.bridalix.app.widget.RatioImageView;
import com.xuexiang.xui.widget.actionbar.TitleBar;

public final class ActivityAdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RatioImageView ivAd;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TitleBar toolBar;

  private ActivityAdBinding(@NonNull LinearLayout rootView, @NonNull RatioImageView ivAd,
      @NonNull LinearLayout root, @NonNull TitleBar toolBar) {
    this.rootView = rootView;
    this.ivAd = ivAd;
    this.root = root;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false still lets the inflater use parent for layout params, while
    // the returned view stays the layout's own root rather than parent. Attaching happens
    // afterwards, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_ad;
      RatioImageView ivAd = ViewBindings.findChildViewById(rootView, id);
      if (ivAd == null) {
        break missingId;
      }

      // The top view is itself the LinearLayout with id root, so no lookup is needed; a root of
      // another type fails this cast.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.toolBar;
      TitleBar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      return new ActivityAdBinding((LinearLayout) rootView, ivAd, root, toolBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the platform-aptitude activity layout to typed fields: two RatioImageView instances and a
 * TitleBar under a LinearLayout root. inflate builds R.layout.activity_platform_aptitude and hands
 * the root to bind, which looks up each id in order. bind either returns the binding or throws
 * naming the first id not found.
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

public final class ActivityPlatformAptitudeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RatioImageView ivImg1;

  @NonNull
  public final RatioImageView ivImg2;

  @NonNull
  public final TitleBar toolBar;

  private ActivityPlatformAptitudeBinding(@NonNull LinearLayout rootView,
      @NonNull RatioImageView ivImg1, @NonNull RatioImageView ivImg2, @NonNull TitleBar toolBar) {
    this.rootView = rootView;
    this.ivImg1 = ivImg1;
    this.ivImg2 = ivImg2;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlatformAptitudeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlatformAptitudeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root, which bind needs.
    // Attaching is done separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_platform_aptitude, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlatformAptitudeBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so a break leaves it naming the missing view. For example,
    // when iv_img1 is found and iv_img2 is not, the message names iv_img2.
    missingId: {
      id = R.id.iv_img1;
      RatioImageView ivImg1 = ViewBindings.findChildViewById(rootView, id);
      if (ivImg1 == null) {
        break missingId;
      }

      id = R.id.iv_img2;
      RatioImageView ivImg2 = ViewBindings.findChildViewById(rootView, id);
      if (ivImg2 == null) {
        break missingId;
      }

      id = R.id.toolBar;
      TitleBar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the cast requires the root to be a
      // LinearLayout.
      return new ActivityPlatformAptitudeBinding((LinearLayout) rootView, ivImg1, ivImg2, toolBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

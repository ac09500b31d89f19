/*
 * Holds typed references to the cover image, level image and name text of a view inflated from
 * item_tujian. Both inflate overloads hand the root to bind. bind searches for iv_cover, iv_level
 * and tv_name in that order under the root. It returns the holder only when all three exist and
 * otherwise throws, naming the first missing one. The root must be an XUILinearLayout.
 */
package com.bridalix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridalix.app.R;
import com.bridalix.app.widget.RatioImageView;
import com.xuexiang.xui.widget.layout.XUILinearLayout;

public final class ItemTujianBinding implements ViewBinding {
  /**
   * Returned by getRoot; the object given to bind, cast to XUILinearLayout.
   */
  @NonNull
  private final XUILinearLayout rootView;

  @NonNull
  public final RatioImageView ivCover;

  @NonNull
  public final RatioImageView ivLevel;

  @NonNull
  public final TextView tvName;

  private ItemTujianBinding(@NonNull XUILinearLayout rootView, @NonNull RatioImageView ivCover,
      @NonNull RatioImageView ivLevel, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivLevel = ivLevel;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public XUILinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTujianBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not turned into layout params at
    // inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTujianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the inflated root that bind expects; the
    // parent, if given, only shapes layout params.
    View root = inflater.inflate(R.layout.item_tujian, parent, false);
    // Calling with true and a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTujianBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup reports its resource name.
    int id;
    // Each null breaks to the throw. For example, if iv_cover exists but iv_level does not, id
    // remains R.id.iv_level and tv_name is never looked up.
    missingId: {
      id = R.id.iv_cover;
      RatioImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_level;
      RatioImageView ivLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // All three lookups succeeded; the cast throws ClassCastException if the root is not an
      // XUILinearLayout.
      return new ItemTujianBinding((XUILinearLayout) rootView, ivCover, ivLevel, tvName);
    }
    // Turns the id of the failed lookup into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

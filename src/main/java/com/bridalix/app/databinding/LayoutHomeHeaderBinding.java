/*
 * Gives typed access to seven views of the home header layout: two RatioImageViews, one ImageView,
 * three LinearLayouts and a TabLayout. The inflate overloads inflate the layout and hand its root
 * to bind. bind looks each view up by id in a fixed order, stops at the first one that is absent
 * and throws with that id's resource name, and otherwise builds the object from the root and the
 * found views. The object only holds these references and keeps no other state.
 */
package com.bridalix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.bridalix.app.R;
import com.bridalix.app.widget.RatioImageView;

public final class LayoutHomeHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RatioImageView ivAd;

  @NonNull
  public final RatioImageView ivAppName;

  @NonNull
  public final ImageView ivCustomer;

  @NonNull
  public final LinearLayout llFunc1;

  @NonNull
  public final LinearLayout llFunc2;

  @NonNull
  public final LinearLayout llFunc3;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Called only from bind, after every lookup has succeeded, so no field of a constructed instance
   * is null.
   */
  private LayoutHomeHeaderBinding(@NonNull LinearLayout rootView, @NonNull RatioImageView ivAd,
      @NonNull RatioImageView ivAppName, @NonNull ImageView ivCustomer,
      @NonNull LinearLayout llFunc1, @NonNull LinearLayout llFunc2, @NonNull LinearLayout llFunc3,
      @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.ivAd = ivAd;
    this.ivAppName = ivAppName;
    this.ivCustomer = ivCustomer;
    this.llFunc1 = llFunc1;
    this.llFunc2 = llFunc2;
    this.llFunc3 = llFunc3;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment, so the root gets no layout params from
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; when attachToParent is true the root is added afterwards,
    // and parent must then be non-null or addView throws.
    View root = inflater.inflate(R.layout.layout_home_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeHeaderBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_ad;
      RatioImageView ivAd = ViewBindings.findChildViewById(rootView, id);
      if (ivAd == null) {
        break missingId;
      }

      id = R.id.iv_app_name;
      RatioImageView ivAppName = ViewBindings.findChildViewById(rootView, id);
      if (ivAppName == null) {
        break missingId;
      }

      id = R.id.iv_customer;
      ImageView ivCustomer = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomer == null) {
        break missingId;
      }

      id = R.id.ll_func1;
      LinearLayout llFunc1 = ViewBindings.findChildViewById(rootView, id);
      if (llFunc1 == null) {
        break missingId;
      }

      id = R.id.ll_func2;
      LinearLayout llFunc2 = ViewBindings.findChildViewById(rootView, id);
      if (llFunc2 == null) {
        break missingId;
      }

      id = R.id.ll_func3;
      LinearLayout llFunc3 = ViewBindings.findChildViewById(rootView, id);
      if (llFunc3 == null) {
        break missingId;
      }

      // Checked last: if iv_ad and tab_layout were both absent, the message would name iv_ad,
      // because the break happens at the first failure and later ids are never assigned.
      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; a different root type
      // fails here with ClassCastException rather than the missing-view message.
      return new LayoutHomeHeaderBinding((LinearLayout) rootView, ivAd, ivAppName, ivCustomer,
          llFunc1, llFunc2, llFunc3, tabLayout);
    }
    // getResourceName gives the full "package:id/name" form, so the message pinpoints which id was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

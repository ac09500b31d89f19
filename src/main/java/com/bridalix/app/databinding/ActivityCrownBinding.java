/*
 * Binds the views of the activity_crown layout. inflate builds the tree from that layout,
 * optionally adds it to a parent, then hands the root to bind, which finds nine required children
 * by ID and keeps them in final public fields. bind can also be called alone on a tree inflated
 * elsewhere, and each call yields a new binding over those views.
 */
package com.bridalix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.bridalix.app.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.alpha.XUIAlphaButton;

public final class ActivityCrownBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XUIAlphaButton btnGet;

  @NonNull
  public final XUIAlphaButton btnLevelUpRecord;

  @NonNull
  public final XUIAlphaButton btnPlayIntro;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TitleBar toolBar;

  @NonNull
  public final TextView tvCrown;

  @NonNull
  public final TextView tvMaterial;

  /**
   * Private, so bind is the only way to build an instance, and it passes a view for each field
   * only after every lookup has succeeded.
   */
  private ActivityCrownBinding(@NonNull LinearLayout rootView, @NonNull XUIAlphaButton btnGet,
      @NonNull XUIAlphaButton btnLevelUpRecord, @NonNull XUIAlphaButton btnPlayIntro,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TabLayout tabLayout, @NonNull TitleBar toolBar, @NonNull TextView tvCrown,
      @NonNull TextView tvMaterial) {
    this.rootView = rootView;
    this.btnGet = btnGet;
    this.btnLevelUpRecord = btnLevelUpRecord;
    this.btnPlayIntro = btnPlayIntro;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tabLayout = tabLayout;
    this.toolBar = toolBar;
    this.tvCrown = tvCrown;
    this.tvMaterial = tvMaterial;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCrownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCrownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching: a given parent then only supplies layout
    // parameters for the root, and the returned view is the layout's own top view rather than the
    // parent, which a true flag would return.
    View root = inflater.inflate(R.layout.activity_crown, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCrownBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Each step sets id before its lookup, so after any break id still holds the ID of the view
    // that was not found.
    missingId: {
      // The lookup order fixes which ID is reported when several views are absent; reordering
      // changes only the error message, not a successful result.
      id = R.id.btn_get;
      XUIAlphaButton btnGet = ViewBindings.findChildViewById(rootView, id);
      if (btnGet == null) {
        break missingId;
      }

      id = R.id.btn_level_up_record;
      XUIAlphaButton btnLevelUpRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnLevelUpRecord == null) {
        break missingId;
      }

      id = R.id.btn_play_intro;
      XUIAlphaButton btnPlayIntro = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayIntro == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolBar;
      TitleBar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_crown;
      TextView tvCrown = ViewBindings.findChildViewById(rootView, id);
      if (tvCrown == null) {
        break missingId;
      }

      id = R.id.tv_material;
      TextView tvMaterial = ViewBindings.findChildViewById(rootView, id);
      if (tvMaterial == null) {
        break missingId;
      }

      // Reached once all nine lookups succeed; the cast needs the root to be a LinearLayout and
      // throws ClassCastException for any other root type.
      return new ActivityCrownBinding((LinearLayout) rootView, btnGet, btnLevelUpRecord,
          btnPlayIntro, recyclerView, refreshLayout, tabLayout, toolBar, tvCrown, tvMaterial);
    }
    // The name has the form package:id/entry. If both tv_crown and tv_material are absent, only
    // com.bridalix.app:id/tv_crown is reported, because the checks stop at the first gap.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends in this exception instead of a null field, so a caller never receives a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Collects five views from the activity_score_record layout: a frame, a list, a refresh layout, a
 * title bar and a text label. inflate creates the tree and passes it to bind, and bind may also be
 * called on a tree inflated elsewhere. bind checks each id in turn, starting with fl_type, and
 * hands the views to the private constructor only when all are found.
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

import com.bridalix.app.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.layout.XUIFrameLayout;

/**
 * Holds the views of R.layout.activity_score_record; bind sets every field once and none is ever
 * null.
 */
public final class ActivityScoreRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XUIFrameLayout flType;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TitleBar toolBar;

  @NonNull
  public final TextView tvType;

  private ActivityScoreRecordBinding(@NonNull LinearLayout rootView, @NonNull XUIFrameLayout flType,
      @NonNull RecyclerView recyclerview, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TitleBar toolBar, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.flType = flType;
    this.recyclerview = recyclerview;
    this.refreshLayout = refreshLayout;
    this.toolBar = toolBar;
    this.tvType = tvType;
  }

  /**
   * Returns the same LinearLayout that bind received, typed so no cast is needed.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater drops the root element's layout attributes, so the view gets
   * its params when it is later added to a container.
   */
  @NonNull
  public static ActivityScoreRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScoreRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here even when attaching, so the return value is the inflated root rather
    // than the parent.
    View root = inflater.inflate(R.layout.activity_score_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScoreRecordBinding bind(@NonNull View rootView) {
    // id holds the last id looked up, so the exception below names the first missing view.
    int id;
    // A null from any lookup breaks out of the block to the throw, and later ids are then not
    // checked. Example: if tv_type is missing but all others exist, four lookups succeed and the
    // error names tv_type.
    missingId: {
      id = R.id.fl_type;
      XUIFrameLayout flType = ViewBindings.findChildViewById(rootView, id);
      if (flType == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.toolBar;
      TitleBar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast needs the root to be a LinearLayout.
      return new ActivityScoreRecordBinding((LinearLayout) rootView, flType, recyclerview,
          refreshLayout, toolBar, tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

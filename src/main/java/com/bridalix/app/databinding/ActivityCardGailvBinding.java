/*
 * Binds the activity_card_gailv layout, a LinearLayout root with a TitleBar and five TextViews
 * named by level. inflate creates the tree and delegates to bind, which resolves the TitleBar and
 * the five TextViews by ID before calling the private constructor. The root is stored twice, once
 * privately for getRoot and once as the public root field.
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
import com.xuexiang.xui.widget.actionbar.TitleBar;

public final class ActivityCardGailvBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same LinearLayout object as rootView; no separate lookup produces it.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TitleBar toolBar;

  @NonNull
  public final TextView tvLevel1Rate;

  @NonNull
  public final TextView tvLevel2Rate;

  @NonNull
  public final TextView tvLevel3Rate;

  @NonNull
  public final TextView tvLevel4Rate;

  @NonNull
  public final TextView tvLevel5Rate;

  private ActivityCardGailvBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout root,
      @NonNull TitleBar toolBar, @NonNull TextView tvLevel1Rate, @NonNull TextView tvLevel2Rate,
      @NonNull TextView tvLevel3Rate, @NonNull TextView tvLevel4Rate,
      @NonNull TextView tvLevel5Rate) {
    this.rootView = rootView;
    this.root = root;
    this.toolBar = toolBar;
    this.tvLevel1Rate = tvLevel1Rate;
    this.tvLevel2Rate = tvLevel2Rate;
    this.tvLevel3Rate = tvLevel3Rate;
    this.tvLevel4Rate = tvLevel4Rate;
    this.tvLevel5Rate = tvLevel5Rate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCardGailvBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the returned root still has to be added to a container by the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCardGailvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the parent shape the root's layout parameters while
    // inflate returns the layout root.
    View root = inflater.inflate(R.layout.activity_card_gailv, parent, false);
    if (attachToParent) {
      // parent must be non-null here, or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCardGailvBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // Cast before any lookup: a root that is not a LinearLayout fails with ClassCastException
      // ahead of every missing-view check.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.toolBar;
      TitleBar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // The five rate lookups run from level 1 to level 5; if tv_level3_rate and tv_level5_rate
      // are both missing, the message names tv_level3_rate.
      id = R.id.tv_level1_rate;
      TextView tvLevel1Rate = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel1Rate == null) {
        break missingId;
      }

      id = R.id.tv_level2_rate;
      TextView tvLevel2Rate = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel2Rate == null) {
        break missingId;
      }

      id = R.id.tv_level3_rate;
      TextView tvLevel3Rate = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel3Rate == null) {
        break missingId;
      }

      id = R.id.tv_level4_rate;
      TextView tvLevel4Rate = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel4Rate == null) {
        break missingId;
      }

      id = R.id.tv_level5_rate;
      TextView tvLevel5Rate = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel5Rate == null) {
        break missingId;
      }

      return new ActivityCardGailvBinding((LinearLayout) rootView, root, toolBar, tvLevel1Rate,
          tvLevel2Rate, tvLevel3Rate, tvLevel4Rate, tvLevel5Rate);
    }
    // Turns the int ID left by the failed check into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

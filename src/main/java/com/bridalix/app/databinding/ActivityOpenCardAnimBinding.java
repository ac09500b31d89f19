/*
 * Binds the activity_open_card_anim layout to three typed fields: an XUIAlphaButton, a
 * RecyclerView and a TextView. inflate builds the tree and passes it to bind. bind looks up each
 * child by ID and returns a binding only when all three are found; otherwise it throws a
 * NullPointerException with the missing ID's name.
 */
package com.bridalix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridalix.app.R;
import com.xuexiang.xui.widget.alpha.XUIAlphaButton;

public final class ActivityOpenCardAnimBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final XUIAlphaButton btnSkip;

  @NonNull
  public final RecyclerView recyclerViewAnim;

  @NonNull
  public final TextView tvTotal;

  /**
   * Private, and bind is the only caller, after all three lookups pass.
   */
  private ActivityOpenCardAnimBinding(@NonNull FrameLayout rootView,
      @NonNull XUIAlphaButton btnSkip, @NonNull RecyclerView recyclerViewAnim,
      @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.btnSkip = btnSkip;
    this.recyclerViewAnim = recyclerViewAnim;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOpenCardAnimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout params only. With attachToParent true it must be non-null, since
   * addView is called on it.
   */
  @NonNull
  public static ActivityOpenCardAnimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_open_card_anim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run btn_skip, recycler_view_anim, tv_total in that order. If both btn_skip and
   * tv_total are absent, only btn_skip is named.
   */
  @NonNull
  public static ActivityOpenCardAnimBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its ID so the error can name it.
    int id;
    missingId: {
      id = R.id.btn_skip;
      XUIAlphaButton btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.recycler_view_anim;
      RecyclerView recyclerViewAnim = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewAnim == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // rootView is cast to FrameLayout, matching getRoot's return type.
      return new ActivityOpenCardAnimBinding((FrameLayout) rootView, btnSkip, recyclerViewAnim,
          tvTotal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

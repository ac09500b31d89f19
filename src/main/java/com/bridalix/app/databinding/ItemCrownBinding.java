/*
 * Binds the item_crown layout, a LinearLayout root with two XUIAlphaButton children and one
 * TextView, to typed fields. The inflate overloads produce the view tree and pass it to bind. bind
 * finds each child in a fixed order and either builds the instance or throws for the first child
 * it cannot find.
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
import com.xuexiang.xui.widget.alpha.XUIAlphaButton;

public final class ItemCrownBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XUIAlphaButton btnGive;

  @NonNull
  public final XUIAlphaButton btnLevelUp;

  @NonNull
  public final TextView tvLevel;

  private ItemCrownBinding(@NonNull LinearLayout rootView, @NonNull XUIAlphaButton btnGive,
      @NonNull XUIAlphaButton btnLevelUp, @NonNull TextView tvLevel) {
    this.rootView = rootView;
    this.btnGive = btnGive;
    this.btnLevelUp = btnLevelUp;
    this.tvLevel = tvLevel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCrownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCrownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When given, parent only supplies layout params here. It is joined below only if
    // attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.item_crown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCrownBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run btn_give, then btn_level_up, then tv_level; that order decides which id the
      // exception reports when several are absent.
      id = R.id.btn_give;
      XUIAlphaButton btnGive = ViewBindings.findChildViewById(rootView, id);
      if (btnGive == null) {
        break missingId;
      }

      id = R.id.btn_level_up;
      XUIAlphaButton btnLevelUp = ViewBindings.findChildViewById(rootView, id);
      if (btnLevelUp == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a root that holds all three children but
      // is not a LinearLayout fails with ClassCastException instead.
      return new ItemCrownBinding((LinearLayout) rootView, btnGive, btnLevelUp, tvLevel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a view inflated from item_standard_color, exposing its root layout and one name text view.
 * inflate creates the root and passes it to bind. bind treats the root itself as the ll_root field
 * and looks up only tv_name beneath it. The root must be an XUILinearLayout.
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
import com.xuexiang.xui.widget.layout.XUILinearLayout;

public final class ItemStandardColorBinding implements ViewBinding {
  /**
   * Holds the same object as llRoot, since bind passes the root for both.
   */
  @NonNull
  private final XUILinearLayout rootView;

  @NonNull
  public final XUILinearLayout llRoot;

  @NonNull
  public final TextView tvName;

  private ItemStandardColorBinding(@NonNull XUILinearLayout rootView,
      @NonNull XUILinearLayout llRoot, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public XUILinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStandardColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStandardColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the inflated root; attaching, when asked for, happens on the
    // following line.
    View root = inflater.inflate(R.layout.item_standard_color, parent, false);
    // Requires a non-null parent when the flag is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStandardColorBinding bind(@NonNull View rootView) {
    // The root view itself is the ll_root layout.
    XUILinearLayout llRoot = (XUILinearLayout) rootView;
    // Holds the id being searched so the throw below can name it.
    int id;
    // tv_name is the only lookup; a null result skips the constructor and reaches the throw.
    missingId: {
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemStandardColorBinding((XUILinearLayout) rootView, llRoot, tvName);
    }
    // Runs only when tv_name is not found under the root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

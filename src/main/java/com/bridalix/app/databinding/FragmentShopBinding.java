/*
 * Wraps fragment_shop: a LinearLayout root holding a search text view, a list, a refresh container
 * and an included header that gets its own LayoutShopHeaderBinding. bind finds the header view,
 * hands it to LayoutShopHeaderBinding.bind, then finds the other children. A binding is returned
 * only if all of them were found.
 */
package com.bridalix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridalix.app.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentShopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding rather than a plain view: callers reach the header's children through this
   * object's own fields.
   */
  @NonNull
  public final LayoutShopHeaderBinding layoutShopHeader;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final AppCompatTextView tvSearch;

  private FragmentShopBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutShopHeaderBinding layoutShopHeader, @NonNull RecyclerView recyclerview,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull AppCompatTextView tvSearch) {
    this.rootView = rootView;
    this.layoutShopHeader = layoutShopHeader;
    this.recyclerview = recyclerview;
    this.refreshLayout = refreshLayout;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so nothing is attached and no parent layout parameters
    // apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other layouts, attaching is a separate addView, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShopBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookup order is layout_shop_header, recyclerview, refreshLayout, tv_search; the
    // exception names the first missing one, so a layout lacking both the header and the search
    // view reports only the header.
    missingId: {
      id = R.id.layout_shop_header;
      View layoutShopHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutShopHeader == null) {
        break missingId;
      }
      // Runs before the other lookups, so if the header's own bind throws, recyclerview,
      // refreshLayout and tv_search are never checked.
      LayoutShopHeaderBinding binding_layoutShopHeader = LayoutShopHeaderBinding.bind(layoutShopHeader);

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

      id = R.id.tv_search;
      AppCompatTextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // The root cast comes last, after all four children are resolved, so a wrong root type shows
      // up only once the children are all present.
      return new FragmentShopBinding((LinearLayout) rootView, binding_layoutShopHeader, recyclerview,
          refreshLayout, tvSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

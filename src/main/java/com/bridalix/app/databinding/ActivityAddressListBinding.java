/*
 * Binds the activity_address_list layout to typed fields for its two buttons, list, title bar and
 * top layout. inflate creates the view tree and passes it to bind, which resolves each child by id
 * in a fixed order and either builds the binding or throws for the first id it cannot find. Once
 * built, the binding only hands out the same view references, with getRoot returning the top
 * LinearLayout.
 */
package com.bridalix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridalix.app.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.alpha.XUIAlphaButton;

public final class ActivityAddressListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XUIAlphaButton btnAdd;

  @NonNull
  public final XUIAlphaButton btnManage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TitleBar toolBar;

  private ActivityAddressListBinding(@NonNull LinearLayout rootView,
      @NonNull XUIAlphaButton btnAdd, @NonNull XUIAlphaButton btnManage,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout root, @NonNull TitleBar toolBar) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnManage = btnManage;
    this.recyclerView = recyclerView;
    this.root = root;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddressListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the layout root instead of parent,
    // while parent still supplies layout params; a true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_address_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddressListBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first stores its id in id, so breaking out of this block leaves id at the first
    // missing view. With both buttons absent, only btn_add is reported, because it is checked
    // first.
    missingId: {
      id = R.id.btn_add;
      XUIAlphaButton btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_manage;
      XUIAlphaButton btnManage = ViewBindings.findChildViewById(rootView, id);
      if (btnManage == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // root is the same LinearLayout as rootView, exposed under its layout id; no lookup is
      // needed, and a non-LinearLayout root fails this cast.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.toolBar;
      TitleBar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      return new ActivityAddressListBinding((LinearLayout) rootView, btnAdd, btnManage,
          recyclerView, root, toolBar);
    }
    // Turns the int id into its resource name for the message, for example
    // "com.bridalix.app:id/btn_manage".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_config layout, a LinearLayout root with an exit button, four XItemView rows
 * and a TitleBar. inflate creates the tree and calls bind. bind finds all six children by ID
 * before constructing, so it either returns a fully populated binding or throws.
 */
package com.bridalix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridalix.app.R;
import com.bridalix.app.widget.XButton;
import com.bridalix.app.widget.XItemView;
import com.xuexiang.xui.widget.actionbar.TitleBar;

public final class ActivityConfigBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XButton btnExit;

  /**
   * Four rows of the XItemView type, each found by its own ID in bind.
   */
  @NonNull
  public final XItemView itemAbout;

  @NonNull
  public final XItemView itemContract;

  @NonNull
  public final XItemView itemDel;

  @NonNull
  public final XItemView itemPrivate;

  @NonNull
  public final TitleBar toolBar;

  private ActivityConfigBinding(@NonNull LinearLayout rootView, @NonNull XButton btnExit,
      @NonNull XItemView itemAbout, @NonNull XItemView itemContract, @NonNull XItemView itemDel,
      @NonNull XItemView itemPrivate, @NonNull TitleBar toolBar) {
    this.rootView = rootView;
    this.btnExit = btnExit;
    this.itemAbout = itemAbout;
    this.itemContract = itemContract;
    this.itemDel = itemDel;
    this.itemPrivate = itemPrivate;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false so that the layout root is returned; a non-null parent only
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_config, parent, false);
    if (attachToParent) {
      // parent cannot be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfigBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // Checks run from btn_exit through toolBar; if item_del and toolBar are both missing,
      // item_del is the one reported.
      id = R.id.btn_exit;
      XButton btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.item_about;
      XItemView itemAbout = ViewBindings.findChildViewById(rootView, id);
      if (itemAbout == null) {
        break missingId;
      }

      id = R.id.item_contract;
      XItemView itemContract = ViewBindings.findChildViewById(rootView, id);
      if (itemContract == null) {
        break missingId;
      }

      id = R.id.item_del;
      XItemView itemDel = ViewBindings.findChildViewById(rootView, id);
      if (itemDel == null) {
        break missingId;
      }

      id = R.id.item_private;
      XItemView itemPrivate = ViewBindings.findChildViewById(rootView, id);
      if (itemPrivate == null) {
        break missingId;
      }

      id = R.id.toolBar;
      TitleBar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // Built only after all six lookups pass; the root cast assumes a LinearLayout.
      return new ActivityConfigBinding((LinearLayout) rootView, btnExit, itemAbout, itemContract,
          itemDel, itemPrivate, toolBar);
    }
    // Converts the failing int ID into its resource name so that the exception names the view, not
    // just a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the icon, message badge and title text of the bottomtab_item_normal layout to typed
 * fields. As in the icon-only tab item, inflate adds the layout's views to the given parent and
 * binds against that parent. getRoot therefore returns the caller's own container rather than a
 * new view.
 */
package com.bridalix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridalix.app.R;
import com.bridalix.app.widget.pagerbottomtabstrip.internal.RoundMessageView;

public final class BottomtabItemNormalBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RoundMessageView messages;

  @NonNull
  public final TextView title;

  private BottomtabItemNormalBinding(@NonNull View rootView, @NonNull ImageView icon,
      @NonNull RoundMessageView messages, @NonNull TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.messages = messages;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomtabItemNormalBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.bottomtab_item_normal, parent);
    return bind(parent);
  }

  @NonNull
  public static BottomtabItemNormalBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order icon, messages, title and stop at the first miss. If both messages
    // and title are absent, only messages is reported, because its break comes first.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.messages;
      RoundMessageView messages = ViewBindings.findChildViewById(rootView, id);
      if (messages == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new BottomtabItemNormalBinding(rootView, icon, messages, title);
    }
    // getResourceName turns the int id into its package:type/entry name, for example
    // com.bridalix.app:id/title, so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

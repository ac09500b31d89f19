/*
 * Binds the tip item layout box_layout_item_tip: an XUILinearLayout root with a header image, a
 * content image and a content text. The inflate overloads create the root detached and may then
 * add it to a parent. bind finds the three children in order and throws a NullPointerException
 * naming the first id that is absent.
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
import com.xuexiang.xui.widget.imageview.RadiusImageView;
import com.xuexiang.xui.widget.layout.XUILinearLayout;

public final class BoxLayoutItemTipBinding implements ViewBinding {
  @NonNull
  private final XUILinearLayout rootView;

  @NonNull
  public final RadiusImageView ivHeader;

  @NonNull
  public final RadiusImageView ivImg;

  @NonNull
  public final TextView tvContent;

  private BoxLayoutItemTipBinding(@NonNull XUILinearLayout rootView,
      @NonNull RadiusImageView ivHeader, @NonNull RadiusImageView ivImg,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.ivHeader = ivHeader;
    this.ivImg = ivImg;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public XUILinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BoxLayoutItemTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoxLayoutItemTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the view by hand below means bind always
    // receives the new root. A null parent with attachToParent true ends in a NullPointerException
    // from addView.
    View root = inflater.inflate(R.layout.box_layout_item_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoxLayoutItemTipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Both image views must be RadiusImageView. The lookup is generic, so a view of another type
      // under this id shows up as a ClassCastException at this assignment.
      id = R.id.iv_header;
      RadiusImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.iv_img;
      RadiusImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new BoxLayoutItemTipBinding((XUILinearLayout) rootView, ivHeader, ivImg, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

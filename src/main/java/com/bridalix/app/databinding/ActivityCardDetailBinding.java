/*
 * Binds the activity_card_detail layout, whose FrameLayout root carries four alpha buttons, four
 * RatioImageViews, a LinearLayout, a TitleBar and two nested bindings for included layouts.
 * Creation goes from inflate to bind to the private constructor, and bind can also take a tree
 * that is already inflated. Twelve children are looked up in a fixed order. The first one absent
 * stops the whole bind with an exception naming that ID, so callers never receive a half-filled
 * binding.
 */
package com.bridalix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridalix.app.R;
import com.bridalix.app.widget.RatioImageView;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.alpha.XUIAlphaButton;

public final class ActivityCardDetailBinding implements ViewBinding {
  /**
   * Same object that bind received, exposed only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final XUIAlphaButton btnGoGailv;

  @NonNull
  public final XUIAlphaButton btnGoTujian;

  @NonNull
  public final XUIAlphaButton btnOpen;

  @NonNull
  public final XUIAlphaButton btnOpenRecord;

  @NonNull
  public final RatioImageView ivBg;

  @NonNull
  public final RatioImageView ivCover;

  @NonNull
  public final RatioImageView ivCoverBottom;

  @NonNull
  public final RatioImageView ivCoverTop;

  /**
   * Nested bindings; the inner views of the included layouts are reached through them, not through
   * fields of this class.
   */
  @NonNull
  public final LayoutBoxDetailBottomOpenBinding layoutBottomOpen;

  @NonNull
  public final LayoutBoxOpenRecordBinding layoutOpenRecord;

  @NonNull
  public final LinearLayout llCover;

  @NonNull
  public final TitleBar toolBar;

  private ActivityCardDetailBinding(@NonNull FrameLayout rootView,
      @NonNull XUIAlphaButton btnGoGailv, @NonNull XUIAlphaButton btnGoTujian,
      @NonNull XUIAlphaButton btnOpen, @NonNull XUIAlphaButton btnOpenRecord,
      @NonNull RatioImageView ivBg, @NonNull RatioImageView ivCover,
      @NonNull RatioImageView ivCoverBottom, @NonNull RatioImageView ivCoverTop,
      @NonNull LayoutBoxDetailBottomOpenBinding layoutBottomOpen,
      @NonNull LayoutBoxOpenRecordBinding layoutOpenRecord, @NonNull LinearLayout llCover,
      @NonNull TitleBar toolBar) {
    this.rootView = rootView;
    this.btnGoGailv = btnGoGailv;
    this.btnGoTujian = btnGoTujian;
    this.btnOpen = btnOpen;
    this.btnOpenRecord = btnOpenRecord;
    this.ivBg = ivBg;
    this.ivCover = ivCover;
    this.ivCoverBottom = ivCoverBottom;
    this.ivCoverTop = ivCoverTop;
    this.layoutBottomOpen = layoutBottomOpen;
    this.layoutOpenRecord = layoutOpenRecord;
    this.llCover = llCover;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCardDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree; the caller places getRoot into a window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only for the root's layout parameters; attaching happens
    // separately below so that bind gets the layout's own root.
    View root = inflater.inflate(R.layout.activity_card_detail, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCardDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // Order matters for reporting: if both btn_open and iv_cover are missing, only btn_open is
      // named, since it is checked first.
      id = R.id.btn_go_gailv;
      XUIAlphaButton btnGoGailv = ViewBindings.findChildViewById(rootView, id);
      if (btnGoGailv == null) {
        break missingId;
      }

      id = R.id.btn_go_tujian;
      XUIAlphaButton btnGoTujian = ViewBindings.findChildViewById(rootView, id);
      if (btnGoTujian == null) {
        break missingId;
      }

      id = R.id.btn_open;
      XUIAlphaButton btnOpen = ViewBindings.findChildViewById(rootView, id);
      if (btnOpen == null) {
        break missingId;
      }

      id = R.id.btn_open_record;
      XUIAlphaButton btnOpenRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenRecord == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      RatioImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      RatioImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_cover_bottom;
      RatioImageView ivCoverBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverBottom == null) {
        break missingId;
      }

      id = R.id.iv_cover_top;
      RatioImageView ivCoverTop = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverTop == null) {
        break missingId;
      }

      id = R.id.layout_bottom_open;
      View layoutBottomOpen = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomOpen == null) {
        break missingId;
      }
      // The view at layout_bottom_open is passed to the nested binding's bind before the next
      // lookup runs.
      LayoutBoxDetailBottomOpenBinding binding_layoutBottomOpen = LayoutBoxDetailBottomOpenBinding.bind(layoutBottomOpen);

      id = R.id.layout_open_record;
      View layoutOpenRecord = ViewBindings.findChildViewById(rootView, id);
      if (layoutOpenRecord == null) {
        break missingId;
      }
      // Same step for the view at layout_open_record.
      LayoutBoxOpenRecordBinding binding_layoutOpenRecord = LayoutBoxOpenRecordBinding.bind(layoutOpenRecord);

      id = R.id.ll_cover;
      LinearLayout llCover = ViewBindings.findChildViewById(rootView, id);
      if (llCover == null) {
        break missingId;
      }

      id = R.id.toolBar;
      TitleBar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed; the cast to FrameLayout assumes the layout
      // root is one.
      return new ActivityCardDetailBinding((FrameLayout) rootView, btnGoGailv, btnGoTujian, btnOpen,
          btnOpenRecord, ivBg, ivCover, ivCoverBottom, ivCoverTop, binding_layoutBottomOpen,
          binding_layoutOpenRecord, llCover, toolBar);
    }
    // Builds the message from the ID that failed, as a full resource name rather than the raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

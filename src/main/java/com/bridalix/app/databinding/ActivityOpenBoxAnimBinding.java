/*
 * Binds the activity_open_box_anim layout to typed fields, including two RecyclerViews and an
 * included layout exposed as its own LayoutAnimBaoGoodsBinding. inflate builds the tree and passes
 * it to bind. bind finds each child by ID, turns the layout_bao view into the nested binding, and
 * only then calls the private constructor. A missing child ends in a NullPointerException naming
 * its ID.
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
import com.bridalix.app.widget.RatioImageView;
import com.xuexiang.xui.widget.alpha.XUIAlphaButton;

public final class ActivityOpenBoxAnimBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final XUIAlphaButton btnSkip;

  @NonNull
  public final RatioImageView ivBottom;

  /**
   * Holds a nested binding, not a View. The included layout's views are reached through it, for
   * example layoutBao.getRoot().
   */
  @NonNull
  public final LayoutAnimBaoGoodsBinding layoutBao;

  @NonNull
  public final RecyclerView recyclerViewAnim;

  @NonNull
  public final RecyclerView recyclerViewGoods;

  @NonNull
  public final TextView tvBaoText;

  private ActivityOpenBoxAnimBinding(@NonNull FrameLayout rootView,
      @NonNull XUIAlphaButton btnSkip, @NonNull RatioImageView ivBottom,
      @NonNull LayoutAnimBaoGoodsBinding layoutBao, @NonNull RecyclerView recyclerViewAnim,
      @NonNull RecyclerView recyclerViewGoods, @NonNull TextView tvBaoText) {
    this.rootView = rootView;
    this.btnSkip = btnSkip;
    this.ivBottom = ivBottom;
    this.layoutBao = layoutBao;
    this.recyclerViewAnim = recyclerViewAnim;
    this.recyclerViewGoods = recyclerViewGoods;
    this.tvBaoText = tvBaoText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOpenBoxAnimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpenBoxAnimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the result the layout's root, which bind then casts to FrameLayout.
    View root = inflater.inflate(R.layout.activity_open_box_anim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpenBoxAnimBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its ID so the error can name it.
    int id;
    missingId: {
      id = R.id.btn_skip;
      XUIAlphaButton btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.iv_bottom;
      RatioImageView ivBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivBottom == null) {
        break missingId;
      }

      id = R.id.layout_bao;
      // Looked up as a plain View; typed access to it comes from the nested bind below.
      View layoutBao = ViewBindings.findChildViewById(rootView, id);
      if (layoutBao == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so this nested binding is built even when a later ID
      // turns out to be missing.
      LayoutAnimBaoGoodsBinding binding_layoutBao = LayoutAnimBaoGoodsBinding.bind(layoutBao);

      id = R.id.recycler_view_anim;
      RecyclerView recyclerViewAnim = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewAnim == null) {
        break missingId;
      }

      id = R.id.recycler_view_goods;
      RecyclerView recyclerViewGoods = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewGoods == null) {
        break missingId;
      }

      id = R.id.tv_bao_text;
      TextView tvBaoText = ViewBindings.findChildViewById(rootView, id);
      if (tvBaoText == null) {
        break missingId;
      }

      // All six children are non-null here, the nested binding among them.
      return new ActivityOpenBoxAnimBinding((FrameLayout) rootView, btnSkip, ivBottom,
          binding_layoutBao, recyclerViewAnim, recyclerViewGoods, tvBaoText);
    }
    // id names the failed lookup, which may be layout_bao itself when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

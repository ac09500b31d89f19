/*
 * Binds the layout_buy_bottom layout, whose root is an XUILinearLayout, to eleven typed child
 * fields. These include a buy button, add and cut image views, an image, two PriceView instances,
 * a RecyclerView and three TextViews. inflate inflates the layout without attaching it, optionally
 * attaches it, and hands the root to bind. bind resolves every child by id in a fixed order and
 * throws at the first one missing. The private constructor runs only after all lookups succeed, so
 * every public field is non-null for the life of the binding.
 */
package com.bridalix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridalix.app.R;
import com.bridalix.app.widget.PriceView;
import com.bridalix.app.widget.RatioImageView;
import com.bridalix.app.widget.XButton;
import com.xuexiang.xui.widget.layout.XUILinearLayout;

public final class LayoutBuyBottomBinding implements ViewBinding {
  /**
   * bind casts the root to XUILinearLayout, so the layout's outermost element must be that class
   * or a subclass.
   */
  @NonNull
  private final XUILinearLayout rootView;

  @NonNull
  public final XButton btnBuy;

  /**
   * Here iv_add is a plain ImageView, whereas LayoutBoxDetailBottomOpenBinding types the same id
   * as XUIAlphaButton. Each binding checks the type against its own layout only.
   */
  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivCut;

  @NonNull
  public final RatioImageView ivImg;

  @NonNull
  public final ImageView ivLevel;

  /**
   * Two views share the PriceView type: price_view and price_view_total. They are told apart only
   * by id, so passing them to the constructor in swapped order would still compile.
   */
  @NonNull
  public final PriceView priceView;

  @NonNull
  public final PriceView priceViewTotal;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStandards;

  /**
   * Arguments are positional and several share a type (three ImageViews, two PriceViews, three
   * TextViews). Their order must match the parameter list exactly.
   */
  private LayoutBuyBottomBinding(@NonNull XUILinearLayout rootView, @NonNull XButton btnBuy,
      @NonNull ImageView ivAdd, @NonNull ImageView ivCut, @NonNull RatioImageView ivImg,
      @NonNull ImageView ivLevel, @NonNull PriceView priceView, @NonNull PriceView priceViewTotal,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvCount, @NonNull TextView tvName,
      @NonNull TextView tvStandards) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.ivAdd = ivAdd;
    this.ivCut = ivCut;
    this.ivImg = ivImg;
    this.ivLevel = ivLevel;
    this.priceView = priceView;
    this.priceViewTotal = priceViewTotal;
    this.recyclerView = recyclerView;
    this.tvCount = tvCount;
    this.tvName = tvName;
    this.tvStandards = tvStandards;
  }

  @Override
  @NonNull
  public XUILinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBuyBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBuyBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root itself, not the parent, so bind receives the view
    // that contains the ids.
    View root = inflater.inflate(R.layout.layout_buy_bottom, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers attaching must pass a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBuyBottomBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Example: if btn_buy, iv_add and iv_cut resolve but iv_img is absent, id stays R.id.iv_img
    // after the break. None of the seven remaining lookups run, and the exception names iv_img.
    missingId: {
      id = R.id.btn_buy;
      XButton btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_cut;
      ImageView ivCut = ViewBindings.findChildViewById(rootView, id);
      if (ivCut == null) {
        break missingId;
      }

      id = R.id.iv_img;
      RatioImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_level;
      ImageView ivLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.id.price_view;
      PriceView priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      id = R.id.price_view_total;
      PriceView priceViewTotal = ViewBindings.findChildViewById(rootView, id);
      if (priceViewTotal == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_standards;
      TextView tvStandards = ViewBindings.findChildViewById(rootView, id);
      if (tvStandards == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed. The cast fails with ClassCastException if
      // the root is not an XUILinearLayout.
      return new LayoutBuyBottomBinding((XUILinearLayout) rootView, btnBuy, ivAdd, ivCut, ivImg,
          ivLevel, priceView, priceViewTotal, recyclerView, tvCount, tvName, tvStandards);
    }
    // getResourceName produces the full package:type/entry name of the missing id for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

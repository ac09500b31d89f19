/*
 * Binds the views of the layout_box_detail_bottom_open layout to typed public fields, so callers
 * can reach each view without looking it up again. Either inflate overload inflates the layout and
 * passes its root to bind. bind looks up thirty-six required children by id and stops at the first
 * missing one with a NullPointerException that names it. Only when every lookup succeeds does bind
 * call the private constructor, so each field of a returned instance is non-null and never
 * reassigned. getRoot returns the FrameLayout root for the caller to display or attach.
 */
package com.bridalix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridalix.app.R;
import com.bridalix.app.widget.RatioImageView;
import com.bridalix.app.widget.XButton;
import com.xuexiang.xui.widget.alpha.XUIAlphaButton;
import com.xuexiang.xui.widget.textview.autofit.AutoFitTextView;

/**
 * Implements ViewBinding, so code that accepts any binding can still reach the root through
 * getRoot.
 */
public final class LayoutBoxDetailBottomOpenBinding implements ViewBinding {
  /**
   * The top view of the inflated layout. bind casts it to FrameLayout, so the layout's outermost
   * element must be a FrameLayout or a subclass.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found under R.id.btn_buy. LayoutBuyBottomBinding uses the same id, but each bind searches only
   * the root it is given, so the two layouts never pick up each other's view.
   */
  @NonNull
  public final XButton btnBuy;

  @NonNull
  public final CheckBox cbAgreement;

  @NonNull
  public final CheckBox cbAnim1;

  @NonNull
  public final CheckBox cbAnim2;

  @NonNull
  public final CheckBox cbAnim3;

  @NonNull
  public final CheckBox cbBalanceDikou;

  @NonNull
  public final CheckBox cbDikou;

  /**
   * Typed as XUIAlphaButton here, while LayoutBuyBottomBinding types the same iv_add id as
   * ImageView. The type is checked when bind assigns the lookup result, so changing the element in
   * the layout also means changing this field, or bind throws ClassCastException.
   */
  @NonNull
  public final XUIAlphaButton ivAdd;

  @NonNull
  public final RatioImageView ivBaoFire;

  @NonNull
  public final RatioImageView ivCover;

  @NonNull
  public final XUIAlphaButton ivCut;

  /**
   * Declared as a plain View, so the lookup accepts any element type carrying the layout_mask id.
   */
  @NonNull
  public final View layoutMask;

  @NonNull
  public final LinearLayout llAnim1;

  @NonNull
  public final LinearLayout llAnim2;

  @NonNull
  public final LinearLayout llAnim3;

  @NonNull
  public final LinearLayout llBalanceDikou;

  @NonNull
  public final LinearLayout llBao;

  @NonNull
  public final LinearLayout llDikou;

  @NonNull
  public final LinearLayout llRedPack;

  @NonNull
  public final LinearLayout llTotal;

  /**
   * This field holds the LinearLayout whose id is R.id.parent. It is unrelated to the ViewGroup
   * parameter named parent in inflate.
   */
  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvBalanceDikouLeft;

  @NonNull
  public final TextView tvBaoProgress;

  @NonNull
  public final TextView tvBaoTimer;

  @NonNull
  public final TextView tvBoxDesc;

  /**
   * bind requires this element to be an AutoFitTextView or a subclass of it, not just any
   * TextView.
   */
  @NonNull
  public final AutoFitTextView tvBoxName;

  @NonNull
  public final TextView tvChannelPlus;

  @NonNull
  public final TextView tvCheckAgreement;

  @NonNull
  public final TextView tvDikouLeft;

  @NonNull
  public final TextView tvFinalPrice;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRedPacket;

  @NonNull
  public final TextView tvTotalPrice;

  /**
   * Private, so bind is the only way to obtain an instance, and only after all lookups succeed.
   * Parameters are positional and many share a type (thirteen plain TextViews, for example), so
   * swapping two same-typed arguments still compiles but wires fields to the wrong views.
   */
  private LayoutBoxDetailBottomOpenBinding(@NonNull FrameLayout rootView, @NonNull XButton btnBuy,
      @NonNull CheckBox cbAgreement, @NonNull CheckBox cbAnim1, @NonNull CheckBox cbAnim2,
      @NonNull CheckBox cbAnim3, @NonNull CheckBox cbBalanceDikou, @NonNull CheckBox cbDikou,
      @NonNull XUIAlphaButton ivAdd, @NonNull RatioImageView ivBaoFire,
      @NonNull RatioImageView ivCover, @NonNull XUIAlphaButton ivCut, @NonNull View layoutMask,
      @NonNull LinearLayout llAnim1, @NonNull LinearLayout llAnim2, @NonNull LinearLayout llAnim3,
      @NonNull LinearLayout llBalanceDikou, @NonNull LinearLayout llBao,
      @NonNull LinearLayout llDikou, @NonNull LinearLayout llRedPack,
      @NonNull LinearLayout llTotal, @NonNull LinearLayout parent, @NonNull ProgressBar progressBar,
      @NonNull TextView tvAgreement, @NonNull TextView tvBalanceDikouLeft,
      @NonNull TextView tvBaoProgress, @NonNull TextView tvBaoTimer, @NonNull TextView tvBoxDesc,
      @NonNull AutoFitTextView tvBoxName, @NonNull TextView tvChannelPlus,
      @NonNull TextView tvCheckAgreement, @NonNull TextView tvDikouLeft,
      @NonNull TextView tvFinalPrice, @NonNull TextView tvNum, @NonNull TextView tvPrice,
      @NonNull TextView tvRedPacket, @NonNull TextView tvTotalPrice) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.cbAgreement = cbAgreement;
    this.cbAnim1 = cbAnim1;
    this.cbAnim2 = cbAnim2;
    this.cbAnim3 = cbAnim3;
    this.cbBalanceDikou = cbBalanceDikou;
    this.cbDikou = cbDikou;
    this.ivAdd = ivAdd;
    this.ivBaoFire = ivBaoFire;
    this.ivCover = ivCover;
    this.ivCut = ivCut;
    this.layoutMask = layoutMask;
    this.llAnim1 = llAnim1;
    this.llAnim2 = llAnim2;
    this.llAnim3 = llAnim3;
    this.llBalanceDikou = llBalanceDikou;
    this.llBao = llBao;
    this.llDikou = llDikou;
    this.llRedPack = llRedPack;
    this.llTotal = llTotal;
    this.parent = parent;
    this.progressBar = progressBar;
    this.tvAgreement = tvAgreement;
    this.tvBalanceDikouLeft = tvBalanceDikouLeft;
    this.tvBaoProgress = tvBaoProgress;
    this.tvBaoTimer = tvBaoTimer;
    this.tvBoxDesc = tvBoxDesc;
    this.tvBoxName = tvBoxName;
    this.tvChannelPlus = tvChannelPlus;
    this.tvCheckAgreement = tvCheckAgreement;
    this.tvDikouLeft = tvDikouLeft;
    this.tvFinalPrice = tvFinalPrice;
    this.tvNum = tvNum;
    this.tvPrice = tvPrice;
    this.tvRedPacket = tvRedPacket;
    this.tvTotalPrice = tvTotalPrice;
  }

  /**
   * Narrows ViewBinding's View return type to FrameLayout, so callers can use it without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the inflater creates no LayoutParams for the root from its XML layout_
   * attributes. The caller must supply params when it adds the view somewhere.
   */
  @NonNull
  public static LayoutBoxDetailBottomOpenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, it supplies the LayoutParams for the root. attachToParent decides only
   * whether the root is also added to that parent.
   */
  @NonNull
  public static LayoutBoxDetailBottomOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches afterwards. With true, inflate would return
    // the parent instead of the layout's own root, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.layout_box_detail_bottom_open, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is bound whether or not it was attached, so an attached root's binding behaves the
    // same as a detached one's.
    return bind(root);
  }

  /**
   * Accepts a root that was inflated elsewhere, for example by an adapter. It either returns a
   * fully populated binding or throws.
   */
  @NonNull
  public static LayoutBoxDetailBottomOpenBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // id always holds the id of the lookup in progress. Breaking out of this labeled block
    // therefore leaves the id of the first view that was not found.
    missingId: {
      // Example: if btn_buy, cb_agreement and cb_anim1 are found but cb_anim2 is not, id equals
      // R.id.cb_anim2 at the break. Later lookups are skipped, and the exception names cb_anim2.
      id = R.id.btn_buy;
      XButton btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.cb_agreement;
      CheckBox cbAgreement = ViewBindings.findChildViewById(rootView, id);
      if (cbAgreement == null) {
        break missingId;
      }

      id = R.id.cb_anim1;
      CheckBox cbAnim1 = ViewBindings.findChildViewById(rootView, id);
      if (cbAnim1 == null) {
        break missingId;
      }

      id = R.id.cb_anim2;
      CheckBox cbAnim2 = ViewBindings.findChildViewById(rootView, id);
      if (cbAnim2 == null) {
        break missingId;
      }

      id = R.id.cb_anim3;
      CheckBox cbAnim3 = ViewBindings.findChildViewById(rootView, id);
      if (cbAnim3 == null) {
        break missingId;
      }

      id = R.id.cb_balance_dikou;
      CheckBox cbBalanceDikou = ViewBindings.findChildViewById(rootView, id);
      if (cbBalanceDikou == null) {
        break missingId;
      }

      id = R.id.cb_dikou;
      CheckBox cbDikou = ViewBindings.findChildViewById(rootView, id);
      if (cbDikou == null) {
        break missingId;
      }

      id = R.id.iv_add;
      XUIAlphaButton ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_bao_fire;
      RatioImageView ivBaoFire = ViewBindings.findChildViewById(rootView, id);
      if (ivBaoFire == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      RatioImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_cut;
      XUIAlphaButton ivCut = ViewBindings.findChildViewById(rootView, id);
      if (ivCut == null) {
        break missingId;
      }

      id = R.id.layout_mask;
      View layoutMask = ViewBindings.findChildViewById(rootView, id);
      if (layoutMask == null) {
        break missingId;
      }

      id = R.id.ll_anim1;
      LinearLayout llAnim1 = ViewBindings.findChildViewById(rootView, id);
      if (llAnim1 == null) {
        break missingId;
      }

      id = R.id.ll_anim2;
      LinearLayout llAnim2 = ViewBindings.findChildViewById(rootView, id);
      if (llAnim2 == null) {
        break missingId;
      }

      id = R.id.ll_anim3;
      LinearLayout llAnim3 = ViewBindings.findChildViewById(rootView, id);
      if (llAnim3 == null) {
        break missingId;
      }

      id = R.id.ll_balance_dikou;
      LinearLayout llBalanceDikou = ViewBindings.findChildViewById(rootView, id);
      if (llBalanceDikou == null) {
        break missingId;
      }

      id = R.id.ll_bao;
      LinearLayout llBao = ViewBindings.findChildViewById(rootView, id);
      if (llBao == null) {
        break missingId;
      }

      id = R.id.ll_dikou;
      LinearLayout llDikou = ViewBindings.findChildViewById(rootView, id);
      if (llDikou == null) {
        break missingId;
      }

      id = R.id.ll_red_pack;
      LinearLayout llRedPack = ViewBindings.findChildViewById(rootView, id);
      if (llRedPack == null) {
        break missingId;
      }

      id = R.id.ll_total;
      LinearLayout llTotal = ViewBindings.findChildViewById(rootView, id);
      if (llTotal == null) {
        break missingId;
      }

      // This local is the LinearLayout child found by R.id.parent. It is not a ViewGroup passed in
      // by the caller.
      id = R.id.parent;
      LinearLayout parent = ViewBindings.findChildViewById(rootView, id);
      if (parent == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_balance_dikou_left;
      TextView tvBalanceDikouLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceDikouLeft == null) {
        break missingId;
      }

      id = R.id.tv_bao_progress;
      TextView tvBaoProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvBaoProgress == null) {
        break missingId;
      }

      id = R.id.tv_bao_timer;
      TextView tvBaoTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvBaoTimer == null) {
        break missingId;
      }

      id = R.id.tv_box_desc;
      TextView tvBoxDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvBoxDesc == null) {
        break missingId;
      }

      id = R.id.tv_box_name;
      AutoFitTextView tvBoxName = ViewBindings.findChildViewById(rootView, id);
      if (tvBoxName == null) {
        break missingId;
      }

      id = R.id.tv_channel_plus;
      TextView tvChannelPlus = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelPlus == null) {
        break missingId;
      }

      id = R.id.tv_check_agreement;
      TextView tvCheckAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckAgreement == null) {
        break missingId;
      }

      id = R.id.tv_dikou_left;
      TextView tvDikouLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvDikouLeft == null) {
        break missingId;
      }

      id = R.id.tv_final_price;
      TextView tvFinalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvFinalPrice == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_red_packet;
      TextView tvRedPacket = ViewBindings.findChildViewById(rootView, id);
      if (tvRedPacket == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      // Reached only after all thirty-six lookups succeed. The cast throws ClassCastException if
      // the root is not a FrameLayout.
      return new LayoutBoxDetailBottomOpenBinding((FrameLayout) rootView, btnBuy, cbAgreement,
          cbAnim1, cbAnim2, cbAnim3, cbBalanceDikou, cbDikou, ivAdd, ivBaoFire, ivCover, ivCut,
          layoutMask, llAnim1, llAnim2, llAnim3, llBalanceDikou, llBao, llDikou, llRedPack, llTotal,
          parent, progressBar, tvAgreement, tvBalanceDikouLeft, tvBaoProgress, tvBaoTimer,
          tvBoxDesc, tvBoxName, tvChannelPlus, tvCheckAgreement, tvDikouLeft, tvFinalPrice, tvNum,
          tvPrice, tvRedPacket, tvTotalPrice);
    }
    // getResourceName returns the full name in the package:type/entry form, for example the app
    // package, then id, then cb_anim2. The message then points straight at the element missing
    // from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException whose message carries that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

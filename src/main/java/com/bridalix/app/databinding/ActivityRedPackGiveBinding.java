/*
 * Ties the views of R.layout.activity_red_pack_give to typed fields: a give button, a select-all
 * checkbox and its row, a list, a title bar and a total text. Both inflate overloads funnel into
 * bind, which resolves six required children in order. bind throws on the first one absent and
 * otherwise passes all six to the private constructor.
 */
package com.bridalix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridalix.app.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.alpha.XUIAlphaButton;

/**
 * Holds the views of R.layout.activity_red_pack_give; bind sets every field once and none is ever
 * null.
 */
public final class ActivityRedPackGiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XUIAlphaButton btnGive;

  @NonNull
  public final CheckBox cbAll;

  /**
   * This is a child row distinct from rootView, although both are LinearLayouts; it is found by
   * R.id.ll_cb_all under the root.
   */
  @NonNull
  public final LinearLayout llCbAll;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TitleBar toolBar;

  @NonNull
  public final TextView tvTotalDesc;

  private ActivityRedPackGiveBinding(@NonNull LinearLayout rootView,
      @NonNull XUIAlphaButton btnGive, @NonNull CheckBox cbAll, @NonNull LinearLayout llCbAll,
      @NonNull RecyclerView recyclerview, @NonNull TitleBar toolBar, @NonNull TextView tvTotalDesc) {
    this.rootView = rootView;
    this.btnGive = btnGive;
    this.cbAll = cbAll;
    this.llCbAll = llCbAll;
    this.recyclerview = recyclerview;
    this.toolBar = toolBar;
    this.tvTotalDesc = tvTotalDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRedPackGiveBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout_ attributes give no LayoutParams; whoever adds the view
    // must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRedPackGiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false because true would make the inflater return the parent, and
    // bind would search it instead of this layout. Attaching is done afterwards only when asked.
    View root = inflater.inflate(R.layout.activity_red_pack_give, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRedPackGiveBinding bind(@NonNull View rootView) {
    // id holds the last id looked up, so the exception below names the first missing view.
    int id;
    missingId: {
      id = R.id.btn_give;
      // The first lookup; if R.id.btn_give is absent, the exception names it, and none of the
      // other five ids is searched for.
      XUIAlphaButton btnGive = ViewBindings.findChildViewById(rootView, id);
      if (btnGive == null) {
        break missingId;
      }

      id = R.id.cb_all;
      CheckBox cbAll = ViewBindings.findChildViewById(rootView, id);
      if (cbAll == null) {
        break missingId;
      }

      id = R.id.ll_cb_all;
      // If cb_all was found but ll_cb_all is missing, id is ll_cb_all at the break, so the message
      // names the row and not the checkbox.
      LinearLayout llCbAll = ViewBindings.findChildViewById(rootView, id);
      if (llCbAll == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.toolBar;
      TitleBar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_total_desc;
      TextView tvTotalDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDesc == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a LinearLayout; otherwise
      // ClassCastException is thrown here after all lookups pass.
      return new ActivityRedPackGiveBinding((LinearLayout) rootView, btnGive, cbAll, llCbAll,
          recyclerview, toolBar, tvTotalDesc);
    }
    // Only a break leads here, so id is the failed lookup, turned into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

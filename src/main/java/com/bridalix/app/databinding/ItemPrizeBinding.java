/*
 * Holds typed references to the views of the item_prize layout, so callers can reach its buttons,
 * cover image, time rows and text fields without repeated lookups. A caller either calls inflate,
 * which inflates the layout and hands its root to bind, or calls bind directly on a view that is
 * already inflated. bind resolves each required child by ID in a fixed order. It then either
 * builds the binding or throws, naming the first ID it could not find. getRoot and llRoot both
 * reach the layout's top view, which is the same object.
 */
package com.bridalix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridalix.app.R;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;
import com.xuexiang.xui.widget.layout.XUILinearLayout;

public final class ItemPrizeBinding implements ViewBinding {
  /**
   * The layout's top view. It is private and exposed only through getRoot, and it is the same
   * object as llRoot.
   */
  @NonNull
  private final XUILinearLayout rootView;

  @NonNull
  public final RoundButton btnDetail;

  @NonNull
  public final RoundButton btnDetailFinish;

  @NonNull
  public final RoundButton btnDetailWait;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final LinearLayout llFinishTime;

  /**
   * Not looked up by ID: bind fills this by casting the root view itself, so it is the same object
   * as rootView.
   */
  @NonNull
  public final XUILinearLayout llRoot;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final LinearLayout llWaitTime;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvDayWait;

  @NonNull
  public final TextView tvFinishTime;

  @NonNull
  public final TextView tvHour;

  @NonNull
  public final TextView tvHourWait;

  @NonNull
  public final TextView tvMinute;

  @NonNull
  public final TextView tvMinuteWait;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvPerson;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final TextView tvSecondWait;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each field is non-null as
   * its annotation states.
   */
  private ItemPrizeBinding(@NonNull XUILinearLayout rootView, @NonNull RoundButton btnDetail,
      @NonNull RoundButton btnDetailFinish, @NonNull RoundButton btnDetailWait,
      @NonNull ImageView ivCover, @NonNull LinearLayout llFinishTime,
      @NonNull XUILinearLayout llRoot, @NonNull LinearLayout llTime,
      @NonNull LinearLayout llWaitTime, @NonNull TextView tvDay, @NonNull TextView tvDayWait,
      @NonNull TextView tvFinishTime, @NonNull TextView tvHour, @NonNull TextView tvHourWait,
      @NonNull TextView tvMinute, @NonNull TextView tvMinuteWait, @NonNull TextView tvName,
      @NonNull TextView tvNum, @NonNull TextView tvPerson, @NonNull TextView tvSecond,
      @NonNull TextView tvSecondWait) {
    this.rootView = rootView;
    this.btnDetail = btnDetail;
    this.btnDetailFinish = btnDetailFinish;
    this.btnDetailWait = btnDetailWait;
    this.ivCover = ivCover;
    this.llFinishTime = llFinishTime;
    this.llRoot = llRoot;
    this.llTime = llTime;
    this.llWaitTime = llWaitTime;
    this.tvDay = tvDay;
    this.tvDayWait = tvDayWait;
    this.tvFinishTime = tvFinishTime;
    this.tvHour = tvHour;
    this.tvHourWait = tvHourWait;
    this.tvMinute = tvMinute;
    this.tvMinuteWait = tvMinuteWait;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvPerson = tvPerson;
    this.tvSecond = tvSecond;
    this.tvSecondWait = tvSecondWait;
  }

  /**
   * Returns the top view that inflate produced or that bind received; the binding never replaces
   * it.
   */
  @Override
  @NonNull
  public XUILinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no LayoutParams from a container and is left unattached; the
   * caller must add getRoot() somewhere itself.
   */
  @NonNull
  public static ItemPrizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the inflater returns the layout's own root rather than the parent. A
    // non-null parent still lets the inflater build LayoutParams for that root.
    View root = inflater.inflate(R.layout.item_prize, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException if any required child is absent. Throws ClassCastException if
   * rootView is not an XUILinearLayout or a child has an unexpected type.
   */
  @NonNull
  public static ItemPrizeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labelled block to the shared error path below, with id
    // still holding the ID that was being searched for.
    missingId: {
      // Lookups run in this order and stop at the first miss, so only that first missing ID is
      // reported. For example, if both tv_day and tv_name are absent, the error names tv_day and
      // tv_name is never checked.
      id = R.id.btn_detail;
      // findChildViewById returns the type the variable asks for. If the view with this ID is not
      // a RoundButton, the assignment throws ClassCastException rather than reaching the
      // missing-ID path.
      RoundButton btnDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnDetail == null) {
        break missingId;
      }

      id = R.id.btn_detail_finish;
      RoundButton btnDetailFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnDetailFinish == null) {
        break missingId;
      }

      id = R.id.btn_detail_wait;
      RoundButton btnDetailWait = ViewBindings.findChildViewById(rootView, id);
      if (btnDetailWait == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ll_finish_time;
      LinearLayout llFinishTime = ViewBindings.findChildViewById(rootView, id);
      if (llFinishTime == null) {
        break missingId;
      }

      // The root is cast, not searched for, so no null check applies here, and id keeps the value
      // ll_finish_time until the next lookup.
      XUILinearLayout llRoot = (XUILinearLayout) rootView;

      id = R.id.ll_time;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.ll_wait_time;
      LinearLayout llWaitTime = ViewBindings.findChildViewById(rootView, id);
      if (llWaitTime == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_day_wait;
      TextView tvDayWait = ViewBindings.findChildViewById(rootView, id);
      if (tvDayWait == null) {
        break missingId;
      }

      id = R.id.tv_finish_time;
      TextView tvFinishTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFinishTime == null) {
        break missingId;
      }

      id = R.id.tv_hour;
      TextView tvHour = ViewBindings.findChildViewById(rootView, id);
      if (tvHour == null) {
        break missingId;
      }

      id = R.id.tv_hour_wait;
      TextView tvHourWait = ViewBindings.findChildViewById(rootView, id);
      if (tvHourWait == null) {
        break missingId;
      }

      id = R.id.tv_minute;
      TextView tvMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvMinute == null) {
        break missingId;
      }

      id = R.id.tv_minute_wait;
      TextView tvMinuteWait = ViewBindings.findChildViewById(rootView, id);
      if (tvMinuteWait == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_person;
      TextView tvPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvPerson == null) {
        break missingId;
      }

      id = R.id.tv_second;
      TextView tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      id = R.id.tv_second_wait;
      TextView tvSecondWait = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondWait == null) {
        break missingId;
      }

      // rootView is cast again for the private root field, so getRoot() and llRoot return the same
      // object.
      return new ItemPrizeBinding((XUILinearLayout) rootView, btnDetail, btnDetailFinish,
          btnDetailWait, ivCover, llFinishTime, llRoot, llTime, llWaitTime, tvDay, tvDayWait,
          tvFinishTime, tvHour, tvHourWait, tvMinute, tvMinuteWait, tvName, tvNum, tvPerson,
          tvSecond, tvSecondWait);
    }
    // Reached only through a break. This turns the numeric ID into its full resource name, e.g.
    // "com.bridalix.app:id/tv_day", so the failure names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the seven child views of the link_recycle_item_clock layout to final fields; the root is a
 * CardView rather than a ConstraintLayout. Only the three-argument inflate is offered, so callers
 * always supply a parent argument and an attach flag. Both routes end in bind, which resolves each
 * id and throws on the first one it cannot find.
 */
package com.talladex.expos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talladex.expos.R;

import unnamed.StringDecoder;

public final class LinkRecycleItemClockBinding implements ViewBinding {
  /**
   * bind casts its argument to CardView, so the layout's top element must stay a CardView or
   * binding fails with ClassCastException.
   */
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ConstraintLayout clClock;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeTitle;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvUnit;

  public LinkRecycleItemClockBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout clClock, @NonNull LinearLayout llTime, @NonNull TextView tvDay,
      @NonNull TextView tvTime, @NonNull TextView tvTimeTitle, @NonNull TextView tvTotal,
      @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.clClock = clClock;
    this.llTime = llTime;
    this.tvDay = tvDay;
    this.tvTime = tvTime;
    this.tvTimeTitle = tvTimeTitle;
    this.tvTotal = tvTotal;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LinkRecycleItemClockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching gives the root layout params from it; attaching, if
    // requested, is done by hand so the returned view stays the card.
    View root = inflater.inflate(R.layout.link_recycle_item_clock, parent, false);
    // A true attachToParent needs a non-null parent here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinkRecycleItemClockBinding bind(@NonNull View rootView) {
    // Tracks the id under lookup; at a break it identifies the missing view.
    int id;
    missingId: {
      id = R.id.cl_clock;
      ConstraintLayout clClock = rootView.findViewById(id);
      if (clClock == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = rootView.findViewById(id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = rootView.findViewById(id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_title;
      TextView tvTimeTitle = rootView.findViewById(id);
      if (tvTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = rootView.findViewById(id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = rootView.findViewById(id);
      if (tvUnit == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null views.
      return new LinkRecycleItemClockBinding((CardView) rootView, clClock, llTime, tvDay, tvTime,
          tvTimeTitle, tvTotal, tvUnit);
    }
    // For example, a layout lacking tv_unit leaves id at R.id.tv_unit, so the message is the
    // decoded prefix plus a name ending in id/tv_unit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}

/*
 * Holds typed references to the fifteen child views of the link_fragment_flow_clock layout, all
 * under a ConstraintLayout root: a tip container, four image views, a RecyclerView and nine text
 * views. Creation always ends in bind, whether it starts from inflate or from a view the caller
 * already has. bind resolves the ids one after another, stops at the first one not found and
 * reports it by resource name. As a result, a returned binding never has a null field.
 */
package com.talladex.expos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talladex.expos.R;

import unnamed.StringDecoder;

public final class LinkFragmentFlowClockBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTip;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivCountdown;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final ImageView ivMemory;

  /**
   * Exposed as a plain field; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvClock;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvMemory;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTip2;

  @NonNull
  public final TextView tvTip3;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the views as given; all fields are final, so a binding keeps pointing at the same views
   * for its lifetime.
   */
  public LinkFragmentFlowClockBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTip, @NonNull ImageView ivAdd, @NonNull ImageView ivCountdown,
      @NonNull ImageView ivEmpty, @NonNull ImageView ivMemory, @NonNull RecyclerView rvClock,
      @NonNull TextView tvCountdown, @NonNull TextView tvDate, @NonNull TextView tvDay,
      @NonNull TextView tvEmpty, @NonNull TextView tvMemory, @NonNull TextView tvTip,
      @NonNull TextView tvTip2, @NonNull TextView tvTip3, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clTip = clTip;
    this.ivAdd = ivAdd;
    this.ivCountdown = ivCountdown;
    this.ivEmpty = ivEmpty;
    this.ivMemory = ivMemory;
    this.rvClock = rvClock;
    this.tvCountdown = tvCountdown;
    this.tvDate = tvDate;
    this.tvDay = tvDay;
    this.tvEmpty = tvEmpty;
    this.tvMemory = tvMemory;
    this.tvTip = tvTip;
    this.tvTip2 = tvTip2;
    this.tvTip3 = tvTip3;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment by delegating to the three-argument form.
   */
  @NonNull
  public static LinkFragmentFlowClockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinkFragmentFlowClockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false because LayoutInflater would otherwise return the parent; the
    // parent is still passed so the root's layout params are resolved against it.
    View root = inflater.inflate(R.layout.link_fragment_flow_clock, parent, false);
    // Attaching here requires a non-null parent, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinkFragmentFlowClockBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the error path below knows which id failed.
    int id;
    // The labeled block lets any of the fifteen null checks jump to the shared error path without
    // nested ifs.
    missingId: {
      id = R.id.cl_tip;
      ConstraintLayout clTip = rootView.findViewById(id);
      if (clTip == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_countdown;
      ImageView ivCountdown = rootView.findViewById(id);
      if (ivCountdown == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView ivEmpty = rootView.findViewById(id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.iv_memory;
      ImageView ivMemory = rootView.findViewById(id);
      if (ivMemory == null) {
        break missingId;
      }

      id = R.id.rv_clock;
      RecyclerView rvClock = rootView.findViewById(id);
      if (rvClock == null) {
        break missingId;
      }

      id = R.id.tv_countdown;
      TextView tvCountdown = rootView.findViewById(id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = rootView.findViewById(id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_memory;
      TextView tvMemory = rootView.findViewById(id);
      if (tvMemory == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_tip2;
      TextView tvTip2 = rootView.findViewById(id);
      if (tvTip2 == null) {
        break missingId;
      }

      // This id is spelled tv_tip_3, unlike tv_tip2 above, and the field name does not follow it;
      // renaming the id in the layout requires matching this line.
      id = R.id.tv_tip_3;
      TextView tvTip3 = rootView.findViewById(id);
      if (tvTip3 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LinkFragmentFlowClockBinding((ConstraintLayout) rootView, clTip, ivAdd,
          ivCountdown, ivEmpty, ivMemory, rvClock, tvCountdown, tvDate, tvDay, tvEmpty, tvMemory,
          tvTip, tvTip2, tvTip3, tvTitle);
    }
    // For example, if rv_clock is absent, id still holds R.id.rv_clock and getResourceName yields
    // a name ending in id/rv_clock, which is appended to the decoded prefix in the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}

/*
 * Binds the three text views of the link_layout_float_clock layout to fields under a
 * ConstraintLayout root, built through inflate or bind. bind looks up each view by id and either
 * returns the filled binding or throws a NullPointerException naming the first missing id.
 */
package com.talladex.expos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talladex.expos.R;

import unnamed.StringDecoder;

public final class LinkLayoutFloatClockBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @NonNull
  public final TextView tvGoneTime;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so a binding can only come from bind, which has already confirmed that all three text
   * views exist.
   */
  private LinkLayoutFloatClockBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvGoneTime, @NonNull TextView tvName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvGoneTime = tvGoneTime;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinkLayoutFloatClockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinkLayoutFloatClockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.link_layout_float_clock, parent, false);
    // With attachToParent true the parent must not be null; attaching happens here so that bind
    // receives the inflated root, not the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinkLayoutFloatClockBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in the order tv_gone_time, tv_name, tv_time; the first null leaves id on that
    // view's id and skips the return.
    missingId: {
      id = R.id.tv_gone_time;
      TextView tvGoneTime = rootView.findViewById(id);
      if (tvGoneTime == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      return new LinkLayoutFloatClockBinding((ConstraintLayout) rootView, tvGoneTime, tvName, tvTime);
    }
    // A missing tv_name, for instance, produces a message made of the decoded prefix followed by a
    // resource name ending in id/tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}

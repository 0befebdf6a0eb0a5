package com.xm.wifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.xm.wifi.toolmodel.view.FunctionFinishPage;
import com.xm.wifi.R;

import unnamed.StringDecoder;

public final class ActivityLaunchSppedUpBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FunctionFinishPage finishPage;

  @NonNull
  public final ImageView ivCenter;

  @NonNull
  public final ImageView ivFinish;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout spinView;

  private ActivityLaunchSppedUpBinding(@NonNull FrameLayout rootView, @NonNull FunctionFinishPage finishPage, @NonNull ImageView ivCenter, @NonNull ImageView ivFinish, @NonNull ImageView ivLeft, @NonNull ImageView ivRight, @NonNull ImageView ivTop, @NonNull LinearLayout layout, @NonNull ProgressBar progressBar, @NonNull LinearLayout spinView) {
    this.rootView = rootView;
    this.finishPage = finishPage;
    this.ivCenter = ivCenter;
    this.ivFinish = ivFinish;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.ivTop = ivTop;
    this.layout = layout;
    this.progressBar = progressBar;
    this.spinView = spinView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLaunchSppedUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLaunchSppedUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_launch_spped_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLaunchSppedUpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.finish_page;
      FunctionFinishPage finishPage = rootView.findViewById(id);
      if (finishPage == null) {
        break missingId;
      }

      id = R.id.iv_center;
      ImageView ivCenter = rootView.findViewById(id);
      if (ivCenter == null) {
        break missingId;
      }

      id = R.id.iv_finish;
      ImageView ivFinish = rootView.findViewById(id);
      if (ivFinish == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = rootView.findViewById(id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = rootView.findViewById(id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.spin_view;
      LinearLayout spinView = rootView.findViewById(id);
      if (spinView == null) {
        break missingId;
      }

      return new ActivityLaunchSppedUpBinding((FrameLayout) rootView, finishPage, ivCenter, ivFinish, ivLeft, ivRight, ivTop, layout, progressBar, spinView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}

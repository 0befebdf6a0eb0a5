package com.xm.wifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.xm.wifi.R;
import com.xm.wifi.speedtest.view.SpeedProgressView;
import com.xm.wifi.speedtest.view.SpeedValueView;

import unnamed.StringDecoder;

public final class LayoutSpeedTestInitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adBanner;

  @NonNull
  public final TextView defaultText;

  @NonNull
  public final SpeedValueView downloadText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView idleView;

  @NonNull
  public final SpeedValueView pingText;

  @NonNull
  public final SpeedProgressView progressView;

  @NonNull
  public final LinearLayout resultView;

  @NonNull
  public final TextView speedButton;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final SpeedValueView uploadText;

  private LayoutSpeedTestInitBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout adBanner, @NonNull TextView defaultText, @NonNull SpeedValueView downloadText, @NonNull TextView hintText, @NonNull TextView idleView, @NonNull SpeedValueView pingText, @NonNull SpeedProgressView progressView, @NonNull LinearLayout resultView, @NonNull TextView speedButton, @NonNull TextView summaryText, @NonNull SpeedValueView uploadText) {
    this.rootView = rootView;
    this.adBanner = adBanner;
    this.defaultText = defaultText;
    this.downloadText = downloadText;
    this.hintText = hintText;
    this.idleView = idleView;
    this.pingText = pingText;
    this.progressView = progressView;
    this.resultView = resultView;
    this.speedButton = speedButton;
    this.summaryText = summaryText;
    this.uploadText = uploadText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSpeedTestInitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSpeedTestInitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_speed_test_init, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSpeedTestInitBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ad_banner;
      FrameLayout adBanner = rootView.findViewById(id);
      if (adBanner == null) {
        break missingId;
      }

      id = R.id.default_text;
      TextView defaultText = rootView.findViewById(id);
      if (defaultText == null) {
        break missingId;
      }

      id = R.id.download_text;
      SpeedValueView downloadText = rootView.findViewById(id);
      if (downloadText == null) {
        break missingId;
      }

      id = R.id.hint_text;
      TextView hintText = rootView.findViewById(id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.idle_view;
      TextView idleView = rootView.findViewById(id);
      if (idleView == null) {
        break missingId;
      }

      id = R.id.ping_text;
      SpeedValueView pingText = rootView.findViewById(id);
      if (pingText == null) {
        break missingId;
      }

      id = R.id.progress_view;
      SpeedProgressView progressView = rootView.findViewById(id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.result_view;
      LinearLayout resultView = rootView.findViewById(id);
      if (resultView == null) {
        break missingId;
      }

      id = R.id.speed_button;
      TextView speedButton = rootView.findViewById(id);
      if (speedButton == null) {
        break missingId;
      }

      id = R.id.summary_text;
      TextView summaryText = rootView.findViewById(id);
      if (summaryText == null) {
        break missingId;
      }

      id = R.id.upload_text;
      SpeedValueView uploadText = rootView.findViewById(id);
      if (uploadText == null) {
        break missingId;
      }

      return new LayoutSpeedTestInitBinding((LinearLayout) rootView, adBanner, defaultText, downloadText, hintText, idleView, pingText, progressView, resultView, speedButton, summaryText, uploadText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}

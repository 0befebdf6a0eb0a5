package com.xm.wifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.xm.wifi.R;

import unnamed.StringDecoder;

public final class FragmentSafeDetectBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final LinearLayout initialView;

  @NonNull
  public final TextView progressLabel;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout resultView;

  @NonNull
  public final ImageView ringView;

  @NonNull
  public final ImageView scanIcon;

  @NonNull
  public final FrameLayout scanPanel;

  @NonNull
  public final FrameLayout scanProgress;

  @NonNull
  public final Button startButton;

  @NonNull
  public final TextView statusText;

  private FragmentSafeDetectBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout adContainer, @NonNull LinearLayout initialView, @NonNull TextView progressLabel, @NonNull RecyclerView recyclerView, @NonNull LinearLayout resultView, @NonNull ImageView ringView, @NonNull ImageView scanIcon, @NonNull FrameLayout scanPanel, @NonNull FrameLayout scanProgress, @NonNull Button startButton, @NonNull TextView statusText) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.initialView = initialView;
    this.progressLabel = progressLabel;
    this.recyclerView = recyclerView;
    this.resultView = resultView;
    this.ringView = ringView;
    this.scanIcon = scanIcon;
    this.scanPanel = scanPanel;
    this.scanProgress = scanProgress;
    this.startButton = startButton;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSafeDetectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSafeDetectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_safe_detect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSafeDetectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ad_container;
      FrameLayout adContainer = rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.initial_view;
      LinearLayout initialView = rootView.findViewById(id);
      if (initialView == null) {
        break missingId;
      }

      id = R.id.progress_label;
      TextView progressLabel = rootView.findViewById(id);
      if (progressLabel == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.result_view;
      LinearLayout resultView = rootView.findViewById(id);
      if (resultView == null) {
        break missingId;
      }

      id = R.id.ring_view;
      ImageView ringView = rootView.findViewById(id);
      if (ringView == null) {
        break missingId;
      }

      id = R.id.scan_icon;
      ImageView scanIcon = rootView.findViewById(id);
      if (scanIcon == null) {
        break missingId;
      }

      id = R.id.scan_panel;
      FrameLayout scanPanel = rootView.findViewById(id);
      if (scanPanel == null) {
        break missingId;
      }

      id = R.id.scan_progress;
      FrameLayout scanProgress = rootView.findViewById(id);
      if (scanProgress == null) {
        break missingId;
      }

      id = R.id.start_button;
      Button startButton = rootView.findViewById(id);
      if (startButton == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = rootView.findViewById(id);
      if (statusText == null) {
        break missingId;
      }

      return new FragmentSafeDetectBinding((FrameLayout) rootView, adContainer, initialView, progressLabel, recyclerView, resultView, ringView, scanIcon, scanPanel, scanProgress, startButton, statusText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}

package com.tool.shortcut.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calvevan.major.R;

import unnamed.StringDecoder;

public final class ActivityHomeShortcutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final ImageView appLogoView;

  @NonNull
  public final TextView appName;

  @NonNull
  public final TextView appVersion;

  @NonNull
  public final TextView bottomDescription;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final FrameLayout adLoadingView;

  @NonNull
  public final LinearLayout loadingView;

  @NonNull
  public final TextView mediaView;

  @NonNull
  public final FrameLayout particleContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout resultContent;

  @NonNull
  public final TextView tvUkFrom;

  private ActivityHomeShortcutBinding(@NonNull FrameLayout rootView, @NonNull ImageView appIcon, @NonNull ImageView appLogoView, @NonNull TextView appName, @NonNull TextView appVersion, @NonNull TextView bottomDescription, @NonNull ImageView ivBack, @NonNull ImageView ivClose, @NonNull FrameLayout adContainer, @NonNull FrameLayout adLoadingView, @NonNull LinearLayout loadingView, @NonNull TextView mediaView, @NonNull FrameLayout particleContainer, @NonNull ProgressBar progressBar, @NonNull LinearLayout resultContent, @NonNull TextView tvUkFrom) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.appLogoView = appLogoView;
    this.appName = appName;
    this.appVersion = appVersion;
    this.bottomDescription = bottomDescription;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.adContainer = adContainer;
    this.adLoadingView = adLoadingView;
    this.loadingView = loadingView;
    this.mediaView = mediaView;
    this.particleContainer = particleContainer;
    this.progressBar = progressBar;
    this.resultContent = resultContent;
    this.tvUkFrom = tvUkFrom;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeShortcutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeShortcutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_home_shortcut, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeShortcutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.app_icon;
      ImageView appIcon = rootView.findViewById(id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.app_logo_view;
      ImageView appLogoView = rootView.findViewById(id);
      if (appLogoView == null) {
        break missingId;
      }

      id = R.id.app_name;
      TextView appName = rootView.findViewById(id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.app_version;
      TextView appVersion = rootView.findViewById(id);
      if (appVersion == null) {
        break missingId;
      }

      id = R.id.bottom_description;
      TextView bottomDescription = rootView.findViewById(id);
      if (bottomDescription == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ad_container;
      FrameLayout adContainer = rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.ad_loading_view;
      FrameLayout adLoadingView = rootView.findViewById(id);
      if (adLoadingView == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LinearLayout loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.media_view;
      TextView mediaView = rootView.findViewById(id);
      if (mediaView == null) {
        break missingId;
      }

      id = R.id.particle_container;
      FrameLayout particleContainer = rootView.findViewById(id);
      if (particleContainer == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.result_content;
      LinearLayout resultContent = rootView.findViewById(id);
      if (resultContent == null) {
        break missingId;
      }

      id = R.id.tv_uk_from;
      TextView tvUkFrom = rootView.findViewById(id);
      if (tvUkFrom == null) {
        break missingId;
      }

      return new ActivityHomeShortcutBinding((FrameLayout) rootView, appIcon, appLogoView, appName, appVersion, bottomDescription, ivBack, ivClose, adContainer, adLoadingView, loadingView, mediaView, particleContainer, progressBar, resultContent, tvUkFrom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}

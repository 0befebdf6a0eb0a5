package com.xm.wifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.xm.wifi.toolmodel.view.FunctionFinishPage;
import com.xm.wifi.toolmodel.view.FunctionGuideFinishPage;
import com.xm.wifi.R;

import unnamed.StringDecoder;

public final class ActivityWifiSafeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final FunctionFinishPage finishPage;

  @NonNull
  public final FunctionGuideFinishPage guideFinishPage;

  @NonNull
  public final LayoutFunctionLoadingBinding loadingLayout;

  private ActivityWifiSafeBinding(@NonNull FrameLayout rootView, @NonNull ImageView backButton, @NonNull FunctionFinishPage finishPage, @NonNull FunctionGuideFinishPage guideFinishPage, @NonNull LayoutFunctionLoadingBinding loadingLayout) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.finishPage = finishPage;
    this.guideFinishPage = guideFinishPage;
    this.loadingLayout = loadingLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWifiSafeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWifiSafeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_wifi_safe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWifiSafeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back_button;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.finish_page;
      FunctionFinishPage finishPage = rootView.findViewById(id);
      if (finishPage == null) {
        break missingId;
      }

      id = R.id.guide_finish_page;
      FunctionGuideFinishPage guideFinishPage = rootView.findViewById(id);
      if (guideFinishPage == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      View loadingLayout = rootView.findViewById(id);
      if (loadingLayout == null) {
        break missingId;
      }
      LayoutFunctionLoadingBinding binding_loadingLayout = LayoutFunctionLoadingBinding.bind(loadingLayout);

      return new ActivityWifiSafeBinding((FrameLayout) rootView, backButton, finishPage, guideFinishPage, binding_loadingLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}

package com.xm.wifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.xm.wifi.R;

import unnamed.StringDecoder;

public final class FragmentWifiToolBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView countText;

  @NonNull
  public final LinearLayout headerView;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final RecyclerView toolList;

  @NonNull
  public final TextView wifiSafeButton;

  private FragmentWifiToolBinding(@NonNull LinearLayout rootView, @NonNull TextView countText, @NonNull LinearLayout headerView, @NonNull LottieAnimationView lottieView, @NonNull RecyclerView toolList, @NonNull TextView wifiSafeButton) {
    this.rootView = rootView;
    this.countText = countText;
    this.headerView = headerView;
    this.lottieView = lottieView;
    this.toolList = toolList;
    this.wifiSafeButton = wifiSafeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWifiToolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWifiToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_wifi_tool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWifiToolBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.count_text;
      TextView countText = rootView.findViewById(id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.header_view;
      LinearLayout headerView = rootView.findViewById(id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.lottie_view;
      LottieAnimationView lottieView = rootView.findViewById(id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.tool_list;
      RecyclerView toolList = rootView.findViewById(id);
      if (toolList == null) {
        break missingId;
      }

      id = R.id.wifi_safe_button;
      TextView wifiSafeButton = rootView.findViewById(id);
      if (wifiSafeButton == null) {
        break missingId;
      }

      return new FragmentWifiToolBinding((LinearLayout) rootView, countText, headerView, lottieView, toolList, wifiSafeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}

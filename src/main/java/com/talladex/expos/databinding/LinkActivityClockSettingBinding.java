package com.talladex.expos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talladex.expos.R;

import unnamed.StringDecoder;

public final class LinkActivityClockSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final RecyclerView bgColorList;

  @NonNull
  public final LinearLayout clockLayout;

  @NonNull
  public final TextView editButton;

  @NonNull
  public final TextView floatingButton;

  @NonNull
  public final TextView goneTimeView;

  @NonNull
  public final TextView idView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final RecyclerView textColorList;

  @NonNull
  public final ImageView theme1;

  @NonNull
  public final ImageView theme2;

  @NonNull
  public final ImageView theme3;

  @NonNull
  public final ImageView theme4;

  @NonNull
  public final TextView timeView;

  private LinkActivityClockSettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton, @NonNull RecyclerView bgColorList, @NonNull LinearLayout clockLayout, @NonNull TextView editButton, @NonNull TextView floatingButton, @NonNull TextView goneTimeView, @NonNull TextView idView, @NonNull TextView nameView, @NonNull RecyclerView textColorList, @NonNull ImageView theme1, @NonNull ImageView theme2, @NonNull ImageView theme3, @NonNull ImageView theme4, @NonNull TextView timeView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.bgColorList = bgColorList;
    this.clockLayout = clockLayout;
    this.editButton = editButton;
    this.floatingButton = floatingButton;
    this.goneTimeView = goneTimeView;
    this.idView = idView;
    this.nameView = nameView;
    this.textColorList = textColorList;
    this.theme1 = theme1;
    this.theme2 = theme2;
    this.theme3 = theme3;
    this.theme4 = theme4;
    this.timeView = timeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinkActivityClockSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinkActivityClockSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.link_activity_clock_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinkActivityClockSettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back_button;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.bg_color_list;
      RecyclerView bgColorList = rootView.findViewById(id);
      if (bgColorList == null) {
        break missingId;
      }

      id = R.id.clock_layout;
      LinearLayout clockLayout = rootView.findViewById(id);
      if (clockLayout == null) {
        break missingId;
      }

      id = R.id.edit_button;
      TextView editButton = rootView.findViewById(id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.floating_button;
      TextView floatingButton = rootView.findViewById(id);
      if (floatingButton == null) {
        break missingId;
      }

      id = R.id.gone_time_view;
      TextView goneTimeView = rootView.findViewById(id);
      if (goneTimeView == null) {
        break missingId;
      }

      id = R.id.id_view;
      TextView idView = rootView.findViewById(id);
      if (idView == null) {
        break missingId;
      }

      id = R.id.name_view;
      TextView nameView = rootView.findViewById(id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.text_color_list;
      RecyclerView textColorList = rootView.findViewById(id);
      if (textColorList == null) {
        break missingId;
      }

      id = R.id.theme_1;
      ImageView theme1 = rootView.findViewById(id);
      if (theme1 == null) {
        break missingId;
      }

      id = R.id.theme_2;
      ImageView theme2 = rootView.findViewById(id);
      if (theme2 == null) {
        break missingId;
      }

      id = R.id.theme_3;
      ImageView theme3 = rootView.findViewById(id);
      if (theme3 == null) {
        break missingId;
      }

      id = R.id.theme_4;
      ImageView theme4 = rootView.findViewById(id);
      if (theme4 == null) {
        break missingId;
      }

      id = R.id.time_view;
      TextView timeView = rootView.findViewById(id);
      if (timeView == null) {
        break missingId;
      }

      return new LinkActivityClockSettingBinding((LinearLayout) rootView, backButton, bgColorList, clockLayout, editButton, floatingButton, goneTimeView, idView, nameView, textColorList, theme1, theme2, theme3, theme4, timeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}

/*
 * Gives typed access to the child views of the link_dialog_flow_edit layout: an edit field, a
 * close icon, two containers, eight text views and a plain View. Callers either go through
 * inflate, which hands the new root to bind, or pass an already inflated root straight to bind.
 * bind looks up every required id once and builds the holder. If any id is absent, bind throws
 * instead of returning a partly filled binding.
 */
package com.talladex.expos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talladex.expos.R;

import unnamed.StringDecoder;

public final class LinkDialogFlowEditBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the view it receives to ConstraintLayout, so the
   * layout's top element must be of that type.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText etEvent;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final ConstraintLayout llContent1;

  @NonNull
  public final TextView tvClassify;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvDatePicker;

  @NonNull
  public final TextView tvDateTitle;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvMemory;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vLine;

  /**
   * Takes views already located by bind and does no lookups or null checks of its own, so direct
   * callers must honour the NonNull contracts themselves.
   */
  public LinkDialogFlowEditBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etEvent,
      @NonNull ImageView ivClose, @NonNull LinearLayout llContent,
      @NonNull ConstraintLayout llContent1, @NonNull TextView tvClassify,
      @NonNull TextView tvCountdown, @NonNull TextView tvDatePicker, @NonNull TextView tvDateTitle,
      @NonNull TextView tvDelete, @NonNull TextView tvMemory, @NonNull TextView tvSave,
      @NonNull TextView tvTitle, @NonNull View vLine) {
    this.rootView = rootView;
    this.etEvent = etEvent;
    this.ivClose = ivClose;
    this.llContent = llContent;
    this.llContent1 = llContent1;
    this.tvClassify = tvClassify;
    this.tvCountdown = tvCountdown;
    this.tvDatePicker = tvDatePicker;
    this.tvDateTitle = tvDateTitle;
    this.tvDelete = tvDelete;
    this.tvMemory = tvMemory;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root takes no layout params from a container and is attached
   * nowhere.
   */
  @NonNull
  public static LinkDialogFlowEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinkDialogFlowEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because LayoutInflater returns the parent rather than the
    // inflated view when told to attach; attaching by hand below keeps bind receiving the layout's
    // own root.
    View root = inflater.inflate(R.layout.link_dialog_flow_edit, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinkDialogFlowEditBinding bind(@NonNull View rootView) {
    // Holds the id of the latest lookup, so after a break it names exactly the first view that was
    // not found.
    int id;
    // Each lookup below breaks out of this labeled block on null; control reaches the return
    // inside it only if all thirteen children are found.
    missingId: {
      id = R.id.et_event;
      EditText etEvent = rootView.findViewById(id);
      if (etEvent == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_content1;
      ConstraintLayout llContent1 = rootView.findViewById(id);
      if (llContent1 == null) {
        break missingId;
      }

      id = R.id.tv_classify;
      TextView tvClassify = rootView.findViewById(id);
      if (tvClassify == null) {
        break missingId;
      }

      id = R.id.tv_countdown;
      TextView tvCountdown = rootView.findViewById(id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.tv_date_picker;
      TextView tvDatePicker = rootView.findViewById(id);
      if (tvDatePicker == null) {
        break missingId;
      }

      id = R.id.tv_date_title;
      TextView tvDateTitle = rootView.findViewById(id);
      if (tvDateTitle == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_memory;
      TextView tvMemory = rootView.findViewById(id);
      if (tvMemory == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      return new LinkDialogFlowEditBinding((ConstraintLayout) rootView, etEvent, ivClose,
          llContent, llContent1, tvClassify, tvCountdown, tvDatePicker, tvDateTitle, tvDelete,
          tvMemory, tvSave, tvTitle, vLine);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry form, so a missing tv_save gives a name ending in id/tv_save.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}

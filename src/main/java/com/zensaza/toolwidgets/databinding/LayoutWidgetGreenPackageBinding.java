/*
 * View binding for a widget layout whose root is a FrameLayout; getRoot simply hands back the
 * rootView field, which nothing in this class assigns.
 */
package com.zensaza.toolwidgets.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * layout_widget_green_package 的视图绑定
 */
public final class LayoutWidgetGreenPackageBinding implements ViewBinding {

    @NonNull
    public FrameLayout rootView;

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

}

/*
 * Gives fragments a typed view binding: onCreateView asks the subclass to inflate its binding,
 * keeps it in a public field and returns its root as the fragment's view. Subclasses also get a
 * helper that fetches view models for any store owner.
 */
package com.xm.wifi.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.viewbinding.ViewBinding;

import com.blizzard.tool.base.viewmodel.AbstractViewModel;

/**
 * @Description: ViewBinding 模式基类
 */
public abstract class BaseBindingFragment<VB extends ViewBinding> extends AbstractFragment {

    /**
     * Set only in onCreateView, so it is null until the view is created.
     */
    public VB binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = inflateBinding(inflater, container);
        return binding.getRoot();
    }

    /**
     * Called from onCreateView, which dereferences the result right away, so it must not return
     * null.
     */
    public abstract VB inflateBinding(@NonNull LayoutInflater inflater, ViewGroup container);

    /**
     * The same owner and class yield the same instance while the owner's store lives.
     */
    public <VM extends AbstractViewModel> VM getViewModel(@NonNull ViewModelStoreOwner owner, @NonNull Class<VM> modelClass) {
        return new ViewModelProvider(owner).get(modelClass);
    }
}

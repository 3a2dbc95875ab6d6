package com.app.core.binder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.chad.library.adapter.base.binder.BaseItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * An item binder of a BaseBinderAdapter whose rows are view bindings: the subclass inflates the
 * binding and fills it in convert through the holder.
 */
public abstract class BindingItemBinder<T, VB extends ViewBinding>
        extends BaseItemBinder<T, BindingItemBinder.BindingHolder<VB>> {

    public abstract VB onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType);

    @NonNull
    @Override
    public BindingHolder<VB> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BindingHolder<>(onCreateViewHolder(LayoutInflater.from(parent.getContext()), parent, viewType));
    }

    public static class BindingHolder<VB extends ViewBinding> extends BaseViewHolder {
        public final VB viewBinding;

        public BindingHolder(VB viewBinding) {
            super(viewBinding.getRoot());
            this.viewBinding = viewBinding;
        }

        public VB getViewBinding() {
            return viewBinding;
        }
    }
}

package com.app.core.binder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.binder.BaseItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * An item binder of a BaseBinderAdapter whose rows are view bindings: the subclass inflates the
 * binding and fills it in convert through the holder.
 */
public abstract class BindingItemBinder<T, VB> extends BaseItemBinder<T, BindingItemBinder.BindingHolder<VB>> {

    public abstract VB onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType);

    /**
     * The binding's root must be reachable through its getRoot(); it becomes the row view.
     */
    @NonNull
    @Override
    public BindingHolder<VB> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        VB binding = onCreateViewHolder(LayoutInflater.from(parent.getContext()), parent, viewType);
        return new BindingHolder<>(binding);
    }

    public static class BindingHolder<VB> extends BaseViewHolder {
        public final VB binding;

        public BindingHolder(VB binding) {
            super(rootOf(binding));
            this.binding = binding;
        }

        public VB getViewBinding() {
            return binding;
        }

        public VB getBinding() {
            return binding;
        }

        public static View rootOf(Object binding) {
            try {
                return (View) binding.getClass().getMethod("getRoot").invoke(binding);
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("Not a view binding: " + binding, e);
            }
        }
    }
}

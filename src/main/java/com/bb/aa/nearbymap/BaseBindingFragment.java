/*
 * Base fragment that inflates the subclass layout from getLayoutId, binds its ButterKnife views
 * and then calls initViews once the view exists; the unbinder is released when the view is
 * destroyed.
 */
package com.bb.aa.nearbymap;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bb.aa.base.BaseFragment;

/** @noinspection ALL*/
public abstract class BaseBindingFragment extends BaseFragment {
    public Unbinder unbinder;
    public View rootView;
    public abstract int getLayoutId();
    public abstract void initViews();
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
       // Inflated without attaching, since the framework adds the returned view to the container
       // itself.
       rootView= inflater.inflate(getLayoutId(),container,false);
        unbinder= ButterKnife.bind(this,rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }


}

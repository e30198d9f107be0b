/*
 * Fragment base that inflates a subclass's layout, binds its views with ButterKnife, then runs the
 * subclass's initData once the activity is created. onCreateView has to run before initData
 * because the bound view fields are set there. onDestroy releases the binding.
 */
package com.hc360.nahuomall.base;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseFragment extends Fragment {

    private Unbinder unbinder;
    private View rootView;

    protected abstract int getLayoutId();

    protected abstract void initData();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.initData();
    }
    /**
     * Inflates only while rootView is null, so a recreated view reuses the first inflated tree.
     * attachToRoot is false because the fragment manager attaches the returned view.
     */
    private void inflateRootView(LayoutInflater inflater, ViewGroup container) {
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), container, false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        Log.d("BaseFragment", "onCreateView: ");
        this.inflateRootView(inflater, container);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    public View getRootView() {
        return rootView;
    }

}

/*
 * Base fragment that inflates a subclass layout, binds its views, and runs loadData once the view
 * exists and the user-visible hint is true. lazyLoad is called from both onViewCreated and
 * setUserVisibleHint, so whichever of the two comes second triggers the load. viewCreated gates
 * every load, and dataLoaded decides whether a hide calls onInvisible. A visible hint calls
 * loadData each time the view exists, because dataLoaded is not checked before loading.
 */
package com.hc360.nahuomall.ui.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

public abstract class BaseLazyFragment extends Fragment {

    private View rootView;
    private boolean viewCreated = false;
    private boolean dataLoaded = false;

    protected abstract int getLayoutId();

    protected abstract void initView(View view);

    protected abstract void loadData();

    protected void onInvisible() {

    }

    // Loads data once the view exists and the fragment is visible; reports invisibility after a load.
    private void lazyLoad() {
        if (!viewCreated)
            return;
        if (getUserVisibleHint()) {
            loadData();
            dataLoaded = true;
        } else {
            if (dataLoaded)
                onInvisible();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();
        // Resetting both flags makes a recreated view load again, and a visibility hint that
        // arrives while no view exists does nothing.
        viewCreated = false;
        dataLoaded = false;
        onInvisible();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewCreated = true;
        initView(view);
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {

        super.setUserVisibleHint(isVisibleToUser);
        lazyLoad();
    }
}

/*
 * Lays out the set-up order for every screen. A subclass's onCreate calls setContentView, which
 * binds the ButterKnife views. Then onPostCreate runs eleven empty hooks in a fixed order, from
 * initToolbar to initListeners. onDestroy releases the binding.
 */
package com.hc360.nahuomall.base;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the screens: binds the views of the content view with ButterKnife, then, once the
 * subclass's onCreate has set its content, runs the set-up hooks that the subclasses override.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected Context mContext;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Binding after super.setContentView means the views exist to be found. The Unbinder is
        // kept so that onDestroy can release it.
        unbinder = ButterKnife.bind(this);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        // onPostCreate comes after the subclass's onCreate, so the content view and bound views
        // exist before any hook runs. A subclass that needs data after its views are set should
        // override a later hook, such as initData.
        super.onPostCreate(savedInstanceState);
        initToolbar();
        setupToolbar();
        initView();
        initViews();
        setupViews();
        setupWebView();
        setupContent();
        setupFragment();
        initPage();
        initData();
        initListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unbinder stays null when a subclass never calls setContentView, and it is cleared so
        // that a second unbind is skipped.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    protected void initToolbar() {
    }

    protected void setupToolbar() {
    }

    protected void initView() {
    }

    protected void initViews() {
    }

    protected void setupViews() {
    }

    protected void setupWebView() {
    }

    protected void setupContent() {
    }

    protected void setupFragment() {
    }

    protected void initPage() {
    }

    protected void initData() {
    }

    protected void initListeners() {
    }
}

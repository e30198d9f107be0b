/*
 * Hosts the shopping trolley screen: a toolbar whose navigation icon closes the activity, and a
 * content frame holding one TrolleyFragment.
 */
package com.hc360.nahuomall.ui.trolley;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.hc360.nahuomall.R;
import com.hc360.nahuomall.base.BaseActivity;
import com.hc360.nahuomall.util.IntentNavigator;

public class TrolleyActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_trolley);
    }

    @Override
    protected void initViews() {
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Adds the fragment only when the frame is empty, so a recreated activity whose fragment
        // was restored does not get a second one.
        if (getSupportFragmentManager().findFragmentById(R.id.content_frame) == null) {
            TrolleyFragment trolleyFragment = TrolleyFragment.newInstance();
            IntentNavigator.addFragment(getSupportFragmentManager(), trolleyFragment, R.id.content_frame);
        }
    }


    @Override
    public void onBackPressed() {
        finish();
    }

}

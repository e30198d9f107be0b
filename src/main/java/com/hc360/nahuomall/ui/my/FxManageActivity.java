package com.hc360.nahuomall.ui.my;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.hc360.nahuomall.R;
import com.hc360.nahuomall.base.BaseActivity;
import com.hc360.nahuomall.util.IntentNavigator;

public class FxManageActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @Override
    protected void initView() {
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Type 4 becomes the fragment's defaultType, which loadFirstPage requests for the first
        // tab; loadPage also maps tab 0 to state 4. A recreated screen keeps its restored fragment.
        if (getSupportFragmentManager().findFragmentById(R.id.content_frame) == null) {
            FxManageFragment fragment = FxManageFragment.newInstance(4);
            IntentNavigator.addFragment(getSupportFragmentManager(), fragment, R.id.content_frame);
        }
    }

    /**
     * Back always finishes the activity directly, without calling the superclass handler.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_fxmanage);
    }
}

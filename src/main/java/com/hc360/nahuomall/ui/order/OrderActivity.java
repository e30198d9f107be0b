package com.hc360.nahuomall.ui.order;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.hc360.nahuomall.R;
import com.hc360.nahuomall.base.BaseActivity;
import com.hc360.nahuomall.util.IntentNavigator;

/**
 * The order list: hosts OrderFragment on the tab that the "order_type" extra names (0 all, 1 to
 * pay, 2 to ship, 3 to receive). "isPoint" shows the points orders; OrderFragment reads "isStore"
 * from this intent itself.
 */
public class OrderActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    private boolean point;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        point = getIntent().getBooleanExtra("isPoint", false);
        setContentView(R.layout.act_order);
    }

    @Override
    protected void initView() {
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        if (getSupportFragmentManager().findFragmentById(R.id.content_frame) == null) {
            OrderFragment fragment = OrderFragment.newInstance(getIntent().getIntExtra("order_type", 0));
            IntentNavigator.addFragment(getSupportFragmentManager(), fragment, R.id.content_frame);
        }
    }

    /** True for the points (integral) orders. */
    public boolean isPoint() {
        return point;
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}

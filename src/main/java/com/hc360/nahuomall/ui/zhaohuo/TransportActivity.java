/*
 * Shows an exhibition's hotel screen. onCreate sets the layout and, only on a first start, adds
 * TransportFragment to the content frame; initViews sets the title and makes the toolbar close the
 * screen. callPhone stores the number, asks for CALL_PHONE on Android 6 and later when it is not
 * yet granted, and otherwise dials at once. The permission result then dials that stored number.
 */
package com.hc360.nahuomall.ui.zhaohuo;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.hc360.nahuomall.R;
import com.hc360.nahuomall.base.BaseActivity;
import com.hc360.nahuomall.util.IntentNavigator;

/**
 * Hotel screen of an exhibition hosting TransportFragment, which reads the "id" extra of this
 * activity; its views dial through callPhone.
 */
public class TransportActivity extends BaseActivity {

    /**
     * Holds the number between callPhone and the permission result, because dialPhone reads this
     * field instead of taking an argument.
     */
    private String phoneNumber;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @Override
    protected void initViews() {

        ((TextView) findViewById(R.id.title)).setText("酒店信息");

        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Request code 0 matches the CALL_PHONE request in callPhone. An empty grantResults, as
        // from a cancelled request, dials nothing; a denial still opens the dialer, which needs no
        // permission.
        if (requestCode == 0) {
            if (grantResults.length > 0) {
                dialPhone();
            }
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * 打电话
     */
    public void callPhone(String number) {
        this.phoneNumber = number;
        // Below Android 6, permissions are granted at install, so the dialer opens straight away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 0);
            } else {
                dialPhone();
            }
        } else {
            dialPhone();
        }
    }

    private void dialPhone() {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        // For example, "12345" gives tel:12345; ACTION_DIAL opens the dialer with that number
        // filled in, without placing the call.
        Uri data = Uri.parse("tel:" + this.phoneNumber);
        intent.setData(data);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_exh_transport);
        // A recreated activity gets its fragment back from the fragment manager, so adding one
        // again would stack a second copy.
        if (savedInstanceState == null) {
            TransportFragment transportFragment = TransportFragment.newInstance();
            IntentNavigator.addFragment(getSupportFragmentManager(), transportFragment, R.id.content_frame);
        }
    }
}

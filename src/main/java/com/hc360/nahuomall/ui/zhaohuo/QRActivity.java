/*
 * Shows an exhibition visitor credential, with the QR image and text lines taken from a response
 * object passed in the starting intent under "data". onCreate sets the layout, reads the extra and
 * fills the views. initView wires the toolbar back button and spaces the first text line down from
 * the top.
 */
package com.hc360.nahuomall.ui.zhaohuo;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.hc360.nahuomall.R;
import com.hc360.nahuomall.base.BaseActivity;
import com.hc360.nahuomall.data.ExhGetVisitorJoinResp;
import com.hc360.nahuomall.util.GlideHelper;
import com.hc360.nahuomall.util.ScreenUtils;

public class QRActivity extends BaseActivity {
  @BindView(R.id.toolbar) Toolbar toolbar;
  @BindView(R.id.tv1_qrcode) TextView tv1;
  @BindView(R.id.iv_qrcode) ImageView iv;
  @BindView(R.id.tv2_qrcode) TextView tv2;
  @BindView(R.id.tv4_qrcode) TextView tv4;
  @BindView(R.id.tv5_qrcode) TextView tv5;
  @BindView(R.id.tv6_qrcode) TextView tv6;
  @BindView(R.id.tv7_qrcode) TextView tv7;

  private ExhGetVisitorJoinResp.Data data;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.act_exp_cert);
    // The cast needs the extra to be that response's Data type; a missing extra gives null, and
    // bindData then leaves the views empty.
    data = (ExhGetVisitorJoinResp.Data) getIntent().getSerializableExtra("data");
    bindData();
  }

  @Override
  protected void initView() {
    toolbar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        finish();
      }
    });
    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tv1.getLayoutParams();
    // The top margin is 5% of screen height, truncated: a 1920 px screen gives 96 px.
    params.topMargin = (int) (ScreenUtils.getScreenHeight(this) * 0.05);
  }

  private void bindData() {
    if (data == null) {
      return;
    }
    GlideHelper.with(this).load(data.getQr_img()).into(iv);
    tv2.setText("IP：" + data.getIP());
    tv4.setText(data.getExhibition_theme());
    tv5.setText(data.getEnglish_theme());
    tv6.setText("展会时间：" + data.getTime_during());
    tv7.setText("展会地址：" + data.getHall());
  }
}

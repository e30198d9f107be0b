/*
 * Fetches a store analysis summary once when the screen is created and writes thirteen values into
 * numbered text views. Amounts go through BigDecimal.toPlainString, while counts are parsed as
 * double and truncated to int. Only a response with code 1 fills the views; other codes and errors
 * leave the layout's text. initViews only wires the toolbar's back navigation.
 */
package com.hc360.nahuomall.ui.my;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.hc360.nahuomall.R;
import com.hc360.nahuomall.base.BaseActivity;
import com.hc360.nahuomall.data.ShopAnalysisResp;
import com.hc360.nahuomall.data.source.remote.ApiManager;
import com.hc360.nahuomall.data.source.remote.NaHuoApiService;
import com.hc360.nahuomall.util.RxSchedulers;

import io.reactivex.functions.Consumer;

import java.math.BigDecimal;

public class ShopAnalysisActivity extends BaseActivity {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * textView1 to textView3 show the bonus_flow total, paid and unapplied amounts.
     */
    @BindView(R.id.tv1_shop_analysis)
    TextView textView1;
    @BindView(R.id.tv2_shop_analysis)
    TextView textView2;
    @BindView(R.id.tv3_shop_analysis)
    TextView textView3;
    /**
     * textView4 to textView6 show today's order count, sales and bonus; textView7 to textView9
     * show the same for yesterday; textView10 to textView13 show sale_resume figures.
     */
    @BindView(R.id.tv4_shop_analysis)
    TextView textView4;
    @BindView(R.id.tv5_shop_analysis)
    TextView textView5;
    @BindView(R.id.tv6_shop_analysis)
    TextView textView6;
    @BindView(R.id.tv7_shop_analysis)
    TextView textView7;
    @BindView(R.id.tv8_shop_analysis)
    TextView textView8;
    @BindView(R.id.tv9_shop_analysis)
    TextView textView9;
    @BindView(R.id.tv10_shop_analysis)
    TextView textView10;
    @BindView(R.id.tv11_shop_analysis)
    TextView textView11;
    @BindView(R.id.tv12_shop_analysis)
    TextView textView12;
    @BindView(R.id.tv13_shop_analysis)
    TextView textView13;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_shop_analysis);

        // The request is made once, with a null argument, and is not repeated while the screen
        // stays open.
        ApiManager.getInstance().getService(NaHuoApiService.class)
                .apiGetStoreAnalysis(null)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Consumer<ShopAnalysisResp>() {
                    @Override
                    public void accept(ShopAnalysisResp resp) throws Exception {

                        if (resp != null && resp.getCode() == 1) {
                            // Passing toString through BigDecimal prints plain digits with no
                            // exponent: a value whose text is "1.5E7" is shown as 15000000.
                            textView1.setText(new BigDecimal(resp.getData().getBonus_flow().getTotal_amount().toString()).toPlainString());
                            textView2.setText(new BigDecimal(resp.getData().getBonus_flow().getPaid_amount().toString()).toPlainString());
                            textView3.setText(new BigDecimal(resp.getData().getBonus_flow().getUnapply_amount().toString()).toPlainString());
                            // Counts are parsed as double then truncated toward zero: "3.0" shows
                            // 3 and "2.9" shows 2.
                            textView4.setText(String.valueOf(Double.valueOf(resp.getData().getToday_order_bonus().getOrder_bonus().getShop_order_qty().toString()).intValue()));
                            textView5.setText(new BigDecimal(resp.getData().getToday_order_bonus().getOrder_bonus().getShop_sales_amount().toString()).toPlainString());
                            textView6.setText(new BigDecimal(resp.getData().getToday_order_bonus().getOrder_bonus().getShop_bonus_amount().toString()).toPlainString());
                            textView7.setText(String.valueOf(Double.valueOf(resp.getData().getYest_order_bonus().getOrder_bonus().getShop_order_qty().toString()).intValue()));
                            textView8.setText(new BigDecimal(resp.getData().getYest_order_bonus().getOrder_bonus().getShop_sales_amount().toString()).toPlainString());
                            textView9.setText(new BigDecimal(resp.getData().getYest_order_bonus().getOrder_bonus().getShop_bonus_amount().toString()).toPlainString());
                            textView10.setText(String.valueOf(Double.valueOf(resp.getData().getSale_resume().getOn_sales_qty().toString()).intValue()));
                            textView11.setText(String.valueOf(Double.valueOf(resp.getData().getSale_resume().getOrder_qty().toString()).intValue()));
                            // order_amount is truncated to int like the counts, so "199.99" shows
                            // 199, unlike the BigDecimal amounts above.
                            textView12.setText(String.valueOf(Double.valueOf(resp.getData().getSale_resume().getOrder_amount().toString()).intValue()));
                            // order_cust_qty keeps its decimal text through BigDecimal, so "5.0"
                            // shows as "5.0".
                            textView13.setText(new BigDecimal(resp.getData().getSale_resume().getOrder_cust_qty().toString()).toPlainString());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Fields keep the layout's text when the load fails.
                    }
                });
    }

    @Override
    protected void initViews() {
        // Navigation taps close the screen; initViews sets up nothing else.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}

/*
 * Shows the user's points records. initData places PointRecordFragment, created with argument 0,
 * into the content frame, and setBalance writes a balance text into the header. Tapping the rule
 * link opens a centred, focusable popup holding the fixed points-rule text. While the popup is
 * open the activity window is dimmed to half opacity, and the popup's dismiss listener restores
 * full opacity. The popup is kept in a field so that the close icon inside it can dismiss it.
 */
package com.hc360.nahuomall.ui.my;

import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.hc360.nahuomall.R;
import com.hc360.nahuomall.base.BaseActivity;
import com.hc360.nahuomall.util.IntentNavigator;
import com.hc360.nahuomall.util.ScreenUtils;

/**
 * 积分
 */
public class PointRecordActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_premoney_balance)
    TextView mTvBalance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_pointrecord);
    }

    @Override
    protected void initData() {
        mToolbar.setNavigationOnClickListener(v -> finish());
        // Shows the records fragment, created with argument 0, inside content_frame, unless a
        // recreated screen has restored it there.
        if (getSupportFragmentManager().findFragmentById(R.id.content_frame) == null) {
            PointRecordFragment fragment = PointRecordFragment.newInstance(0);
            IntentNavigator.addFragment(getSupportFragmentManager(), fragment, R.id.content_frame);
        }
    }

    /**
     * Writes the given text into the balance view exactly as passed, with no formatting.
     */
    public void setBalance(String balance) {
        mTvBalance.setText(balance);
    }

    /**
     * The most recent rule popup. Each tap on the rule link replaces it with a new one, and the
     * close icon dismisses whichever popup is stored here.
     */
    private PopupWindow popupWindow;

    @OnClick(R.id.tv_rule)
    public void click() {
        // Inflating against the decor view with attachToRoot false gives the content proper layout
        // params without adding it to the window.
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_point_rule, (ViewGroup) this.getWindow().getDecorView(), false);
        contentView.findViewById(R.id.iv_point_rule).setOnClickListener(v -> {
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
        });
        TextView textView = contentView.findViewById(R.id.tv_point_rule);
        //设置PopupWindow内容
        String str = "一、积分获取途径\n\n" +
                "1.购买百汇优选产品，根据最终订单价格，获得对应金额的积分奖励。100元=1积分。\n\n" +
                "2.注册并审核通过即送18积分。\n\n" +
                "3.关注百汇优选平台活动（周年庆活动、节点活动等），不定期赠送积分。\n\n" +
                "4.积分获取仅限线上下单客户。\n\n" +
                "二、积分用途\n\n" +
                "1.兑换百汇优选积分礼品。\n\n" +
                "三、积分规则\n\n" +
                "1.积分到账规则：订单完成后，系统发放积分。\n\n" +
                "2.积分兑换的规则：积分仅限于积分商城使用；若兑换的是虚拟产品，请在兑换产品后联系在线客服。\n\n" +
                "3.积分查询的规则：在个人中心中，能够查看积分明细、积分过期情况等信息。\n\n" +
                "四、积分产品发货（售后）\n\n" +
                "1.积分产品发货周期为一周，一周内发货。\n\n" +
                "2.虚拟产品下单后，联系客服，当天发货。\n\n" +
                "3.如遇产品问题，请联系在线客服，进行售后处理。";
        // The popup built next is focusable, so it receives touches and back presses. Its size
        // comes from the screen: a 1080 by 1920 px screen gives 864 by 1344 px.
        textView.setText(str);
        //创建PopupWindow实例，宽高分别为屏幕宽度的80%和屏幕高度的70%
        popupWindow = new PopupWindow(contentView, (int) (ScreenUtils.getScreenWidth(this) * 0.8), (int) (ScreenUtils.getScreenHeight(this) * 0.7), true);
        // Before API 23, a PopupWindow without a background drawable is not dismissed by outside
        // touches. The empty ColorDrawable supplies a background without changing the look.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            //设置PopupWindow的背景
            popupWindow.setBackgroundDrawable(new ColorDrawable());
            //设置PopupWindow是否能响应外部点击事件
            popupWindow.setOutsideTouchable(true);
        }
        // Restoring alpha in the dismiss listener covers every way the popup closes: the close
        // icon, back, or an outside touch.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(1f);
            }
        });
        // Dimming is applied before showing, so the popup appears over the half-transparent
        // screen.
        setWindowAlpha(0.5f);//设置屏幕透明度
        //显示PopupWindow
        popupWindow.showAtLocation(this.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    /**
     * Changes the alpha of the whole activity window: 0.5 makes the screen behind the popup half
     * transparent and 1 restores it. FLAG_DIM_BEHIND is added again on each call.
     */
    private void setWindowAlpha(float alpha) {
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = alpha;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(params);
    }

    /**
     * Finishes directly instead of calling super, so default back handling, including popping any
     * fragment back stack, is skipped.
     */
    @Override
    public void onBackPressed() {
        finish();
    }
}

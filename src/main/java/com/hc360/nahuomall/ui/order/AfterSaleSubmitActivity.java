/*
 * Lets the user file an after-sale request for one order line. initView calls apiRightsApply with
 * the "orderId" and "orderDetailId" intent extras. On success it stores maxCount and bizId,
 * prefills the quantity field and adds a watcher that caps typed quantities at maxCount. submit
 * checks every field against those stored values, asks for confirmation, then sends apiRightsSave.
 * A reply with code 1 posts OrderDetailRefreshEvent and closes the screen. Both stored values stay
 * 0 until a successful apiRightsApply reply arrives, so submit refuses to go on before then.
 */
package com.hc360.nahuomall.ui.order;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.hc360.nahuomall.R;
import com.hc360.nahuomall.base.BaseActivity;
import com.hc360.nahuomall.data.DummyResp;
import com.hc360.nahuomall.data.RightsApplyResp;
import com.hc360.nahuomall.data.source.remote.ApiManager;
import com.hc360.nahuomall.data.source.remote.NaHuoApiService;
import com.hc360.nahuomall.util.NetworkErrorHandler;
import com.hc360.nahuomall.util.ToastUtils;
import com.hc360.nahuomall.util.event.OrderDetailRefreshEvent;
import com.hc360.nahuomall.util.RxSchedulers;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

/**
 * 售后提交
 */

public class AfterSaleSubmitActivity extends BaseActivity {
	@BindView(R.id.toolbar)
	Toolbar mToolbar;
	@BindView(R.id.et_aftersale_submit_count)
	EditText mEtCount;
	@BindView(R.id.et_aftersale_submit_des)
	EditText mEtDes;
	@BindView(R.id.et_aftersale_submit_1)
	EditText mEt1;
	@BindView(R.id.et_aftersale_submit_2)
	EditText mEt2;
	@BindView(R.id.et_aftersale_submit_3)
	EditText mEt3;

	/**
	 * Quantity of the order line from the apply response; the upper bound for the count field, and
	 * 0 means the data has not loaded yet.
	 */
	private int maxCount = 0;
	/**
	 * Business id passed first to apiRightsSave; 0 means the apply response has not arrived or did
	 * not have code 1.
	 */
	private int bizId = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_aftersale_submit);
	}

	@Override
	protected void initView() {
		mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});

		// Missing extras fall back to 0 for both ids.
		if (getIntent() != null) {
			ApiManager.getInstance().getService(NaHuoApiService.class)
					.apiRightsApply(getIntent().getIntExtra("orderId", 0), getIntent().getIntExtra("orderDetailId", 0))
					.compose(RxSchedulers.applySchedulers())
					.subscribe(new Consumer<RightsApplyResp>() {
						@Override
						public void accept(RightsApplyResp resp) throws Exception {
							// Only code 1 counts as success; any other code leaves maxCount and
							// bizId at 0, so submit keeps showing its fill-in toast.
							if (resp != null && resp.getCode() == 1) {
								maxCount = resp.getData().getOrder_detail_info().getQty();
								bizId = resp.getData().getOrder_detail_info().getBiz_id();
								// The field is prefilled before the watcher is attached, so this
								// first setText is never checked against the limit.
								mEtCount.setText(String.valueOf(maxCount));
								mEtCount.addTextChangedListener(new TextWatcher() {
									@Override
									public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

									}

									@Override
									public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

									}

									@Override
									public void afterTextChanged(Editable editable) {
										// Empty text is skipped so the user can clear the field
										// while typing. Example with maxCount 5: typing "7" shows
										// the toast, resets the text to "5" and puts the cursor at
										// the end; that setText calls this method again, but 5 is
										// not greater than 5, so it stops there.
										if (!editable.toString().isEmpty()) {
											if (Integer.parseInt(editable.toString()) > maxCount) {
												ToastUtils.showShortToastReplacing(AfterSaleSubmitActivity.this, "输入数量已超出最大数量！");
												mEtCount.setText(String.valueOf(maxCount));
												mEtCount.setSelection(mEtCount.getText().toString().length());
											}
										}
									}
								});
							}
						}
					}, new Consumer<Throwable>() {
						@Override
						public void accept(Throwable throwable) throws Exception {
							NetworkErrorHandler.showError(AfterSaleSubmitActivity.this, throwable);
						}
					});
		}
	}

	@OnClick(R.id.tv_aftersale_submit_submit)
	public void submit() {
		// Rejects when the data has not loaded, the count is empty or outside 1..maxCount, or any
		// of the four text fields is empty. With maxCount 3, "0" and "4" are rejected and "2"
		// passes.
		if (maxCount == 0 || bizId == 0
				|| mEtCount.getText().toString().isEmpty()
				|| Integer.parseInt(mEtCount.getText().toString()) > maxCount
				|| Integer.parseInt(mEtCount.getText().toString()) <= 0
				|| mEtDes.getText().toString().isEmpty()
				|| mEt1.getText().toString().isEmpty()
				|| mEt2.getText().toString().isEmpty()
				|| mEt3.getText().toString().isEmpty()) {
			ToastUtils.showShortToastReplacing(this, "请填写好所有信息");
			return;
		}

		// Kept in a field so the network callbacks inside the positive button can dismiss it.
		dialog = new AlertDialog.Builder(this)
				.setMessage("是否提交申请？")
				.setPositiveButton("是", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// The request is built only after the user confirms, and it reads the
						// field values at that moment.
						ApiManager.getInstance().getService(NaHuoApiService.class)
								.apiRightsSave(bizId,
										Integer.parseInt(mEtCount.getText().toString()),
										mEtDes.getText().toString(),
										mEt1.getText().toString(),
										mEt2.getText().toString(),
										mEt3.getText().toString())
								.compose(RxSchedulers.applySchedulers())
								.subscribe(new Consumer<DummyResp>() {
									@Override
									public void accept(DummyResp resp) throws Exception {
										// The event is posted so subscribers showing the order can
										// reload it. On any other code the screen stays open and
										// no message is shown; the dialog is still dismissed
										// below.
										if (resp != null && resp.getCode() == 1) {
											ToastUtils.showShortToastReplacing(AfterSaleSubmitActivity.this, "申请成功");

											EventBus.getDefault().post(new OrderDetailRefreshEvent());

											finish();
										}

										AfterSaleSubmitActivity.this.dialog.dismiss();
									}
								}, new Consumer<Throwable>() {
									@Override
									public void accept(Throwable throwable) throws Exception {
										AfterSaleSubmitActivity.this.dialog.dismiss();
										NetworkErrorHandler.showError(AfterSaleSubmitActivity.this, throwable);
									}
								});
					}
				})
				.setNegativeButton("否", null)
				.create();
		// The dialog can only be closed through its buttons or the back key, not by tapping
		// outside it.
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
	}

	private AlertDialog dialog;
}

/*
 * Collects invoice details and returns them to the caller as an InvoiceData result. onCreate can
 * show a dialog of past invoices from the "hisInvoiceData" extra; picking one fills every field.
 * It then prefills from "curInvoiceData", and in "isDetail" mode it makes the form read-only. go1
 * and go2 pick the type and title through single-choice dialogs. submit validates the form, turns
 * the indices back into codes and finishes with result 0; cancel finishes with -2. The three index
 * fields are shared by all these methods and use -1 for "not chosen".
 */
package com.hc360.nahuomall.ui.order;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.hc360.nahuomall.R;
import com.hc360.nahuomall.base.BaseActivity;
import com.hc360.nahuomall.data.InvoiceData;
import com.hc360.nahuomall.ui.order.adapter.InvoiceHistoryAdapter;
import com.hc360.nahuomall.util.ToastUtils;

import java.util.List;

/**
 * 开发票
 */

public class InvoiceActivity extends BaseActivity {
	@BindView(R.id.toolbar)
	Toolbar mToolbar;
	@BindView(R.id.tv_invoice_1)
	TextView tv1;
	@BindView(R.id.tv_invoice_2)
	TextView tv2;
	@BindView(R.id.et_invoice_1)
	EditText et1;
	@BindView(R.id.et_invoice_2)
	EditText et2;
	@BindView(R.id.et_invoice_3)
	EditText et3;
	@BindView(R.id.et_invoice_4)
	EditText et4;
	@BindView(R.id.et_invoice_5)
	EditText et5;
	@BindView(R.id.et_invoice_6)
	EditText et6;
	@BindView(R.id.et_invoice_7)
	EditText et7;
	@BindView(R.id.et_invoice_8)
	EditText et8;

	/**
	 * historyIndex is the chosen row of histories, invoiceTypeIndex points into invoiceTypes,
	 * titleIndex points into titles; -1 means unset.
	 */
	private int historyIndex = -1, invoiceTypeIndex = -1, titleIndex = -1;

	private List<InvoiceData> histories;

	/**
	 * A type's position plus 1 is its stored code, so position 1 is sent as code 2.
	 */
	private static final String[] invoiceTypes = new String[]{"普通发票", "增值税发票", "电子发票"};
	/**
	 * Positions here are converted to and from stored title codes by titleIndexToCode and
	 * titleCodeToIndex.
	 */
	private static final String[] titles = new String[]{"政府", "企业", "个人", "单位"};

	@OnClick(R.id.tv_invoice_cancel)
	public void clickCancel() {
		// -2 tells the caller the user cancelled, while a save returns 0.
		setResult(-2);
		finish();
	}

	@OnClick(R.id.tv_invoice_save)
	public void clickSave() {
		submit();
	}

	@OnClick(R.id.ll_invoice_1)
	public void go1() {
		final AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("请选择发票类型：");
		// The preselected row is the picked history entry's type code minus 1 when no type is
		// chosen yet but a history row is; otherwise it is the current choice, or 0 if none.
		builder.setSingleChoiceItems(invoiceTypes, invoiceTypeIndex == -1 && historyIndex != -1 ? histories.get(historyIndex).getInvoice_type() - 1 : invoiceTypeIndex == -1 ? 0 : invoiceTypeIndex, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				invoiceTypeIndex = which;
				tv1.setText(invoiceTypes[invoiceTypeIndex]);
				dialog.dismiss();
			}
		});

		builder.show();
	}

	@OnClick(R.id.ll_invoice_2)
	public void go2() {
		final AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("请选择抬头：");
		// Preselection follows the same pattern as go1, using the history entry's title when no
		// title is chosen yet.
		builder.setSingleChoiceItems(titles, titleIndex == -1 && historyIndex != -1 ? histories.get(historyIndex).getTitle() - 1 : titleIndex == -1 ? 0 : titleIndex, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				titleIndex = which;
				tv2.setText(titles[titleIndex]);
				dialog.dismiss();
			}
		});

		builder.show();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_invoice);

		if (getIntent().getSerializableExtra("hisInvoiceData") != null) {
			histories = (List<InvoiceData>) getIntent().getSerializableExtra("hisInvoiceData");

			// An empty history list shows no dialog.
			if (histories.size() > 0) {

				final AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle("发票信息历史：");
				// Picking a row sets all three indices and overwrites every field; a row with type
				// code 2 and title code 4 gives invoiceTypeIndex 1 and titleIndex 2.
				builder.setAdapter(new InvoiceHistoryAdapter(this, histories), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						historyIndex = which;
						invoiceTypeIndex = histories.get(which).getInvoice_type() - 1;
						titleIndex = titleCodeToIndex(histories.get(historyIndex).getTitle());
						tv1.setText(invoiceTypes[invoiceTypeIndex]);
						tv2.setText(titles[titleIndex]);
						et1.setText(histories.get(which).getCompany_name());
						et2.setText(histories.get(which).getTaxpayer_identity());
						et3.setText(histories.get(which).getRegistered_address());
						et4.setText(histories.get(which).getRegistered_bank());
						et5.setText(histories.get(which).getRegistered_phone());
						et6.setText(histories.get(which).getRegistered_bank_account());
						et7.setText(histories.get(which).getPhone());
						et8.setText(histories.get(which).getEmail());
						dialog.dismiss();
					}
				});

				builder.show();
			}
		}

		// This prefill runs right away, while the history dialog is still open, so a later history
		// pick replaces these values.
		if (getIntent().getSerializableExtra("curInvoiceData") != null) {
			InvoiceData data = (InvoiceData) getIntent().getSerializableExtra("curInvoiceData");
			invoiceTypeIndex = data.getInvoice_type() - 1;
			titleIndex = titleCodeToIndex(data.getTitle());
			tv1.setText(invoiceTypes[invoiceTypeIndex]);
			tv2.setText(titles[titleIndex]);
			et1.setText(data.getCompany_name());
			et2.setText(data.getTaxpayer_identity());
			et3.setText(data.getRegistered_address());
			et4.setText(data.getRegistered_bank());
			et5.setText(data.getRegistered_phone());
			et6.setText(data.getRegistered_bank_account());
			et7.setText(data.getPhone());
			et8.setText(data.getEmail());
		}

		// Removing the click listeners keeps the type and title dialogs from opening, and hiding
		// the bottom bar hides the cancel and save buttons, so only the toolbar can leave the
		// screen.
		if (getIntent().getBooleanExtra("isDetail", false)) {
			findViewById(R.id.ll_invoice_1).setOnClickListener(null);
			findViewById(R.id.ll_invoice_2).setOnClickListener(null);
			et1.setEnabled(false);
			et2.setEnabled(false);
			et3.setEnabled(false);
			et4.setEnabled(false);
			et5.setEnabled(false);
			et6.setEnabled(false);
			et7.setEnabled(false);
			et8.setEnabled(false);
			findViewById(R.id.ll_invoice_bottom).setVisibility(View.GONE);
		}
	}

	@Override
	protected void initView() {
		mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});
	}

	/**
	 * Maps stored title codes to positions in titles: 2→1, 4→2, 5→3, and any other code (such as
	 * 1) →0.
	 */
	private int titleCodeToIndex(int titleCode) {
		switch (titleCode) {
			case 2:
				return 1;
			case 4:
				return 2;
			case 5:
				return 3;
		}
		return 0;
	}

	/**
	 * Inverse of titleCodeToIndex: 1→2, 2→4, 3→5, and any other position →1.
	 */
	private int titleIndexToCode(int titleIndex) {
		switch (titleIndex) {
			case 1:
				return 2;
			case 2:
				return 4;
			case 3:
				return 5;
		}
		return 1;
	}

	private void submit() {
		// Checks run in order and stop at the first failure; the text-field checks show that
		// field's hint as the message.
		if (invoiceTypeIndex == -1) {
			ToastUtils.showShortToastReplacing(this, "请选择发票类型");
			return;
		}

		if (titleIndex == -1) {
			ToastUtils.showShortToastReplacing(this, "请选择抬头");
			return;
		}

		if (et1.getText().toString().isEmpty()) {
			ToastUtils.showShortToastReplacing(this, et1.getHint().toString());
			return;
		}

		if (et2.getText().toString().isEmpty()) {
			ToastUtils.showShortToastReplacing(this, et2.getHint().toString());
			return;
		}

		if (et7.getText().toString().isEmpty()) {
			ToastUtils.showShortToastReplacing(this, et7.getHint().toString());
			return;
		}

		if (et8.getText().toString().isEmpty()) {
			ToastUtils.showShortToastReplacing(this, et8.getHint().toString());
			return;
		}

		// Position 1 is the second entry of invoiceTypes; only for that type are et3 to et6
		// required.
		if (invoiceTypeIndex == 1) {
			// 增值税发票还需注册地址、开户银行、注册电话、银行账号
			if (et3.getText().toString().isEmpty()) {
				ToastUtils.showShortToastReplacing(this, et3.getHint().toString());
				return;
			}

			if (et4.getText().toString().isEmpty()) {
				ToastUtils.showShortToastReplacing(this, et4.getHint().toString());
				return;
			}

			if (et5.getText().toString().isEmpty()) {
				ToastUtils.showShortToastReplacing(this, et5.getHint().toString());
				return;
			}

			if (et6.getText().toString().isEmpty()) {
				ToastUtils.showShortToastReplacing(this, et6.getHint().toString());
				return;
			}
		}

		// All eight fields are copied, including optional ones left empty.
		InvoiceData id = new InvoiceData();

		id.setInvoice_type(invoiceTypeIndex + 1);
		id.setTitle(titleIndexToCode(titleIndex));
		id.setCompany_name(et1.getText().toString());
		id.setTaxpayer_identity(et2.getText().toString());
		id.setRegistered_address(et3.getText().toString());
		id.setRegistered_bank(et4.getText().toString());
		id.setRegistered_phone(et5.getText().toString());
		id.setRegistered_bank_account(et6.getText().toString());
		id.setPhone(et7.getText().toString());
		id.setEmail(et8.getText().toString());

		Intent intent = new Intent();
		intent.putExtra("invoiceData", id);
		// Result 0 with the "invoiceData" extra is the save path; clickCancel uses -2.
		setResult(0, intent);
		finish();
	}
}

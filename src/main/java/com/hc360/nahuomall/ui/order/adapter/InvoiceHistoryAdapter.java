/*
 * Shows each InvoiceData as a row with a Chinese-labelled company name and taxpayer identification
 * number. The same list is given to ArrayAdapter and kept in a field that getView reads by
 * position. Resource 0 is passed to the superclass because getView inflates its own layout.
 */
package com.hc360.nahuomall.ui.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.hc360.nahuomall.R;
import com.hc360.nahuomall.data.InvoiceData;

import java.util.List;

public class InvoiceHistoryAdapter extends ArrayAdapter<InvoiceData> {

    private List<InvoiceData> invoices;

    public InvoiceHistoryAdapter(Context context, List<InvoiceData> objects) {
        super(context, 0, objects);
        invoices = objects;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and the recycled view is ignored. With a null
        // parent, the root's layout params from the XML are not applied.
        convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_invoice_history, null);
        TextView name = (TextView) convertView.findViewById(R.id.tv_item_invoice_history_name);
        TextView num = (TextView) convertView.findViewById(R.id.tv_item_invoice_history_num);
        InvoiceData invoice = invoices.get(position);
        name.setText("公司名：" + invoice.getCompany_name());
        num.setText("纳税人识别号：" + invoice.getTaxpayer_identity());
        return convertView;
    }

}

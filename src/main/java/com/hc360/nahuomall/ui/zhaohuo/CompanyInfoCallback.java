/*
 * Receives the company-info response requested in ExhInfoActivity2.loadData and fills the
 * activity's views from it. It also stores the company name the favourite button needs, wires the
 * call button and sets the goods-type tag adapter. A null response or any code other than 1 leaves
 * the views untouched.
 */
package com.hc360.nahuomall.ui.zhaohuo;

import com.hc360.nahuomall.data.ExhCompanyInfoResp;

import io.reactivex.functions.Consumer;

class CompanyInfoCallback implements Consumer<ExhCompanyInfoResp> {

    final ExhInfoActivity2 activity;

    CompanyInfoCallback(ExhInfoActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void accept(ExhCompanyInfoResp exhCompanyInfoResp) throws Exception {
        if (exhCompanyInfoResp != null) {
            if (exhCompanyInfoResp.getCode() == 1) {
                // clickFav sends no request while companyName is null, so this assignment is what
                // makes favouriting possible.
                activity.companyName = exhCompanyInfoResp.getData().getCompany_name();
                activity.tv1.setText(exhCompanyInfoResp.getData().getCompany_name());
                activity.tv2.setText(exhCompanyInfoResp.getData().getName());
                activity.tv3.setText(exhCompanyInfoResp.getData().getExhibition_hall());
                activity.tv4.setText(exhCompanyInfoResp.getData().getBooth());
                activity.tv5.setText(exhCompanyInfoResp.getData().getDescription());
                activity.tv6.setOnClickListener(new CallClickListener(CompanyInfoCallback.this, exhCompanyInfoResp));
                GoodTypeAdapter adapter = new GoodTypeAdapter(this, exhCompanyInfoResp.getData().getGood_type());
                activity.ftl.setAdapter(adapter);
            }
        }
    }


}

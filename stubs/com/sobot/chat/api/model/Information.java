// Stand-in for the Sobot customer-service SDK's Information (not served): holds the visitor settings the app passes to openZCChat, which the stand-in only logs.
package com.sobot.chat.api.model;

/**
 * Settings for one chat session: the app key, the receptionist to hand over to and the screens
 * to show.
 */
public class Information {

    private String app_key;
    private ConsultingContent content;
    private boolean showLeftBackPop;
    private boolean showSatisfaction;
    private int tranReceptionistFlag;
    private String choose_adminid;

    public void setApp_key(String app_key) {
        this.app_key = app_key;
    }

    public void setContent(ConsultingContent content) {
        this.content = content;
    }

    public void setShowLeftBackPop(boolean showLeftBackPop) {
        this.showLeftBackPop = showLeftBackPop;
    }

    public void setShowSatisfaction(boolean showSatisfaction) {
        this.showSatisfaction = showSatisfaction;
    }

    public void setTranReceptionistFlag(int tranReceptionistFlag) {
        this.tranReceptionistFlag = tranReceptionistFlag;
    }

    public void setChoose_adminid(String choose_adminid) {
        this.choose_adminid = choose_adminid;
    }

    @Override
    public String toString() {
        return "Information{app_key=" + app_key + ", content=" + content
                + ", showLeftBackPop=" + showLeftBackPop + ", showSatisfaction=" + showSatisfaction
                + ", tranReceptionistFlag=" + tranReceptionistFlag
                + ", choose_adminid=" + choose_adminid + "}";
    }
}

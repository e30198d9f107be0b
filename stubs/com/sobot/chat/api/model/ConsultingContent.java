// Stand-in for the Sobot customer-service SDK's ConsultingContent (not served): holds the consulting-content settings the app passes along with Information, which the stand-in only logs.
package com.sobot.chat.api.model;

/**
 * Content sent into a chat when it opens.
 */
public class ConsultingContent {

    private boolean autoSend;

    public void setAutoSend(boolean autoSend) {
        this.autoSend = autoSend;
    }

    @Override
    public String toString() {
        return "ConsultingContent{autoSend=" + autoSend + "}";
    }
}

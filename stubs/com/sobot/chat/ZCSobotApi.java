// Stand-in for the Sobot customer-service SDK's ZCSobotApi (not served; a chat service can't be reached here): openZCChat opens no chat, it shows a short toast saying so and logs the request; outCurrentUserZCLibInfo only logs, as no chat user is ever signed in here.
package com.sobot.chat;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.sobot.chat.api.apiUtils.SobotApp;
import com.sobot.chat.api.model.Information;

/**
 * Entry points of the customer-service chat.
 */
public class ZCSobotApi {

    private static final String TAG = "ZCSobotApi";

    /**
     * Would open the chat screen for the visitor described by {@code information}. No chat
     * service can be reached here, so it tells the user and returns.
     */
    public static void openZCChat(Context context, Information information) {
        if (context == null) {
            Log.i(TAG, "openZCChat: no context, nothing shown; " + information);
            return;
        }
        SobotApp.setApplicationContext(context);
        Log.i(TAG, "openZCChat: the chat service is not available here; " + information);
        Toast.makeText(context, "在线客服在此不可用", Toast.LENGTH_SHORT).show();
    }

    /**
     * Would sign the current visitor out of the chat service. Nobody is signed in here.
     */
    public static void outCurrentUserZCLibInfo(Context context) {
        if (context != null) {
            SobotApp.setApplicationContext(context);
        }
        Log.i(TAG, "outCurrentUserZCLibInfo: no chat user is signed in here");
    }
}

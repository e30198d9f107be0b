// Stand-in for the ABC bank SDK's BankAbcCaller (not served; the bank's app is not on this machine): isBankAbcAvailable reports the bank app missing, and startBankAbc starts nothing and only logs.
package bank.abc.sdk;

import android.content.Context;
import android.util.Log;

/**
 * Hands a payment over to the bank's app.
 */
public class BankAbcCaller {

    private static final String TAG = "BankAbcCaller";

    /** Whether the bank's app can take a payment; it is absent here. */
    public static boolean isBankAbcAvailable(Context context) {
        return false;
    }

    /** Would open the bank's app for the payment; it is absent here, so nothing opens. */
    public static void startBankAbc(Context context, String appId, String callbackClass, String method,
                                    String token) {
        Log.i(TAG, "startBankAbc: the bank app is not available here; method=" + method
                + ", callback=" + appId + "/" + callbackClass);
    }
}

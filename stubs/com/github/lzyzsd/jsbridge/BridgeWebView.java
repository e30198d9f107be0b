// Stand-in for the jsbridge library's BridgeWebView (not served here): a WebView whose page can
// call native handlers registered by name.
package com.github.lzyzsd.jsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * A WebView that loads pages as usual and carries a bridge between the page and the app.
 *
 * <p>Mechanism: a JavascriptInterface named {@value #NATIVE_NAME} receives the page's calls. When a
 * page finishes loading, {@link BridgeWebViewClient} runs a short script that defines
 * {@code window.WebViewJavascriptBridge} with {@code callHandler(name, data, callback)} (plus
 * {@code init} and {@code registerHandler}, kept for pages that call them) and fires the
 * {@code WebViewJavascriptBridgeReady} event. A call goes to the handler registered under its name
 * on the main thread; that handler's {@link CallBackFunction} runs the page's callback with the
 * answer through {@link #evaluateJavascript}. A call for a name with no handler is dropped.
 *
 * <p>The page script needs JavaScript to be enabled in the settings, as the callers do.
 */
public class BridgeWebView extends WebView {

    static final String NATIVE_NAME = "nativeBridge";

    private static final String PAGE_BRIDGE = "(function() {"
            + "if (window.WebViewJavascriptBridge) { return; }"
            + "var callbacks = {}, pageHandlers = {}, seq = 0;"
            + "window.WebViewJavascriptBridge = {"
            + "  init: function(handler) { pageHandlers[''] = handler; },"
            + "  registerHandler: function(name, handler) { pageHandlers[name] = handler; },"
            + "  callHandler: function(name, data, callback) {"
            + "    var id = '';"
            + "    if (typeof callback === 'function') { id = 'cb_' + (++seq); callbacks[id] = callback; }"
            + "    if (data === undefined || data === null) { data = ''; }"
            + "    else if (typeof data !== 'string') { data = JSON.stringify(data); }"
            + "    window." + NATIVE_NAME + ".call(String(name), data, id);"
            + "  },"
            + "  _reply: function(id, data) {"
            + "    var callback = callbacks[id];"
            + "    if (callback) { delete callbacks[id]; callback(data); }"
            + "  }"
            + "};"
            + "var event = document.createEvent('Events');"
            + "event.initEvent('WebViewJavascriptBridgeReady', false, false);"
            + "document.dispatchEvent(event);"
            + "})();";

    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @SuppressLint({"JavascriptInterface", "AddJavascriptInterface"})
    private void init() {
        addJavascriptInterface(new NativeEntry(), NATIVE_NAME);
        setWebViewClient(new BridgeWebViewClient(this));
    }

    /**
     * Keeps {@code handler} for page calls named {@code handlerName}; a later registration under the
     * same name replaces it.
     */
    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler != null) {
            handlers.put(handlerName, handler);
        }
    }

    /** Defines the page-side bridge object in the page now loaded. */
    void installPageBridge() {
        evaluateJavascript(PAGE_BRIDGE, null);
    }

    private void dispatch(final String handlerName, final String data, final String callbackId) {
        final BridgeHandler handler = handlers.get(handlerName);
        if (handler == null) {
            return;
        }
        handler.handler(data, new CallBackFunction() {
            @Override
            public void onCallBack(final String answer) {
                if (callbackId.isEmpty()) {
                    return;
                }
                final String script = "window.WebViewJavascriptBridge && window.WebViewJavascriptBridge._reply("
                        + JSONObject.quote(callbackId) + "," + JSONObject.quote(answer == null ? "" : answer) + ");";
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        evaluateJavascript(script, null);
                    }
                });
            }
        });
    }

    /** The object the page reaches as {@code window.nativeBridge}; called on a WebView thread. */
    private class NativeEntry {
        @JavascriptInterface
        public void call(final String handlerName, final String data, final String callbackId) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    dispatch(handlerName, data, callbackId == null ? "" : callbackId);
                }
            });
        }
    }
}

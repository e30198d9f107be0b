package com.hc360.nahuomall;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hc360.nahuomall.util.PreferenceUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * Base of the app's tests: the stand-in backend runs on the port of the app's setting, back at
 * its seed data for every test; activities started here are destroyed after the test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static StubServer server;
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void startBackend() throws Exception {
        if (server == null) {
            String url = RuntimeEnvironment.getApplication().getString(R.string.api_base_url);
            server = StubServer.start(Uri.parse(url).getPort());
        } else {
            server.reset();
        }
    }

    @After
    public void destroyActivities() {
        for (ActivityController<?> c : started) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected <T extends Activity> T start(Class<T> cls) {
        return start(new Intent(RuntimeEnvironment.getApplication(), cls), cls);
    }

    protected <T extends Activity> T start(Intent intent, Class<T> cls) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        started.add(c);
        idle();
        return c.get();
    }

    /** Runs the main looper until the condition holds (network answers arrive on it). */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("timed out waiting");
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Texts of the shown TextViews under a view, in layout order. */
    protected static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }

    protected static boolean shows(Activity a, String text) {
        for (String t : texts(a.getWindow().getDecorView())) {
            if (t.contains(text)) {
                return true;
            }
        }
        return false;
    }

    /** Signs a user in as the login screen does: a session from the backend, stored in the app. */
    protected static void signIn(String phone) {
        String session = server.signIn(phone);
        PreferenceUtils.putString("session_key", session);
        PreferenceUtils.putString("login_phone", phone);
        App.isLoggedIn = true;
        App.sessionKey = session;
        App.csKey = "cs-" + session;
    }
}

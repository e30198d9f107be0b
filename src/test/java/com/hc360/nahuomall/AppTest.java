package com.hc360.nahuomall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.hc360.nahuomall.data.source.remote.ApiManager;
import com.hc360.nahuomall.util.PreferenceUtils;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.app.album.AlbumActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import stubserver.Json;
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
        quiet(); // no answer of this test reaches the next one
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
        quiet(); // what the screen loads as it opens has come in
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

    /** Waits until no request of the app is in flight and the answers have reached the screens. */
    protected static void quiet() {
        untilNoRequest(true);
        idle();
    }

    /** Waits until the app's requests are answered, their answers still queued on the main thread. */
    protected static void answeredNotShown() {
        untilNoRequest(false);
    }

    /** Waits until no request of the app is in flight, running the main looper meanwhile or not. */
    private static void untilNoRequest(boolean runLooper) {
        Dispatcher calls;
        try {
            Method client = ApiManager.class.getDeclaredMethod("client");
            client.setAccessible(true);
            calls = ((OkHttpClient) client.invoke(null)).dispatcher();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        int calm = 0;
        for (long end = System.currentTimeMillis() + 15000; calm < 3; ) {
            if (System.currentTimeMillis() > end) {
                fail("requests still running");
            }
            if (runLooper) {
                idle();
            }
            calm = calls.runningCallsCount() == 0 && !requestThreadBusy() ? calm + 1 : 0;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** True while a thread of Rx's io pool, where the app's requests run, has work. */
    private static boolean requestThreadBusy() {
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t.getName().startsWith("RxCachedThreadScheduler-")
                    && t.getState() != Thread.State.WAITING && t.getState() != Thread.State.TIMED_WAITING) {
                return true;
            }
        }
        return false;
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper over this much of its clock (delayed posts, timers, scrolls). */
    protected static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main looper for half a second, for an answer that changes nothing in sight. */
    protected static void settle() {
        long end = System.currentTimeMillis() + 500;
        while (System.currentTimeMillis() < end) {
            idle();
        }
    }

    /** The intent the activity started last, checked to open this class. */
    protected static Intent next(Activity from, Class<?> to) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started, expected " + to.getSimpleName(), intent);
        assertEquals(to.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Waits until the activity starts another one, then gives its intent as next() does. */
    protected static Intent waitForStart(Activity from, Class<?> to) {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return next(from, to);
    }

    /** Starts the activity the given one started last, checked to be of this class. */
    protected <T extends Activity> T startNext(Activity from, Class<T> cls) {
        return start(next(from, cls), cls);
    }

    /** Signs the seed user in, opens the My tab, taps one of its rows and starts what it opens. */
    protected <T extends Activity> T openFromMyTab(int rowId, Class<T> cls) {
        signIn("13800000000");
        MainActivity main = start(MainActivity.class);
        ((RadioButton) main.findViewById(R.id.rdb_my)).setChecked(true);
        idle();
        main.findViewById(rowId).performClick();
        return startNext(main, cls);
    }

    /** Clicks the view and runs what the click posts. */
    protected static void click(View view) {
        view.performClick();
        idle();
    }

    /** Clicks the activity's view with this id. */
    protected static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    /** Clicks the view with this id under root. */
    protected static void click(View root, int id) {
        click(root.findViewById(id));
    }

    /** Fills the activity's EditText with this id. */
    protected static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** The text of the activity's TextView with this id. */
    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The text of the latest toast with its own view (ToastUtils.showCustomToast). */
    protected static String customToast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast_message)).getText().toString();
    }

    /** The page last loaded into the web view as data, URL-decoded. */
    protected static String html(WebView web) {
        return URLDecoder.decode(shadowOf(web).getLastLoadData().data, StandardCharsets.UTF_8);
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

    /** Whether a shown TextView under root has a text containing this. */
    protected static boolean shows(View root, String text) {
        for (String t : texts(root)) {
            if (t.contains(text)) {
                return true;
            }
        }
        return false;
    }

    /** Whether the activity shows a text containing this. */
    protected static boolean shows(Activity a, String text) {
        return shows(a.getWindow().getDecorView(), text);
    }

    /** Whether the dialog shows a text containing this. */
    protected static boolean shows(Dialog dialog, String text) {
        return shows(dialog.getWindow().getDecorView(), text);
    }

    /** The shown TextView under root whose text is exactly this, or null. */
    protected static TextView find(View root, String text) {
        return findText(root, text::equals);
    }

    /** The shown TextView under root whose text contains this, or null. */
    protected static TextView findContaining(View root, String text) {
        return findText(root, t -> t.contains(text));
    }

    /** The shown TextView under root whose text matches, or null. */
    protected static TextView findText(View root, Predicate<String> match) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && match.test(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), match);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first view of this type under root (root included), or null. */
    protected static <V extends View> V find(View root, Class<V> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the shown view with exactly this text under root. */
    protected static void clickText(View root, String text) {
        View v = find(root, text);
        if (v == null) {
            throw new AssertionError("no \"" + text + "\" in " + texts(root));
        }
        click(v);
    }

    /** Clicks the shown view with exactly this text in the dialog (a button, an entry). */
    protected static void clickText(Dialog dialog, String text) {
        clickText(dialog.getWindow().getDecorView(), text);
    }

    /** Taps the view until its list popup shows this entry (its choices may still be loading). */
    protected static void open(View trigger, String entry) {
        waitFor(() -> {
            click(trigger);
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && find(d.getWindow().getDecorView(), entry) != null;
        });
    }

    /** Opens the view's list popup and picks this entry. */
    protected static void pick(View trigger, String entry) {
        open(trigger, entry);
        clickText(ShadowDialog.getLatestDialog(), entry);
    }

    /** Waits for the list (a region level) to show an item of this name, then picks it. */
    protected static void pickItem(ListView levels, String name) {
        waitFor(() -> position(levels, name) >= 0);
        int i = position(levels, name);
        levels.performItemClick(null, i, i);
        idle();
    }

    private static int position(ListView levels, String name) {
        for (int i = 0; i < levels.getAdapter().getCount(); i++) {
            TextView v = (TextView) levels.getAdapter().getView(i, null, levels);
            if (v.getText().toString().equals(name)) {
                return i;
            }
        }
        return -1;
    }

    /** The rows a list holds (not its empty view), -1 before it has an adapter. */
    protected static int count(View list) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) list).getAdapter();
        if (adapter == null) {
            return -1;
        }
        List<?> data = ((BaseQuickAdapter<?, ?>) adapter).getData();
        return data == null ? 0 : data.size();
    }

    /** The direct child of a view group that shows this text (for lists laid out whole). */
    protected static View row(View list, String text) {
        ViewGroup group = (ViewGroup) list;
        for (int i = 0; i < group.getChildCount(); i++) {
            if (shows(group.getChildAt(i), text)) {
                return group.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text + " in " + texts(list));
    }

    /** The row of a list that holds this view. */
    protected static View row(View inside) {
        View v = inside;
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** The texts of each shown row of a list, in order. */
    protected static List<List<String>> rowTexts(RecyclerView list) {
        List<List<String>> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            List<String> t = texts(list.getChildAt(i));
            if (!t.isEmpty()) {
                rows.add(t);
            }
        }
        return rows;
    }

    /** The item view of a list that shows this text, scrolled into view, or null. */
    protected static View item(RecyclerView list, String text) {
        for (int p = 0; p < list.getAdapter().getItemCount(); p++) {
            View v = itemAt(list, p);
            if (v != null && shows(v, text)) {
                return v;
            }
        }
        return null;
    }

    /** The item view at this adapter position, scrolled into view. */
    protected static View itemAt(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /** Taps the photo slot and delivers a picked photo the way the album does: through its result action. */
    protected static void pickPhoto(Activity screen, View slot) throws Exception {
        click(slot);
        next(screen, AlbumActivity.class);
        File photo = File.createTempFile("photo", ".jpg", RuntimeEnvironment.getApplication().getCacheDir());
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        AlbumFile file = new AlbumFile();
        file.setPath(photo.getAbsolutePath());
        file.setMediaType(AlbumFile.TYPE_IMAGE);
        AlbumActivity.sResult.onAction(new ArrayList<>(Arrays.asList(file)));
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

    /** The stand-in's user 1, the seed user. */
    protected static JsonObject user() {
        return Json.byId(server.store.list("users"), 1);
    }

    /** The stand-in's order of this id. */
    protected static JsonObject order(int id) {
        return Json.byId(server.store.list("orders"), id);
    }

    /** How many of this spec user 1's cart holds in the stand-in. */
    protected static int cartQty(int specId) {
        JsonObject c = Json.find(server.store.list("cart"), x -> Json.i(x, "user_id") == 1 && Json.i(x, "spec_id") == specId);
        return c == null ? 0 : Json.i(c, "qty");
    }

    /** The body of a plain GET of this URL (the stand-in's pages). */
    protected static String fetch(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}

/*
 * Launches MainActivity against the StubServer from AppTest, waits until a shown text contains
 * "人付款", then prints every shown text, prints the visible view tree and saves a PNG of the window.
 * Native graphics mode and the fixed screen qualifiers make the drawing real and give it a fixed
 * size.
 */
package com.hc360.nahuomall;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start command (mvn -q test -Dtest=AppRun): launches the app with the stand-in backend,
 * prints what the screen shows and writes target/screen.png. Not one of the tests.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class AppRun extends AppTest {

    @Test
    public void run() throws Exception {
        MainActivity main = start(MainActivity.class);
        // The text shows up only once the home screen's requests are answered, so the dump waits
        // for it.
        waitFor(() -> shows(main, "人付款"));
        View root = main.getWindow().getDecorView();
        System.out.println("Screen texts: " + texts(root));
        tree(root, "");
        // The bitmap takes the decor view's laid-out size, which the qualifiers fix.
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        // The output path comes from the "screen" system property when it is set.
        try (FileOutputStream out = new FileOutputStream(System.getProperty("screen", "target/screen.png"))) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/screen.png");
    }

    private static void tree(View v, String indent) {
        // A hidden view is skipped together with all of its children.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        // Adds the id's resource entry name after "#", or nothing for a view without an id.
        String id = v.getId() == View.NO_ID ? "" : " #" + v.getResources().getResourceEntryName(v.getId());
        String text = v instanceof android.widget.TextView ? " \"" + ((android.widget.TextView) v).getText() + "\"" : "";
        System.out.println(indent + v.getClass().getSimpleName() + id + text);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                tree(((ViewGroup) v).getChildAt(i), indent + "  ");
            }
        }
    }
}

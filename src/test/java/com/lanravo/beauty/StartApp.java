/*
 * Starts the replacement server, builds SplashScreen and lets 1.5 seconds of main-looper time pass
 * before following the intent it started. If that intent is for LoadingActivity, the guide is
 * built and the fourth child of its flipper is clicked to move on; MainTab is then built from the
 * resulting intent and each of its four tabs is selected in turn. save draws each screen's decor
 * view into an ARGB bitmap and writes it as a PNG, and NATIVE graphics mode makes that drawing
 * produce real pixels.
 */
package com.lanravo.beauty;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.ViewFlipper;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): starts the replacement server, runs the app from its launcher activity under
 * Robolectric as the host, and saves a PNG of each screen it reaches under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @Test
    public void start() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        save(splash, "1-splash");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        Intent next = TestServer.nextStarted();
        if (next.getComponent().getClassName().equals(LoadingActivity.class.getName())) {
            Activity guide = Robolectric.buildActivity(LoadingActivity.class, next).setup().get();
            save(guide, "2-guide");
            ((ViewFlipper) guide.findViewById(R.id.viewFilpper)).getChildAt(3).performClick();
            next = TestServer.nextStarted();
        }
        MainTab tab = Robolectric.buildActivity(MainTab.class, next).setup().get();
        for (int i = 0; i < 4; i++) {
            tab.getTabHost().setCurrentTab(i);
            // The condition never holds, so this runs until idleUntil's own limit, giving the
            // tab's loads time to finish before the screenshot.
            TestServer.idleUntil(() -> false);
            save(tab, "3-tab" + (i + 1));
        }
    }

    static void save(Activity activity, String name) throws Exception {
        View view = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        // Creates target/screens when it is missing and does nothing when it already exists; PNG
        // ignores the quality argument of 100.
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: target/screens/" + name + ".png");
    }
}

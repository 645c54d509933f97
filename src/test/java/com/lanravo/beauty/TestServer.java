package com.lanravo.beauty;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

import replacement.ApiServer;
import replacement.TopicApi;

/** Starts the replacement API server once and points the app's hosts at it (the standard proxy settings, http and https). */
public final class TestServer {
    static final String KEY = "test-sign-key";
    static ApiServer server;

    static synchronized ApiServer start() throws Exception {
        if (server == null) {
            server = new ApiServer(KEY);
            int port = server.start(0);
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", String.valueOf(port));
            System.setProperty("beauty.sign.key", KEY);
            TopicApi.setClientProperties();
        }
        return server;
    }

    /** Runs the main looper until the condition holds (work on threads posts back to it), at most 10 s; a condition that throws does not hold yet. */
    static boolean idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                if (done.getAsBoolean()) {
                    return true;
                }
            } catch (RuntimeException notYet) {
                // what the condition reads is not there yet (an empty list, say)
            }
            Thread.sleep(50);
        }
        return false;
    }

    /** The next activity the app starts, waiting for it as idleUntil does. */
    static Intent nextStarted() throws InterruptedException {
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }
}

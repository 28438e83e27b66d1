package com.calvitia.mining;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import backend.BackendServer;

import com.calvitia.mining.base.Ini;
import com.calvitia.mining.utils.MacUtil;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.BooleanSupplier;

/** Starts the backend's replacement (stubs/server) on a loopback port and drives the app's main thread. */
public final class TestBackend {
    /** A wallet of this device with the amounts 1..entries, oldest first; Ini points at it. */
    public static BackendServer start(int entries) throws IOException {
        StringBuilder seed = new StringBuilder();
        for (int i = 1; i <= entries; i++) {
            // One line per entry as BackendServer reads it, with amount i; the balance is
            // entries*(entries+1)/2, so 25 entries give 325.
            seed.append(mac()).append(',').append(i).append(",2018-08-01 08:00:00,M").append(i).append(",mining\n");
        }
        Path file = Files.createTempFile("seed", ".txt");
        Files.write(file, seed.toString().getBytes(StandardCharsets.UTF_8));
        // Port 0 lets the system pick a free port, read back through port().
        BackendServer server = new BackendServer(0, file);
        // Ini's URLs are static and rewritten on every start, so the app always talks to the
        // latest server.
        Ini.upppayhistory = "http://127.0.0.1:" + server.port() + "/upppayhistory";
        Ini.uppWithDraw = "http://127.0.0.1:" + server.port() + "/uppwithdraw";
        return server;
    }

    public static String mac() {
        return MacUtil.getMac(RuntimeEnvironment.getApplication());
    }

    /** Runs the main thread until done holds, while the answers come back from the network. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 500 rounds of 10 ms, about five seconds, before the assertion below fails.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            // Idling the main looper runs callbacks that the network thread posted to it.
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** IsOnClick lets a click through a second after the last one. */
    public static void waitPastLastClick() throws InterruptedException {
        Thread.sleep(1000);
    }

    /** Once the list has settled, a finger drawn dy pixels down (up when negative) across the view. */
    public static void pull(View view, int dy) {
        // Lets pending layout finish so the touch reaches laid-out views.
        shadowOf(Looper.getMainLooper()).idle();
        long now = SystemClock.uptimeMillis();
        // All three events share one timestamp and start at (10, 300).
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 300, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 10, 300 + dy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 300 + dy, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}

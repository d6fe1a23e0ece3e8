package com.dranolin.resultapp_;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.dranolin.resultapp_.apiclient.APIClient;

import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Before;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.Store;
import stubserver.StubServer;

/** Starts the server stand-in for each test and points the app at it. */
public abstract class ServerBase {

    static {
        // Retrofit then delivers its callbacks on the main looper, as on a phone.
        System.setProperty("java.vm.name", "Dalvik");
    }

    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system choose a free port, and baseUrl reports the one taken.
        server = new StubServer(0).start();
        // This is set before any screen is built, so the app's requests go to this server.
        APIClient.BASE_URL = server.baseUrl();
    }

    @After
    public void stopServer() {
        // Material's snackbar manager outlives the test: let a snackbar still on screen time out
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        server.stop();
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    protected static void waitUntil(BooleanSupplier condition) {
        // The deadline uses the wall clock because answers arrive on network threads in real time,
        // which the looper's idle clock does not drive.
        long deadline = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < deadline) {
            // Runs main-looper tasks due now, such as Retrofit callbacks posted by network
            // threads.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                // A short pause gives network threads time to finish between polls.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out");
    }

    /** Waits until every request sent has been answered and its answer handled. */
    protected static void waitForServer() {
        // Counts calls in flight on the app's shared client. Zero means every answer has been
        // posted, and the idle below then handles them.
        waitUntil(() -> ((OkHttpClient) APIClient.getClient().callFactory()).dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Waits for a snackbar's text, then lets the snackbar time out: the manager queues a new
     * snackbar behind the one on screen and holds it only weakly, so it could be collected unseen.
     */
    protected static void waitForSnackbar(View root, String text) {
        waitUntil(() -> shows(root, text));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
    }

    /** Stores the user as logged in, the way LoginActivity does. */
    protected static void storeLogin(Store.User user) {
        // Uses the same file and keys the app reads. commit writes before returning, so the next
        // screen built sees them.
        RuntimeEnvironment.getApplication().getSharedPreferences("myprefs", Context.MODE_PRIVATE).edit()
                .putString("User_ID", user.id)
                .putString("M_PIN", user.mpin)
                .putString("MOBILE", user.mobile)
                .commit();
    }

    protected static String prefs(String key) {
        return RuntimeEnvironment.getApplication().getSharedPreferences("myprefs", Context.MODE_PRIVATE)
                .getString(key, null);
    }

    /** Whether a shown view under root has this text. */
    protected static boolean shows(View root, String text) {
        // Views that are not VISIBLE never count, even if their text matches. The match is on the
        // whole text, exactly.
        if (root.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            return true;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}

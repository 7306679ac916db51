package com.gs.ic7;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.gs.ic7.backend.StandInBackend;
import com.gs.ic7.network.HttpHelper;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.Callable;

import app.core.AppState;
import n.b.a.c_2;

/**
 * Runs a test against a fresh stand-in backend on loopback, with the app pointed at it and logged out.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class BackendTest {
    protected StandInBackend backend;

    @Before
    public void startBackend() throws Exception {
        backend = new StandInBackend().start();
        HttpHelper.baseUrl = backend.baseUrl();
        HttpHelper.webSocketUrl = backend.webSocketUrl();
        AppState.loginToken.setValue("");
        AppState.userInfo = null;
        // A new bus each test, so screens of earlier tests (never destroyed) get no more events.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        Field relays = c_2.class.getDeclaredField("RELAYS");
        relays.setAccessible(true);
        ((Map<?, ?>) relays.get(null)).clear();
    }

    @After
    public void stopBackend() throws Exception {
        // Runs what the test left queued, such as ButterKnife re-enabling clicks after a tap.
        shadowOf(Looper.getMainLooper()).idle();
        backend.stop();
    }

    /** Logs a new account in as the app does, and returns its token. */
    protected String logIn(String username) {
        String token = backend.login(username, "secret12");
        AppState.loginToken.setValue(token);
        return token;
    }

    /** Runs the main looper until condition holds (I/O runs on other threads), or fails after 30 s. */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}

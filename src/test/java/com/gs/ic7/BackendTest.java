package com.gs.ic7;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.gs.ic7.backend.StandInBackend;
import com.gs.ic7.network.HttpHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import app.core.AppState;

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
    }

    @After
    public void stopBackend() throws Exception {
        backend.stop();
    }

    /** Logs a new account in as the app does, and returns its token. */
    protected String logIn(String username) {
        String token = backend.login(username, "secret12");
        AppState.loginToken.setValue(token);
        return token;
    }

    /** Runs the main looper until condition holds (I/O runs on other threads), or fails after 10 s. */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}

/*
 * Keeps one shared OkHttp WebSocket for a single address and passes its events to a
 * WebSocketCallBack. getInstance replaces the shared handler when the address changes and closes
 * the old one. connect opens a socket only when none is held and the handler isn't closed.
 * reConnect cancels the current socket and schedules connect after the delay on a single-thread
 * scheduler. Close and failure events are passed on only for the socket currently held, so a
 * cancelled socket's late events don't reach the callback.
 */
package com.gs.ic7.util;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * The match socket: one connection to the given address, whose events go to the callback on the socket's
 * thread. A reconnect waits a few seconds before it opens the connection again.
 */
public class WebSocketHandler extends WebSocketListener {
    private static final long RECONNECT_DELAY_SECONDS = 3;
    private static WebSocketHandler instance;

    private final String url;
    /**
     * Pings every 30 seconds, which lets OkHttp notice a dead connection and report it through
     * onFailure.
     */
    private final OkHttpClient client = new OkHttpClient.Builder().pingInterval(30, TimeUnit.SECONDS).build();
    /**
     * One thread runs the delayed connects, and close shuts it down.
     */
    private final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
    private WebSocket webSocket;
    private WebSocketCallBack callBack;
    /**
     * Set only by close and never cleared, so a closed handler never connects again.
     */
    private boolean closed;

    private WebSocketHandler(String url) {
        this.url = url;
    }

    /**
     * The handler for url. Asking for another address closes the previous handler's connection.
     */
    public static synchronized WebSocketHandler getInstance(String url) {
        // Asking twice for the same url returns the same object. A different url closes the old
        // handler and makes a new one, whose callback has to be set again.
        if (instance == null || !instance.url.equals(url)) {
            if (instance != null) {
                instance.close();
            }
            instance = new WebSocketHandler(url);
        }
        return instance;
    }

    public synchronized void connect() {
        // Keeps a repeated connect from opening a second socket while one is still held.
        if (webSocket == null && !closed) {
            webSocket = client.newWebSocket(new Request.Builder().url(url).build(), this);
        }
    }

    public synchronized void reConnect() {
        if (webSocket != null) {
            // Cancel drops the connection at once without a close handshake. Clearing the field
            // lets connect open a fresh socket and makes the old socket's later close and failure
            // events be ignored.
            webSocket.cancel();
            webSocket = null;
        }
        if (!closed) {
            // connect takes this lock again on the scheduler thread once the delay has passed.
            scheduler.schedule(this::connect, RECONNECT_DELAY_SECONDS, TimeUnit.SECONDS);
        }
    }

    public void setSocketIOCallBack(WebSocketCallBack callBack) {
        this.callBack = callBack;
    }

    private synchronized void close() {
        closed = true;
        if (webSocket != null) {
            webSocket.cancel();
        }
        scheduler.shutdownNow();
    }

    @Override
    public void onOpen(WebSocket webSocket, Response response) {
        if (callBack != null) {
            callBack.onOpen();
        }
    }

    @Override
    public void onMessage(WebSocket webSocket, String text) {
        if (callBack != null) {
            callBack.onMessage(text);
        }
    }

    @Override
    public void onClosed(WebSocket webSocket, int code, String reason) {
        // Compares against the held socket so that only the current connection's close reaches the
        // callback.
        if (callBack != null && this.webSocket == webSocket) {
            callBack.onClose();
        }
    }

    @Override
    public void onFailure(WebSocket webSocket, Throwable t, Response response) {
        if (callBack != null && this.webSocket == webSocket) {
            callBack.onConnectError(t);
        }
    }

    public interface WebSocketCallBack {
        void onOpen();

        void onConnectError(Throwable ex);

        void onClose();

        void onMessage(String message);
    }
}

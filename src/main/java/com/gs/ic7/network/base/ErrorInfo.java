/*
 * Turns a request throwable into a short message code and, for d_2 failures, a numeric error code,
 * keeping the original throwable for getMessage and getThrowable. The mapping runs once, in the
 * constructor.
 */
package com.gs.ic7.network.base;

import android.text.TextUtils;

import com.gs.ic7.App;

import com.google.gson.JsonSyntaxException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

import p.a0.j.c_2;
import p.a0.j.d_2;
import org.greenrobot.eventbus.EventBus;

public class ErrorInfo {
    private int errorCode;
    private String errorMsg;
    private Throwable throwable;

    public ErrorInfo(Throwable throwable) {
        int code;
        String errorMsg = null;
        this.throwable = throwable;
        if (throwable instanceof UnknownHostException) {
            // An unknown host gives "1" when the device reports no network and "2" when it does.
            if (!ExceptionHelper.isNetworkConnected(App.getContext())) {
                errorMsg = "1";
            } else {
                errorMsg = "2";
            }
        } else if ((throwable instanceof SocketTimeoutException)
                || (throwable instanceof TimeoutException)) {
            errorMsg = "3";
        } else if (throwable instanceof ConnectException) {
            errorMsg = "4";
        } else if (throwable instanceof c_2) {
            // A c_2 whose localized message is "403" posts "login_time_out" on the default
            // EventBus; errorMsg stays null in this branch.
            if ("403".equals(throwable.getLocalizedMessage())) {
                EventBus.getDefault().post("login_time_out");
            }
        } else if (throwable instanceof JsonSyntaxException) {
            // no message for this error type
        } else if (throwable instanceof d_2) {
            // Parses the localized message as the error code, so a non-numeric message throws
            // NumberFormatException out of the constructor.
            code = Integer.parseInt(throwable.getLocalizedMessage());

            this.errorCode = code;
            errorMsg = throwable.getMessage();
            // Falls back to the localized message when getMessage is null or empty.
            if (TextUtils.isEmpty(errorMsg)) errorMsg = throwable.getLocalizedMessage();
        } else {
            // A null throwable reaches this branch, since instanceof is false for null, and fails
            // here with NullPointerException.
            errorMsg = throwable.getMessage();
        }
        this.errorMsg = errorMsg;
    }


    /**
     * Zero unless the throwable was a d_2.
     */
    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public String getMessage() {
        return throwable.getMessage();
    }

    public String getString(int resId) {
        return App.getContext().getString(resId);
    }

    public Throwable getThrowable() {
        return throwable;
    }
}

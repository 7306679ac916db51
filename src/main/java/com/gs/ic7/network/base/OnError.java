package com.gs.ic7.network.base;

import h.a.a.g.g_2;

/**
 * Implementers supply onError. Both accept overloads hand the throwable on to it as an ErrorInfo.
 */
public interface OnError extends g_2 {

    @Override
    default void accept(Object t) throws Throwable {
        accept((Throwable) t);
    }

    void onError(ErrorInfo errorInfo) throws Exception;

    default void accept(Throwable throwable) throws Exception {
        onError(new ErrorInfo(throwable));
    }
}

package com.gs.ic7.network.base;

import h.a.a.g.g_2;

/**
 * Implementers supply both accept overloads as well as onError.
 */
public interface OnError extends g_2 {

    @Override
    void accept(Object t) throws Throwable;

    void onError(ErrorInfo errorInfo) throws Exception;

    void accept(Throwable throwable) throws Exception;
}

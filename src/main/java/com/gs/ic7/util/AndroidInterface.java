package com.gs.ic7.util;

import com.gs.ic7.ui.games.WebFragment;

/**
 * The object page scripts of the in-app web page reach under the name "android".
 */
public class AndroidInterface {
    private final WebFragment fragment;

    public AndroidInterface(WebFragment fragment) {
        this.fragment = fragment;
    }
}

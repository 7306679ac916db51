package com.gs.ic7.util;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.gs.ic7.R;

/**
 * Routes the click link of a banner, pop-up or floating icon: a web link opens in the app's web page.
 */
public class BannerClick {

    /**
     * view is the tapped view inside a navigation host, or the host container itself.
     */
    public static void click(View view, String link) {
        if (TextUtils.isEmpty(link) || !link.startsWith("http")) {
            return;
        }
        NavController navController = findNavController(view);
        if (navController != null) {
            Bundle bundle = new Bundle();
            bundle.putString("url", link);
            navController.navigate(R.id.web_fragment, bundle);
        }
    }

    /**
     * The controller of the host the view is in or, for a container of hosts, of its visible host.
     */
    private static NavController findNavController(View view) {
        try {
            return Navigation.findNavController(view);
        } catch (IllegalStateException e) {
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    View child = group.getChildAt(i);
                    if (child.getVisibility() == View.VISIBLE) {
                        try {
                            return Navigation.findNavController(child);
                        } catch (IllegalStateException ignored) {
                        }
                    }
                }
            }
            return null;
        }
    }
}

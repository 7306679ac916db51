/*
 * Robolectric tests of app start-up. They check the application object and its theme, restoring a
 * saved token in onCreate, and mapping language keys to locale tags, with any key not listed
 * falling back to en_US.
 */
package com.gs.ic7;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import android.util.TypedValue;

import org.robolectric.RuntimeEnvironment;

import com.gs.ic7.util.SPUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.core.AppState;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void appStartsWithItsManifestThemeAndResources() {
        App app = (App) RuntimeEnvironment.getApplication();
        assertEquals(app, App.getContext());
        // The manifest's theme has to be AppTheme. Resolving colorPrimary through it then checks
        // that the theme supplies the colour resource's value.
        assertEquals(R.style.AppTheme, app.getApplicationInfo().theme);
        Resources.Theme theme = app.getResources().newTheme();
        // A new theme starts blank, and applying the app's theme style gives it the attributes to
        // resolve.
        theme.applyStyle(app.getApplicationInfo().theme, true);
        TypedValue value = new TypedValue();
        assertTrue(theme.resolveAttribute(R.attr.colorPrimary, value, true));
        assertEquals(app.getColor(R.color.colorPrimary), value.data);
        assertEquals("1.0", app.getAppVersion(app));
    }

    @Test
    public void aSavedTokenComesBackAsTheLoginToken() {
        App app = (App) RuntimeEnvironment.getApplication();
        // The token is saved under the key "UUID" before onCreate runs again, and onCreate has to
        // read it back as the login token.
        SPUtil.put("UUID", "saved-token");
        app.onCreate();
        assertEquals("saved-token", AppState.loginToken.getValue());
        assertTrue(AppState.isLoggedIn());
    }

    @Test
    public void localeTagsOfTheLanguageKeys() {
        assertEquals("hi_IN", MainActivity.toLocaleTag("hi"));
        assertEquals("zh_CN", MainActivity.toLocaleTag("zh"));
        assertEquals("en_US", MainActivity.toLocaleTag("en"));
        // A language with no mapping, such as French, falls back to en_US.
        assertEquals("en_US", MainActivity.toLocaleTag("fr"));
    }
}

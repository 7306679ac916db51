package com.gs.ic7.login;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.FragmentNavigator;

import com.gs.ic7.BackendTest;
import com.gs.ic7.MainActivity;
import com.gs.ic7.R;
import com.gs.ic7.ui.sign.LoginActivity;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** Opens the login screens from the main screen's top bar, as a user does, and reads what they show. */
abstract class LoginScreens extends BackendTest {
    protected ActivityController<MainActivity> main;
    protected ActivityController<LoginActivity> login;

    /** Runs what is left on the main looper (butterknife re-enables clicks there after each one). */
    @After
    public void idleMainLooper() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the main screen, taps its Login (or Register) button and starts the LoginActivity it asks for. */
    protected void openFromTopBar(int button) throws Exception {
        main = startApp();
        main.get().findViewById(button).performClick();
        Intent intent = shadowOf(main.get()).getNextStartedActivity();
        main.pause();
        login = Robolectric.buildActivity(LoginActivity.class, intent).setup();
    }

    protected NavController nav() {
        return Navigation.findNavController(login.get(), R.id.login_nav_host);
    }

    @SuppressWarnings("unchecked")
    protected <F extends Fragment> F screen() {
        return (F) login.get().getSupportFragmentManager().findFragmentById(R.id.login_nav_host)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Waits for the destination, then returns its fragment. */
    protected <F extends Fragment> F waitForScreen(int destination) throws Exception {
        waitFor(() -> nav().getCurrentDestination().getId() == destination && screen() != null
                && screen().getView() != null && screen().getClass().getName().equals(
                ((FragmentNavigator.Destination) nav().getCurrentDestination()).getClassName()));
        return screen();
    }

    /** The text of the newest snackbar on activity, or "". */
    protected static String snackbar(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts.isEmpty() ? "" : texts.get(texts.size() - 1);
    }

    private static void collect(View view, List<String> texts) {
        if (view.getId() == com.google.android.material.R.id.snackbar_text) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

}

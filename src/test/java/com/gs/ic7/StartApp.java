package com.gs.ic7;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The app's start (README): starts the stand-in backend, launches App and the launcher, LaunchActivity, under
 * Robolectric, follows it to MainActivity, prints the visible texts of the screen and writes it to target/start.png. Not part of the test run:
 * {@code mvn -q test -Dtest=StartApp}.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class StartApp extends BackendTest {

    @Test
    public void start() throws Exception {
        MainActivity activity = startApp().get();
        int seen = -1;
        // Each round idles the main looper twenty times with 50 ms sleeps, about one second. The
        // loop ends only when a whole round adds no backend log entries. seen starts at -1 and a
        // size is never negative, so at least one round always runs.
        while (seen != backend.log.size()) {
            seen = backend.log.size();
            for (int i = 0; i < 20; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
        View screen = activity.getWindow().getDecorView();
        System.out.println("--- screen ---");
        printTexts(screen);
        // getLatestDialog is null when no dialog was shown, and a dialog that was closed may still
        // be the latest one, so both checks are needed.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("--- dialog ---");
            printTexts(dialog.getWindow().getDecorView());
        }
        // createBitmap throws for a zero width or height, so this needs the decor view to have
        // been laid out.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The relative path resolves against the working directory, and the stream constructor
        // throws if the target directory does not exist.
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so compress ignores the quality value of 100.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("--- picture: " + png.getAbsolutePath());
    }

    private static void printTexts(View view) {
        // isShown also checks every ancestor, so a view inside a hidden parent is skipped even
        // when its own visibility is VISIBLE.
        if (view.getVisibility() != View.VISIBLE || !view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().trim().length() > 0) {
            // Runs of whitespace collapse to one space so each text prints on one line, e.g.
            // "Total\n  50" prints as "Total 50".
            System.out.println(((TextView) view).getText().toString().trim().replaceAll("\\s+", " "));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}

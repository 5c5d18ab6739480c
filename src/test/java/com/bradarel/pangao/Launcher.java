/*
 * Drives the app screen by screen on the main looper and prints each screen's visible texts and
 * picture count whenever they change. Each round runs posted tasks one at a time, sleeping while
 * the looper is idle so that answers from other threads can arrive, and takes the first screen
 * started. If no screen was started, it taps the single enabled button. It stops when there is no
 * such button, when a tap starts nothing, or after five screens.
 */
package com.bradarel.pangao;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradarel.pangao.modules.login.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app in Robolectric from its launcher (README: mvn test -Dtest=Launcher): builds SplashActivity, lets it
 * run, follows each screen it opens and prints what the screen shows; where a screen waits for the user, it taps the
 * screen's one enabled button to go on.
 */
public class Launcher extends JobTest {

    @Test
    public void start() throws Exception {
        // The first screen is only created, not resumed, unlike the screens the loop builds with
        // setup().
        Activity screen = Robolectric.buildActivity(SplashActivity.class).create().get();
        String shown = "";
        for (int screens = 0; screens < 5 && screen != null; screens++) {
            Intent next = null;
            ShadowLooper looper = shadowOf(Looper.getMainLooper());
            // Up to 100 steps, ended early once a next screen is known and the looper has nothing
            // left to run; idle steps wait 20 ms each.
            for (int wait = 0; wait < 100 && (next == null || !looper.isIdle()); wait++) {
                if (looper.isIdle()) {
                    Thread.sleep(20);
                } else {
                    // One task at a time, so texts a screen shows only briefly are printed too.
                    looper.runOneTask();
                }
                String now = describe(screen);
                if (!now.equals(shown)) {
                    System.out.println(screen.getClass().getSimpleName() + ": " + now);
                    shown = now;
                }
                // Only the first screen started in a round is followed.
                if (next == null) {
                    next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                }
            }
            if (next == null) {
                List<View> buttons = views(screen.getWindow().getDecorView(), Button.class);
                // Zero buttons, several buttons or a disabled one leave no single way on, so the
                // run ends.
                if (buttons.size() != 1 || !buttons.get(0).isEnabled()) {
                    return;
                }
                System.out.println("  tap: " + ((Button) buttons.get(0)).getText());
                buttons.get(0).performClick();
                // A condition that holds at once idles the main looper a single time.
                waitFor(() -> true);
                if (next == null) {
                    next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                }
            }
            screen = next == null ? null : Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
    }

    private String describe(Activity screen) {
        StringBuilder text = new StringBuilder();
        for (View view : views(screen.getWindow().getDecorView(), TextView.class)) {
            CharSequence value = ((TextView) view).getText();
            if (value.length() > 0) {
                text.append('[').append(value).append("] ");
            }
        }
        // Empty texts are left out, so a screen with one title and two images reads "[title] (2
        // pictures)".
        return text + "(" + views(screen.getWindow().getDecorView(), ImageView.class).size() + " pictures)";
    }

    private List<View> views(View view, Class<?> type) {
        List<View> found = new ArrayList<View>();
        // A hidden or gone view is skipped together with all its children.
        if (view.getVisibility() == View.VISIBLE) {
            if (type.isInstance(view)) {
                found.add(view);
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    found.addAll(views(((ViewGroup) view).getChildAt(i), type));
                }
            }
        }
        return found;
    }
}

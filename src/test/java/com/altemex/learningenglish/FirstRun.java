package com.altemex.learningenglish;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.altemex.learningenglish.permission.PermissionActivity;
import com.altemex.learningenglish.screen.maindictionary.MSMainDictionaryActivity;

/**
 * Test steps shared by the screen tests: a new user's first launch against the stub server (setup
 * installs the default pack, storage allowed) up to the main screen, and finding views as a user
 * sees them (by text or content description).
 */
public final class FirstRun {

    private FirstRun() {
    }

    /** Launches the app, allows storage when asked and follows it to the main screen. */
    public static MSMainDictionaryActivity openMainScreen() {
        StubServer.start();
        Host.launchApp();
        for (int step = 0; step < 20; step++) {
            runHost();
            Activity next = Host.startNextActivity();
            if (next instanceof MSMainDictionaryActivity) {
                Host.idle();
                return (MSMainDictionaryActivity) next;
            }
            if (next instanceof PermissionActivity) {
                Host.answerPermissionRequest(true);
            } else if (next == null) {
                Host.idleFor(1000); // the splash's delay
            }
        }
        throw new AssertionError("the main screen did not open; top: " + Host.top());
    }

    /** The host runs the started services (S3 transfers) and the work they start. */
    public static void runHost() {
        Host.idle();
        while (!Host.runStartedServices().isEmpty()) {
            Host.idle();
        }
    }

    /** The view showing this content description on the activity's screen. */
    public static View described(Activity activity, String description) {
        return described(activity.getWindow().getDecorView(), description);
    }

    /** The first view under root with this content description, shown or not. */
    public static View described(View root, String description) {
        View found = withDescription(root, description);
        assertTrue("no view described as " + description, found != null);
        return found;
    }

    private static View withDescription(View view, String description) {
        if (description.contentEquals(String.valueOf(view.getContentDescription()))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withDescription(((ViewGroup) view).getChildAt(i), description);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first view of this type (showing this text, for a TextView and text != null) under view. */
    public static <T extends View> T find(View view, Class<T> type, String text) {
        if (type.isInstance(view) && (text == null || text.contentEquals(((TextView) view).getText()))) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The list row (the RecyclerView's child) holding this view. */
    public static View rowOf(View view) {
        while (!(view.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** The first view of this type under the activity's window. */
    public static <T extends View> T find(Activity activity, Class<T> type, String text) {
        return find(activity.getWindow().getDecorView(), type, text);
    }
}

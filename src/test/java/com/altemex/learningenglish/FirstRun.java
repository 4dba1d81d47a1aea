package com.altemex.learningenglish;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.altemex.learningenglish.data.model.Message;
import com.altemex.learningenglish.data.model.WordOfTheDay;
import com.altemex.learningenglish.data.model.database.MessageDatabase;
import com.altemex.learningenglish.permission.PermissionActivity;
import com.altemex.learningenglish.screen.maindictionary.MSMainDictionaryActivity;
import com.altemex.learningenglish.screen.setting.SettingActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.robolectric.RuntimeEnvironment;

import unnamed.GsonUtils;
import unnamed.ObjectConverter;
import unnamed.WordOfTheDayRepository;

/**
 * Test steps shared by the screen tests: a new user's first launch against the stub server (setup
 * installs the default pack, storage allowed) up to the main screen, a later launch, the main
 * screen's drawer and settings, and finding views as a user sees them (by text or content
 * description).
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

    /** The user closes the app and starts it again from the launcher. */
    public static MSMainDictionaryActivity launchAgain() {
        Host.finishAll();
        return launchToMainScreen();
    }

    /** Launches the app with a dictionary installed and follows the splash to the main screen. */
    public static MSMainDictionaryActivity launchToMainScreen() {
        return launchTo(MSMainDictionaryActivity.class);
    }

    /** Launches the app and follows the screens it opens (the splash's delay too) until this one is on top. */
    public static <T extends Activity> T launchTo(Class<T> screen) {
        Host.launchApp();
        for (int step = 0; step < 5 && !screen.isInstance(Host.top()); step++) {
            if (Host.startNextActivity() == null) {
                Host.idleFor(1000); // the splash's delay
            }
        }
        assertTrue("top: " + Host.top(), screen.isInstance(Host.top()));
        Host.idle();
        return screen.cast(Host.top());
    }

    /** Opens the main screen's drawer from its Menu button, taps the row showing this label and returns the screen it opens. */
    public static Activity openFromDrawer(Activity main, String label) {
        described(main, "Menu").performClick();
        Host.drawFrames(1000);
        drawerRow(main, label).performClick();
        return Host.startNextActivity();
    }

    /** The drawer's row showing this label. */
    public static View drawerRow(Activity main, String label) {
        return (View) find(main.findViewById(R.id.sidebar_layout), TextView.class, label).getParent();
    }

    /** Opens the settings from the main screen's header button. */
    public static Activity openSettings(Activity main) {
        described(main, "Settings").performClick();
        Activity settings = Host.startNextActivity();
        assertTrue(settings instanceof SettingActivity);
        Host.idleFor(1000); // the switches take their stored state after 500 ms
        return settings;
    }

    /** A tap on a MaterialAnimatedSwitch; its listener hears the change when the thumb's animation ends. */
    public static void tapSwitch(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        Host.idleFor(1000);
    }

    /** A message in the store, put there the way the app copies its models into rows. */
    public static void storeMessage(long id, String title, String content) {
        Message message = GsonUtils.fromJson("{\"id\":" + id + ",\"title\":\"" + title + "\",\"content\":\""
                + content + "\",\"status\":1}", Message.class);
        ObjectConverter.convertObject(message, MessageDatabase.class).save();
    }

    /** A word of the day saved the way the sync saves the day's word. */
    public static void saveWordOfTheDay(String name) {
        WordOfTheDay word = new WordOfTheDay();
        word.setName(name);
        word.setDescription("meaning of " + name);
        word.setExample("an example with " + name);
        word.setIssueDate(new Date());
        word.setStatus(1);
        WordOfTheDayRepository.getInstance().saveWord(word);
    }

    /** Whether the app has sent a broadcast with this action. */
    public static boolean broadcast(String action) {
        for (Intent intent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if (action.equals(intent.getAction())) {
                return true;
            }
        }
        return false;
    }

    /** The activity's fragment of this type. */
    public static <T> T fragment(Activity activity, Class<T> type) {
        for (Object fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The texts of the text views under view. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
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

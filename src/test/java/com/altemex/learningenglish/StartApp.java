package com.altemex.learningenglish;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.altemex.learningenglish.permission.PermissionActivity;
import com.altemex.learningenglish.widget.bubble.BubblesService;
import com.altemex.learningenglish.widget.translateresult.TranslateResultService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The program's start (README): the stub server, then the app as a device runs it - the real
 * MSApplication, the manifest's launcher activity, each activity the app starts followed, started
 * services run, the storage permission answered as a user would, alarms fired - with the main looper
 * and background threads run until idle. Each screen is printed (activity class and visible texts)
 * and drawn to NN-ActivityName.png under target/screens/ (the build dir's screens/).
 *
 * Not a test (surefire does not pick it up by name); run it with {@code mvn -q test -Dtest=StartApp}.
 * Options (system properties, -D on the mvn command line):
 * start.server=down (stub server not started; the app's addresses point at a closed local port),
 * start.activity=CLASS (an activity of the manifest to open instead of the launcher: its simple
 * name, a name relative to the app's package, or a full class name), start.extras=k=v,k=v (its
 * intent extras: strings, or k:int=, k:long=, k:boolean= for typed ones), start.after=launcher
 * (with start.activity: the launcher runs first until quiet, then that activity opens), start.permissions=deny
 * (the user refuses permission requests), start.alarms=false (alarms are not fired),
 * start.steps=N (at most N steps, 30 by default), start.wait=MS (device time let pass for a delayed
 * task when nothing else happens, 5000 by default).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    private final File screens = new File(System.getProperty("buildDir", "target"), "screens");
    private int screenCount;
    private Activity shownActivity;
    private String shownTexts;
    private int toastCount;

    @Test
    public void start() throws Exception {
        boolean serverUp = !"down".equals(System.getProperty("start.server"));
        String address;
        if (serverUp) {
            address = StubServer.start();
        } else {
            address = StubServer.unreachable();
            for (String name : new String[]{"app.server.url", "app.wotd.url", "app.translate.url", "app.s3.endpoint"}) {
                System.setProperty(name, address);
            }
        }
        System.out.println("== stub server " + (serverUp ? "up at " : "down; the app's addresses point at ") + address);
        screens.mkdirs();
        File[] old = screens.listFiles();
        if (old != null) {
            for (File f : old) {
                f.delete();
            }
        }
        boolean grant = !"deny".equals(System.getProperty("start.permissions"));
        boolean alarms = !"false".equals(System.getProperty("start.alarms"));
        int steps = Integer.getInteger("start.steps", 30);
        long wait = Long.getLong("start.wait", 5000L);

        Host.makeBindable(BubblesService.class, TranslateResultService.class);
        String activityName = System.getProperty("start.activity");
        // start.after=launcher: the launcher runs first until quiet, then the named activity opens
        boolean openAfter = activityName != null && !activityName.isEmpty() && "launcher".equals(System.getProperty("start.after"));
        Activity first = activityName == null || activityName.isEmpty() || openAfter
                ? Host.launchApp()
                : Host.launch(activityClass(activityName), extras(System.getProperty("start.extras", "")));
        show(first);
        boolean alarmsFired = false;
        for (int step = 1; step <= steps; step++) {
            Host.idle();
            boolean busy = !Host.runStartedServices().isEmpty();
            busy |= Host.initTextToSpeech();
            Activity top = Host.top();
            ShadowActivity.PermissionsRequest request = top == null ? null : Shadows.shadowOf(top).getLastRequestedPermission();
            if (top instanceof PermissionActivity && Host.answerPermissionRequest(grant)) {
                System.out.println("-- the user " + (grant ? "allows " : "denies ")
                        + String.join(", ", request.requestedPermissions));
                busy = true;
            }
            Activity next = Host.startNextActivity();
            if (next != null) {
                show(next);
                continue;
            }
            showIfChanged();
            if (busy) {
                continue;
            }
            long delay = Host.nextTaskDelay();
            if (delay >= 0 && delay <= wait) {
                Host.idleFor(delay);
                continue;
            }
            if (alarms && !alarmsFired) {
                alarmsFired = true;
                int fired = Host.fireAlarms();
                if (fired > 0) {
                    System.out.println("-- " + fired + " alarm(s) fired");
                    continue;
                }
            }
            if (openAfter) {
                openAfter = false;
                show(Host.launch(activityClass(activityName), extras(System.getProperty("start.extras", ""))));
                continue;
            }
            break;
        }
        showIfChanged();
        System.out.println("== " + screenCount + " screen(s) in " + screens.getPath());
    }

    private void showIfChanged() throws IOException {
        Activity top = Host.top();
        if (top != null && (top != shownActivity || !texts(top).equals(shownTexts))) {
            show(top);
        }
        if (ShadowToast.shownToastCount() > toastCount) {
            toastCount = ShadowToast.shownToastCount();
            System.out.println("-- toast: " + ShadowToast.getTextOfLatestToast());
        }
    }

    private void show(Activity activity) throws IOException {
        ShadowLooper.idleMainLooper(); // its first frame; the background work goes on

        shownActivity = activity;
        shownTexts = texts(activity);
        screenCount++;
        String name = String.format("%02d-%s.png", screenCount, activity.getClass().getSimpleName());
        System.out.println("== screen " + screenCount + ": " + activity.getClass().getName()
                + (activity.isFinishing() ? " (finished)" : "") + " -> " + name);
        System.out.println(shownTexts);
        View root = activity.getWindow().getDecorView();
        if (root.getWidth() == 0 || root.getHeight() == 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // a translucent activity is drawn over the ones it leaves visible
        List<Activity> stack = Host.activities();
        int bottom = stack.indexOf(activity);
        while (bottom > 0 && Host.translucent(stack.get(bottom))) {
            bottom--;
        }
        for (int i = Math.max(bottom, 0); i < stack.size() && i <= stack.indexOf(activity); i++) {
            stack.get(i).getWindow().getDecorView().draw(canvas);
        }
        if (bottom < 0) {
            root.draw(canvas);
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View d = dialog.getWindow().getDecorView();
            canvas.save();
            canvas.translate((root.getWidth() - d.getWidth()) / 2f, (root.getHeight() - d.getHeight()) / 2f);
            d.draw(canvas);
            canvas.restore();
        }
        try (FileOutputStream out = new FileOutputStream(new File(screens, name))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static String texts(Activity activity) {
        StringBuilder out = new StringBuilder();
        collect(activity.getWindow().getDecorView(), out);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            out.append("   [dialog]\n");
            collect(dialog.getWindow().getDecorView(), out);
        }
        return out.toString();
    }

    /** Texts of the views on screen: shown, and not clipped away (a pager's other pages). */
    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE
                || view.isAttachedToWindow() && !view.getGlobalVisibleRect(new android.graphics.Rect())) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            CharSequence s = text.getText();
            if (s != null && s.toString().trim().length() > 0) {
                out.append("   ").append(s.toString().trim().replace("\n", " / ")).append('\n');
            } else if (view instanceof EditText && text.getHint() != null) {
                out.append("   (").append(text.getHint()).append(")\n");
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** A full class name, one relative to the app's package, or a manifest activity's simple name. */
    private static Class<? extends Activity> activityClass(String name) throws Exception {
        android.content.Context app = org.robolectric.RuntimeEnvironment.getApplication();
        String relative = app.getPackageName() + "." + name.replaceFirst("^\\.", "");
        for (android.content.pm.ActivityInfo info : app.getPackageManager()
                .getPackageInfo(app.getPackageName(), android.content.pm.PackageManager.GET_ACTIVITIES).activities) {
            if (info.name.equals(name) || info.name.equals(relative) || info.name.endsWith("." + name)) {
                return Class.forName(info.name).asSubclass(Activity.class);
            }
        }
        throw new IllegalArgumentException("no activity " + name + " in the manifest");
    }

    private static Intent extras(String spec) {
        Intent intent = new Intent();
        for (String pair : spec.split(",")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) {
                continue;
            }
            String key = pair.substring(0, eq).trim();
            String value = pair.substring(eq + 1);
            if (key.endsWith(":int")) {
                intent.putExtra(key.substring(0, key.length() - 4), Integer.parseInt(value));
            } else if (key.endsWith(":long")) {
                intent.putExtra(key.substring(0, key.length() - 5), Long.parseLong(value));
            } else if (key.endsWith(":boolean")) {
                intent.putExtra(key.substring(0, key.length() - 8), Boolean.parseBoolean(value));
            } else {
                intent.putExtra(key, value);
            }
        }
        return intent;
    }
}

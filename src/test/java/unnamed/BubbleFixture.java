package unnamed;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.altemex.learningenglish.FirstRun;
import com.altemex.learningenglish.Host;
import com.altemex.learningenglish.StubServer;
import com.altemex.learningenglish.data.model.LanguagePack;
import com.altemex.learningenglish.screen.maindictionary.MSMainDictionaryActivity;
import com.altemex.learningenglish.screen.screencapture.AcquireScreenshotPermissionActivity;
import com.altemex.learningenglish.widget.bubble.BubbleLayout;
import com.altemex.learningenglish.widget.bubble.BubblesService;
import com.altemex.learningenglish.widget.translateresult.TranslateResultService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/**
 * Steps the screen-lookup bubble tests share: the English-Vietnamese pack installed and chosen, the
 * app started to its main screen with the bubble allowed, the device's windows, a finger's drag.
 */
public final class BubbleFixture {

    private BubbleFixture() {
    }

    /**
     * Installs the stub server's English-Vietnamese pack and chooses it (what the language-pack
     * screen and the dictionary setting leave), launches the app to its main screen, and allows
     * drawing over other apps and the screen capture when the app asks. Returns the main screen.
     */
    public static MSMainDictionaryActivity openMainScreenWithBubble() throws Exception {
        String server = StubServer.start();
        Context context = RuntimeEnvironment.getApplication();
        File file = context.getDatabasePath("en_vi.db");
        file.getParentFile().mkdirs();
        try (InputStream in = new URL(server + "/dictionary-packs/dictionaries/en_vi.db").openStream();
             FileOutputStream out = new FileOutputStream(file)) {
            in.transferTo(out);
        }
        DictionaryFixture.map("EN_VI", "English - Vietnamese", file.getPath());
        LanguagePack pack = new LanguagePack();
        pack.setId(2L);
        pack.setName("English - Vietnamese");
        pack.setFileName("en_vi.db");
        pack.setDownloaded(true);
        LanguagePackRepository.getInstance().savePack(pack);
        PreferenceHelper.getInstance().putString("LANGUAGE_TYPE", "EN_VI");

        Host.runBoundServices(BubblesService.class, TranslateResultService.class);
        MSMainDictionaryActivity main = FirstRun.launchToMainScreen();
        assertTrue("the main screen asks to draw over other apps", Host.answerOverlayPermission(true));
        Host.idle();
        Activity consent = Host.startNextActivity();
        assertTrue(consent instanceof AcquireScreenshotPermissionActivity);
        assertTrue("the capture consent is asked", Host.answerScreenCapture(true));
        Host.idle();
        return main;
    }

    /** The device's window of this type that is shown, or null. */
    public static <T extends View> T window(Class<T> type) {
        WindowManager windowManager = RuntimeEnvironment.getApplication().getSystemService(WindowManager.class);
        for (View view : ((ShadowWindowManagerImpl) Shadow.extract(windowManager)).getViews()) {
            if (type.isInstance(view) && view.isShown()) {
                return type.cast(view);
            }
        }
        return null;
    }

    /** The centre of the view on the screen. */
    private static Point centre(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return new Point(location[0] + view.getWidth() / 2, location[1] + view.getHeight() / 2);
    }

    /** A finger drags the bubble so that its centre ends at (x, y) and lifts. */
    public static void dragBubble(BubbleLayout bubble, int x, int y) {
        Point from = centre(bubble);
        long time = SystemClock.uptimeMillis();
        bubble.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, from.x, from.y, 0));
        bubble.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_MOVE, (from.x + x) / 2, (from.y + y) / 2, 0));
        bubble.dispatchTouchEvent(MotionEvent.obtain(time, time + 100, MotionEvent.ACTION_MOVE, x, y, 0));
        bubble.dispatchTouchEvent(MotionEvent.obtain(time, time + 150, MotionEvent.ACTION_UP, x, y, 0));
    }

    /**
     * Another app's page as the screen shows it: black lines of 24 px text on white, starting at
     * x = 20, their baselines 70 px apart from y = 80.
     */
    public static Bitmap page(int width, int height, String... lines) {
        Bitmap page = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(page);
        canvas.drawColor(Color.WHITE);
        for (int i = 0; i < lines.length; i++) {
            canvas.drawText(lines[i], 20, 80 + 70 * i, pagePaint());
        }
        return page;
    }

    /** The paint of page's text. */
    public static Paint pagePaint() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextSize(24);
        return paint;
    }
}

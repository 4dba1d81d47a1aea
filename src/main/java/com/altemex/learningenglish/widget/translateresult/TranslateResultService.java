package com.altemex.learningenglish.widget.translateresult;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.altemex.learningenglish.widget.bubble.BubblesService;

/**
 * Bound service that shows the lookup result popup in a full-screen overlay window, so a touch
 * anywhere reaches the popup's own handler. The window goes away when the last client unbinds.
 */
public class TranslateResultService extends Service {

    private final LocalBinder binder = new LocalBinder();
    private WindowManager windowManager;
    private TranslateResultLayout shown;

    public class LocalBinder extends Binder {
        public TranslateResultService getService() {
            return TranslateResultService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        showResult();
        return super.onUnbind(intent);
    }

    @Override
    public void onDestroy() {
        showResult();
        super.onDestroy();
    }

    /**
     * Shows the popup with its window at (x, y), or moves it there when it is already shown.
     */
    public void updateLayout(TranslateResultLayout layout, int x, int y) {
        if (shown != null && shown != layout) {
            showResult();
        }
        WindowManager.LayoutParams params = layout.getViewParams();
        if (params == null) {
            params = BubblesService.windowParams(ViewGroup.LayoutParams.MATCH_PARENT);
            params.gravity = Gravity.TOP | Gravity.START;
        }
        params.x = x;
        params.y = y;
        layout.setWindowManager(getWindowManager());
        layout.setViewParams(params);
        if (shown == layout) {
            getWindowManager().updateViewLayout(layout, params);
        } else {
            getWindowManager().addView(layout, params);
            shown = layout;
        }
    }

    /**
     * Closes the popup: the manager calls this once the result has been seen, when a touch lands
     * outside it. Nothing happens while no popup is shown.
     */
    public void showResult() {
        if (shown != null) {
            getWindowManager().removeView(shown);
            shown = null;
        }
    }

    private WindowManager getWindowManager() {
        if (windowManager == null) {
            windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        }
        return windowManager;
    }
}

package com.altemex.learningenglish.widget.bubble;

import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.LayoutCoordinator;

/**
 * Bound service that owns the bubble windows: the bubbles and the trash shown at the bottom while
 * one is dragged. Its windows go away when the last client unbinds.
 */
public class BubblesService extends Service {

    private final LocalBinder binder = new LocalBinder();
    private final List<BubbleLayout> bubbles = new ArrayList<>();
    private WindowManager windowManager;
    private View trash;
    private LayoutCoordinator coordinator;

    public class LocalBinder extends Binder {
        public BubblesService getService() {
            return BubblesService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        removeAll();
        return super.onUnbind(intent);
    }

    @Override
    public void onDestroy() {
        removeAll();
        super.onDestroy();
    }

    /**
     * Sets the trash, given as a layout resource (0 for none). It waits hidden at the bottom centre
     * of the screen.
     */
    public void setPosition(int trashLayoutResourceId) {
        removeTrash();
        if (trashLayoutResourceId == 0) {
            return;
        }
        FrameLayout container = new FrameLayout(this);
        LayoutInflater.from(this).inflate(trashLayoutResourceId, container, true);
        container.setVisibility(View.GONE);
        WindowManager.LayoutParams params = windowParams(ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        getWindowManager().addView(container, params);
        trash = container;
        coordinator = new LayoutCoordinator(this, getWindowManager(), trash);
    }

    /**
     * Shows the bubble with its top left corner at (x, y) on screen, or moves it there when it is
     * already shown.
     */
    public void updateBubble(BubbleLayout bubble, int x, int y) {
        WindowManager.LayoutParams params = bubble.getViewParams();
        if (params == null) {
            params = windowParams(ViewGroup.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.TOP | Gravity.START;
        }
        params.x = x;
        params.y = y;
        bubble.setWindowManager(getWindowManager());
        bubble.setViewParams(params);
        bubble.setLayoutCoordinator(coordinator);
        if (bubbles.contains(bubble)) {
            getWindowManager().updateViewLayout(bubble, params);
        } else {
            getWindowManager().addView(bubble, params);
            bubbles.add(bubble);
        }
    }

    public void removeBubble(BubbleLayout bubble) {
        if (bubbles.remove(bubble)) {
            getWindowManager().removeView(bubble);
        }
    }

    private void removeAll() {
        for (BubbleLayout bubble : new ArrayList<>(bubbles)) {
            removeBubble(bubble);
            bubble.notifyRemoved();
        }
        removeTrash();
    }

    private void removeTrash() {
        if (trash != null) {
            getWindowManager().removeView(trash);
            trash = null;
            coordinator = null;
        }
    }

    private WindowManager getWindowManager() {
        if (windowManager == null) {
            windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        }
        return windowManager;
    }

    /**
     * An overlay window of this width and height that takes no focus, of the type the SDK the app
     * runs on allows (TYPE_PHONE is refused from Android O).
     */
    public static WindowManager.LayoutParams windowParams(int size) {
        int type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_PHONE;
        return new WindowManager.LayoutParams(size, size, type,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
    }
}

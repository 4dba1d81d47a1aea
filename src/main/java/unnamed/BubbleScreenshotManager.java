/*
 * Runs a floating bubble that, when released, grabs one frame of the screen through a media
 * projection and hands it to a listener. startCapture shows the bubble and either starts the
 * projection from a stored permission result or opens the permission activity, whose outcome comes
 * back through onActivityResult. Releasing the bubble calls captureScreen, which builds a virtual
 * display feeding an ImageReader; the first frame is turned into a Bitmap on the UI thread and the
 * display is then released. Projection callbacks and image frames run on a looper thread created
 * by showBubble, while bubble visibility and image processing happen on the main thread. Rotation
 * changes rebuild the virtual display at the new size.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.Image;
import android.media.ImageReader;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.OrientationEventListener;
import android.view.View;

import com.altemex.learningenglish.R;
import com.altemex.learningenglish.screen.screencapture.AcquireScreenshotPermissionActivity;
import com.altemex.learningenglish.widget.bubble.BubbleLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

public class BubbleScreenshotManager {

    private static final String LOG_TAG = "Bubble";

    /**
     * Lazily creates one shared instance, so only the activity passed on the first call is kept
     * and later arguments are ignored.
     */
    public static BubbleScreenshotManager getInstance(Activity activity) {
        if (instance == null) {
            instance = new BubbleScreenshotManager(activity);
        }
        return instance;
    }

    protected BubbleScreenshotManager(Activity activity) {
        this.activity = activity;
    }

    private static BubbleScreenshotManager instance;
    private BubbleManager bubbleDialog;
    /**
     * Zero means no frame has been processed for the current capture; captureScreen resets it and
     * processImage increments it, which makes later frames release the display instead.
     */
    private int captureCount;

    private String screenshotDir;
    private int screenDensity;
    /**
     * Set from the display's real size each time the virtual display is built, and used by
     * isBubbleBelowMiddle to find the vertical middle.
     */
    private int screenWidth;
    private int screenHeight;

    private MediaProjectionManager projectionManager;
    private MediaProjection mediaProjection;
    private VirtualDisplay virtualDisplay;
    private Handler backgroundHandler;
    private OrientationListener orientationListener;
    private BubbleLayout bubbleView;

    private ImageReader imageReader;
    private DisplayMetrics displayMetrics;
    private Display display;
    /**
     * Starts at 0 and holds the last rotation seen by OrientationListener, so only actual rotation
     * changes rebuild the display.
     */
    private int lastRotation;

    private Activity activity;

    private CaptureListener captureListener;

    public interface CaptureListener {
        public void onCaptureStarted();
        public void onScreenCaptured(Bitmap screenShot, Rect bubbleRect, Rect closeRect, boolean isBelowMiddle);
    }

    public interface BubbleCaptureStateListener {
        public void onBubbleAttached();
        public void onBeforeBubbleAttached();
    }

    /**
     * Shows the capture bubble and prepares the projection manager and its handler thread.
     *
     * @param activity used to build and inflate the bubble
     * @param listener notified before and after the bubble is attached
     **/

    private void showBubble(final Activity activity, final BubbleCaptureStateListener
            listener) {
        if (listener != null) {
            listener.onBeforeBubbleAttached();
        }
        bubbleDialog = new BubbleManager.Builder(activity)
                .setPosition(R.layout.bubble_bottom)
                .setListener(new BubbleInflateCallback() {

                    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
                    @Override
                    public void onInflate() {
                        bubbleView = (BubbleLayout) LayoutInflater.from(activity)
                                .inflate(R.layout.bubble_layout,
                                        null);
                        bubbleView.setOnBubbleActionListener(new BubbleLayout.OnBubbleActionListener() {
                            @Override
                            public void onBubbleClick(BubbleLayout sourceClick) {
                            }

                            @Override
                            public void onBubbleRemoved(BubbleLayout bubble) {
                                dismissBubble();
                                sendRemovedBroadcast();
                            }

                            @Override
                            public void onBubbleReleased(BubbleLayout bubble) {
                                // Capturing only while the bubble is shown means a release that
                                // ends with the bubble hidden or detached takes no screenshot.
                                if (bubble.isShown()) {
                                    captureScreen();
                                }
                            }

                            @Override
                            public void onBubbleTrashed(BubbleLayout sourceClick) {
                                dismissBubble();
                                // notify bubble removed
                                sendRemovedBroadcast();
                            }
                        });

                        Point size = new Point();
                        BubbleScreenshotManager.this.activity.getWindowManager().getDefaultDisplay().getRealSize(size);
                        int screenWidth = size.x;
                        int screenHeight = size.y;
                        // Centres the bubble horizontally and places it a fifth of the way down;
                        // for example, a 1080x1920 screen and a 120-px bubble give left 540 - 60 =
                        // 480 and top 384.
                        int bubbleLeft = screenWidth / 2 - (int) (BubbleScreenshotManager.this.activity.getResources().getDimension(R.dimen.bubble_size) / 2);
                        int bubbleTop = screenHeight / 5;
                        bubbleDialog.updateBubble(bubbleView, bubbleLeft, bubbleTop);

                        if (listener != null) {
                            listener.onBubbleAttached();
                        }
                    }
                }).build();
        // Binding is what triggers the inflate callback above, where bubbleView is created and
        // positioned.
        bubbleDialog.bind();

        projectionManager = (MediaProjectionManager)
                this.activity.getSystemService(Context.MEDIA_PROJECTION_SERVICE);

        // On the first call backgroundHandler is assigned on this new thread, so it is not yet set
        // when showBubble returns; later calls reuse it. Projection callbacks, image frames and the
        // projection stop all run on its looper.
        if (backgroundHandler == null) {
            new Thread() {
                @Override
                public void run() {
                    Looper.prepare();
                    backgroundHandler = new Handler();
                    Looper.loop();
                }
            }.start();
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void startProjection() {

        if (mediaProjection != null) {
            // The orientation listener is turned off first so that no rotation callback rebuilds a
            // virtual display on the projection being stopped.
            if (orientationListener != null) orientationListener.disable();
            mediaProjection.stop();
            mediaProjection = null;
        }
        // Any earlier projection has been stopped above, so at most one projection from this
        // manager is live; the stored permission result comes from the static resultData.
        mediaProjection = projectionManager.getMediaProjection(Activity.RESULT_OK, (Intent) resultData.clone
                ());
        // ProjectionCallback records mediaProjection when it is constructed here, after the
        // assignment above, so its onStop can tell whether a newer projection has replaced it.
        mediaProjection.registerCallback(new ProjectionCallback(), backgroundHandler);


        final File externalDirectory = Environment.getExternalStorageDirectory();
        if (externalDirectory != null) {
            screenshotDir = externalDirectory.getAbsolutePath() + "/screenshots";
            File storeDirectory = new File(screenshotDir);

            if (!storeDirectory.exists()) {
                boolean success = storeDirectory.mkdirs();
                if (!success) {
                    Log.e(LOG_TAG, "failed to create file storage directory.");
                }
            }
        } else {
            Log.e(LOG_TAG, "failed to create file storage directory, getExternalFilesDir is null.");
            // Returning here leaves display unset, so captureScreen will not build a virtual
            // display until a later startProjection gets past this point.
            return;
        }

        displayMetrics = activity.getResources().getDisplayMetrics();
        screenDensity = displayMetrics.densityDpi;

        display = activity.getWindowManager().getDefaultDisplay();

        orientationListener = new OrientationListener(activity);
        if (orientationListener.canDetectOrientation()) {
            orientationListener.enable();
        }
    }

    // asks the user for screen capture permission
    private void requestScreenshotPermission() {
        Intent intent = new Intent(activity, AcquireScreenshotPermissionActivity.class);
        // The flag is set so the permission activity runs in its own task; its result is expected
        // to come back through onActivityResult.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private synchronized void releaseVirtualDisplay() {
        if (virtualDisplay != null) {
            virtualDisplay.release();
            virtualDisplay = null;
        }
    }

    private void stopProjectionAsync() {
        // The stop runs on the background looper, the same thread that receives
        // ProjectionCallback.onStop and frame callbacks.
        backgroundHandler.post(new Runnable() {
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void run() {
                if (mediaProjection != null) {
                    mediaProjection.stop();
                    mediaProjection = null;
                }
            }
        });
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void createVirtualDisplay() {

        Point size = new Point();
        // The real size is read again on every call, so after a rotation the reader and display
        // take the swapped width and height.
        display.getRealSize(size);
        screenWidth = size.x;
        screenHeight = size.y;
        if (imageReader != null) imageReader.close();
        // The reader holds one image at a time, at full screen size in RGBA_8888, and any previous
        // reader is closed first so only one surface feeds a display.
        imageReader = ImageReader.newInstance(screenWidth, screenHeight, PixelFormat.RGBA_8888, 1);
        virtualDisplay = mediaProjection.createVirtualDisplay(
                "screencap",
                screenWidth, screenHeight,
                screenDensity,
                DisplayManager.VIRTUAL_DISPLAY_FLAG_OWN_CONTENT_ONLY |
                        DisplayManager.VIRTUAL_DISPLAY_FLAG_PUBLIC,
                imageReader.getSurface(), null, backgroundHandler);
        // Frames are delivered on the background looper, where ImageAvailableListener decides
        // whether to process or release.
        imageReader.setOnImageAvailableListener(new ImageAvailableListener(), backgroundHandler);
    }

    /**
     * Calls after the bubble is already dismissed do nothing because bubbleDialog is null; the
     * display is released first and the projection is stopped afterwards on the background thread.
     */
    public void dismissBubble() {
        if (bubbleDialog != null) {
            bubbleDialog.unbind();

            releaseVirtualDisplay();
            stopProjectionAsync();

            bubbleDialog = null;
        }
    }

    /**
     * The bubble is shown regardless of permission; any RuntimeException while starting the
     * projection also falls back to asking the user for permission again.
     */
    public void startCapture(final BubbleCaptureStateListener listener) {

        showBubble(activity, listener);
        try {
            if (hasPermission()) {
                startProjection();
            } else {
                requestScreenshotPermission();
            }
        } catch (RuntimeException ex) {
            requestScreenshotPermission();
        }
    }

    public void captureScreen() {

        Log.d("TAG", "capturing screen");
        // Resetting the counter lets exactly one processed frame count for this capture, after the
        // capture-started callback has been sent.
        captureCount = 0;

        if (captureListener != null) {
            captureListener.onCaptureStarted();
        }

        if (display != null) {
            createVirtualDisplay();
        }
    }

    /**
     * Only the centre view is toggled; INVISIBLE keeps its space in the layout, and bubbleView
     * must already be inflated by showBubble.
     */
    public void setBubbleVisible(boolean visible) {
        if (visible) {
            bubbleView.findViewById(R.id.bubble_center_view).setVisibility(View.VISIBLE);
        } else {
            bubbleView.findViewById(R.id.bubble_center_view).setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Static, so a granted result is shared by every instance and kept after the bubble is
     * dismissed; hasPermission only checks that it is non-null.
     */
    private static Intent resultData = null;

    public boolean hasPermission() {
        return resultData != null;
    }

    /**
     * A null result dismisses the bubble, while any non-null Intent is stored and used to start
     * the projection; resultCode is not consulted.
     */
    public void onActivityResult(int resultCode, Intent data) {
        resultData = data;
        if (!hasPermission()) {
            dismissBubble();
        } else {
            startProjection();
        }
    }

    public void setCaptureListener(CaptureListener captureListener) {
        this.captureListener = captureListener;
    }

    public MediaProjectionManager getProjectionManager() {
        return projectionManager;
    }

    public boolean isBubbleShown() {
        return bubbleView != null && bubbleView.isShown();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    class ProjectionCallback extends MediaProjection.Callback {
        private final MediaProjection projection = mediaProjection;

        @Override
        public void onStop() {
            Log.i(LOG_TAG, "stopping projection.");
            backgroundHandler.post(new Runnable() {
                @Override
                public void run() {
                    // A newer projection left in mediaProjection means this stop belongs to an old
                    // one, so its cleanup is skipped to avoid tearing down the current display.
                    if (mediaProjection != null && mediaProjection != projection) return;
                    if (virtualDisplay != null) virtualDisplay.release();
                    if (imageReader != null)
                        imageReader.setOnImageAvailableListener(null, null);
                    if (orientationListener != null) orientationListener.disable();
                    if (mediaProjection != null)
                        mediaProjection.unregisterCallback(ProjectionCallback.this);

                }
            });
        }
    }

    /**
     * Recreates the virtual display, if one exists, when the screen rotation changes.
     */
    class OrientationListener extends OrientationEventListener {

        OrientationListener(Context context) {
            super(context);
        }

        @TargetApi(Build.VERSION_CODES.KITKAT)
        @Override
        public void onOrientationChanged(int orientation) {
            // The sensor angle is not used; the display rotation is checked so only a change in
            // rotation, not every angle change, rebuilds anything.
            int rotation = display.getRotation();
            if (rotation != lastRotation) {
                lastRotation = rotation;
                // The rotation is recorded even when no capture is running, so a later capture
                // starts from the current value.
                if (virtualDisplay == null) return;
                try {
                    if (virtualDisplay != null) virtualDisplay.release();
                    if (imageReader != null)
                        imageReader.setOnImageAvailableListener(null, null);

                    createVirtualDisplay();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private class ImageAvailableListener implements ImageReader.OnImageAvailableListener {

        @Override
        public void onImageAvailable(final ImageReader reader) {
            // Once a frame has been processed, any further frames just release the virtual display
            // so no more are produced.
            if (captureCount > 0) {
                Log.i(LOG_TAG, "already captured, destroying virtual screen!");
                releaseVirtualDisplay();
            } else {
                activity.runOnUiThread(
                        new Runnable() {
                            @Override
                            public void run() {
                                // The bubble is hidden on the UI thread and the 150 ms delay lets
                                // a frame drawn without it reach the reader before
                                // acquireLatestImage reads it.
                                bubbleView.setVisibility(View.INVISIBLE);
                                new Handler().postDelayed(new Runnable() {
                                    public void run() {
                                        // Several frame callbacks can queue delayed runs before
                                        // one is processed; this check lets only the first process
                                        // a frame while each still restores the bubble.
                                        if (captureCount == 0) {
                                            processImage(reader);
                                        }
                                        bubbleView.setVisibility(View.VISIBLE);
                                    }
                                }, 150);
                            }
                        }
                );
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void processImage(ImageReader reader) {

        FileOutputStream fos = null;
        Bitmap bitmap = null;

        Image image = null;
        try {
            image = reader.acquireLatestImage();
            if (image != null) {
                Image.Plane[] planes = image.getPlanes();
                Image.Plane plane = planes[0];
                ByteBuffer buffer = plane.getBuffer();

                int pixelStride = plane.getPixelStride();
                int rowStride = plane.getRowStride();
                // Rows may carry padding beyond the visible pixels; for example, width 1080,
                // pixelStride 4 and rowStride 4352 give rowPadding 4352 - 4320 = 32 bytes, so the
                // first bitmap is 1080 + 8 = 1088 pixels wide.
                int rowPadding = rowStride - pixelStride * image.getWidth();

                // create bitmap
                bitmap = Bitmap.createBitmap(image.getWidth() + rowPadding / pixelStride,
                        image.getHeight(), Bitmap.Config.ARGB_8888);
                bitmap.copyPixelsFromBuffer(buffer);
                if (rowPadding != 0) {
                    Bitmap padded = bitmap;
                    // When padding exists, the padded bitmap is cropped back to the image width
                    // and the padded copy is recycled.
                    bitmap = Bitmap.createBitmap(padded, 0, 0, image.getWidth(), image.getHeight());
                    padded.recycle();
                }

                image.close();

                bitmap = processBitmap(bitmap);
                captureCount++;

                int size = BitmapSizeUtils.getSize(bitmap);

                Log.i(LOG_TAG, "captured image: " + captureCount + "\nsize: " + size + ", recycled" +
                        " : " + bitmap.isRecycled());
                if (captureListener != null) {
                    // The bitmap is recycled in the finally block once this call returns, so a
                    // listener that needs the pixels later has to copy them during the call.
                    captureListener.onScreenCaptured(bitmap, getBubbleRect(), getCenterViewRect(),
                            isBubbleBelowMiddle(getCenterViewRect()));
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ioe) {
                    ioe.printStackTrace();
                }
            }

            if (bitmap != null) {
                bitmap.recycle();
            }

            if (image != null) {
                image.close();
            }
            // Releasing the display after every attempt, successful or not, means each capture
            // builds a fresh display through captureScreen.
            releaseVirtualDisplay();
        }
    }

    private boolean isBubbleBelowMiddle(Rect bubbleBoundRect) {
        // Compares the rect's top with half the screen height; for a 1920-px tall screen, a top of
        // 1000 is below the middle (1000 > 960) while 900 is not. A null rect gives false.
        return bubbleBoundRect != null && (screenHeight / 2) < bubbleBoundRect.top;
    }

    /**
     * Returns the whole bubble's bounds in screen coordinates, built from its on-screen position
     * plus its current width and height.
     */
    private Rect getBubbleRect() {
        int[] outLocation = new int[2];
        bubbleView.getLocationOnScreen(outLocation);
        return new Rect(outLocation[0],
                outLocation[1],
                outLocation[0] + bubbleView.getWidth(),
                outLocation[1] + bubbleView.getHeight());
    }

    /**
     * Same as getBubbleRect but for the centre view; processImage passes this rect as the close
     * rect and uses it for the below-middle check.
     */
    private Rect getCenterViewRect() {
        int[] outLocation = new int[2];
        bubbleView.getCenterView().getLocationOnScreen(outLocation);
        return new Rect(outLocation[0],
                outLocation[1],
                outLocation[0] + bubbleView.getCenterView().getWidth(),
                outLocation[1] + bubbleView.getCenterView().getHeight());
    }

    private void sendRemovedBroadcast() {
        Intent intent = new Intent();
        // Sent as an implicit broadcast with only this action and no extras, so receivers must
        // match on the action string.
        intent.setAction("notify_screen_bubble_removed");
        activity.sendBroadcast(intent);
    }

    private Bitmap processBitmap(Bitmap bitmap) {
        return bitmap;
    }
}

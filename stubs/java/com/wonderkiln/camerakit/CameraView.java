// Stand-in for CameraKit's CameraView (a camera device, not rebuilt). Like an emulator's camera, it
// "sees" an image file: the file named by the system property app.camera.image, or a plain grey
// scene when the property is unset or the file can't be read. The view shows that picture as its
// preview while started, and captureImage hands it to the callback on the main thread. Flash cycles
// off, on, auto; facing switches back and front.
package com.wonderkiln.camerakit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class CameraView extends FrameLayout {

    public static final int FLASH_OFF = 0;
    public static final int FLASH_ON = 1;
    public static final int FLASH_AUTO = 2;
    public static final int FACING_BACK = 0;
    public static final int FACING_FRONT = 1;

    private static final String PICTURE_PROPERTY = "app.camera.image";

    private final ImageView preview;
    private boolean started;
    private int flash = FLASH_OFF;
    private int facing = FACING_BACK;

    public CameraView(Context context) {
        this(context, null);
    }

    public CameraView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        preview = new ImageView(context);
        preview.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(preview, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void start() {
        started = true;
        preview.setImageBitmap(picture());
    }

    public void stop() {
        started = false;
        preview.setImageDrawable(null);
    }

    /**
     * Does nothing while the camera is stopped, as no frame can be taken then.
     */
    public void captureImage(final CameraKitEventCallback<CameraKitImage> callback) {
        if (!started) {
            return;
        }
        final Bitmap bitmap = picture();
        post(new Runnable() {
            @Override
            public void run() {
                callback.callback(new CameraKitImage(bitmap));
            }
        });
    }

    public int toggleFlash() {
        flash = flash == FLASH_OFF ? FLASH_ON : flash == FLASH_ON ? FLASH_AUTO : FLASH_OFF;
        return flash;
    }

    public int getFlash() {
        return flash;
    }

    public int toggleFacing() {
        facing = facing == FACING_BACK ? FACING_FRONT : FACING_BACK;
        return facing;
    }

    public int getFacing() {
        return facing;
    }

    private Bitmap picture() {
        String path = System.getProperty(PICTURE_PROPERTY);
        Bitmap bitmap = null;
        if (path != null) {
            try (InputStream in = new FileInputStream(path)) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(Math.max(getWidth(), 320), Math.max(getHeight(), 240), Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.GRAY);
        }
        return bitmap;
    }
}

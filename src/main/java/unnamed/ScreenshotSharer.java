/*
 * Shares plain text, or a screen capture saved as a PNG, through the system share chooser. A
 * single lazily created instance sets up a screenshots folder on external storage once.
 * captureAndShare captures the screen, saveBitmap writes the image into that folder, and
 * shareImage hands it out through a FileProvider URI. Failures are logged or shown as a short
 * toast.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.app.ShareCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.Toast;

import com.altemex.learningenglish.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ScreenshotSharer {
    private String screenshotDir;
    /**
     * Created on the first getInstance call, so the folder is set up only once per process.
     */
    private static ScreenshotSharer instance = null;

    public static ScreenshotSharer getInstance(){
        if(instance == null){
            instance = new ScreenshotSharer();
        }
        return instance;
    }

    private ScreenshotSharer(){
        createScreenshotDir();
    }

    private void createScreenshotDir() {
        File localFile = Environment.getExternalStorageDirectory();
        if (localFile != null) {
            // The path is stored even if creating the folder fails below.
            this.screenshotDir = localFile.getAbsolutePath() + "/screenshots";
            localFile = new File(this.screenshotDir);
            // Stays true when the folder already exists, so the error is logged only when mkdirs
            // fails.
            boolean b = true;
            if (!localFile.exists()) {
                b = localFile.mkdirs();
            }
            if (b == false) {
                Log.e("ShareAction", "failed to create file storage directory.");
            }
        } else {
            Log.e("ShareAction", "failed to create file storage directory, getExternalFilesDir is null.");
        }
    }

    public void shareImage(final AppCompatActivity activity, final String screenshotPath){
        final File imgFile = new  File(screenshotPath);
        if (!imgFile.exists()) {
            Log.d("ShareAction", "file doesn't exist: " + screenshotPath);
        } else {
            // The authority is the package name plus .provider. getUriForFile throws
            // IllegalArgumentException when the provider's configured paths do not cover the file.
            Uri imageUri = FileProvider.getUriForFile(activity.getApplicationContext(), activity.getPackageName() + ".provider", imgFile);
            ShareCompat.IntentBuilder.from(activity)
                    .setType("image/png")
                    .setStream(imageUri)
                    .startChooser();
        }
    }

    public void captureAndShare(final AppCompatActivity activity){
        // run() is called directly, so the capture is started on the calling thread, not on a new
        // one.
        new Runnable() {
            @Override
            public void run() {
                ScreenCapture.with(activity).capture(new ScreenCaptureListener() {
                    @Override
                    public void onCaptureStarted() {

                    }

                    @Override
                    public void onCaptureFailed(Throwable throwable) {
                        Toast.makeText(activity, activity.getString(R.string.capture_share_error)
                                , Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onCaptureComplete(Bitmap bmp) {
                        saveBitmap(activity, bmp);
                    }
                });
            }
        }.run();
    }

    private void saveBitmap(AppCompatActivity activity, Bitmap originBmp) {
        // Every capture writes to the same name, cap_1.png, replacing the previous image.
        String shareImagePath = screenshotDir + "/cap_1.png";
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(shareImagePath);
            originBmp.compress(Bitmap.CompressFormat.PNG, 100, out);
            Log.d("ShareAction", "captured & stored image: " + shareImagePath);
            // The chooser is started only after the PNG is fully written. A failure here,
            // including one from getUriForFile, is caught below and shown as a toast.
            shareImage(activity, shareImagePath);
        } catch (Exception ex) {
            ex.printStackTrace();
            Toast.makeText(activity, activity.getString(R.string.capture_share_error)
                    , Toast.LENGTH_SHORT).show();
        }finally {
            if(out != null){
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if(originBmp != null){
                // The bitmap is recycled once saving ends, whether or not it succeeded, so callers
                // must not use it afterwards.
                originBmp.recycle();
            }
        }
    }

    public void shareText(AppCompatActivity activity, String text){
        ShareCompat.IntentBuilder
                .from(activity)
                .setType("text/plain")
                .setText((CharSequence) text)
                .startChooser();

    }
}

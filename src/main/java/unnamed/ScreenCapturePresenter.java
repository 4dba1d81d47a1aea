/*
 * Backs a screen capture screen. onCaptureRequested asks the view to capture, once at a time, and
 * saveBitmap runs text detection on the captured image in an AsyncTask. The detected words are
 * joined with spaces and returned to the caller as the item_list extra with RESULT_OK, after which
 * the hosting AppCompatActivity finishes. The constructor reads the view's result count and
 * creates a screenshots folder on external storage.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import java.io.File;
import java.util.List;

public class ScreenCapturePresenter implements ScreenCaptureContract.Presenter {

    public ObservableField<Integer> resultCount;
    public ObservableBoolean isSaving;

    private Context context;
    private ScreenCaptureContract.View view;

    private ImageTextDetector detailRepository;

    private String screenshotDir;

    public ScreenCapturePresenter(Context context, ScreenCaptureContract.View view) {
        this.context = context;
        this.view = view;
        initialize();
    }

    private void initialize(){
        isSaving = new ObservableBoolean();
        // Reads view.getResultCount, so the view must already answer it while the presenter is
        // being constructed.
        resultCount = new ObservableField<>(view.getResultCount());
        // The context must be an AppCompatActivity.
        detailRepository = ImageTextDetector.getInstance((AppCompatActivity) context);
        // A missing external directory or a failed mkdirs is only logged.
        File dir = Environment.getExternalStorageDirectory();
        if (dir != null) {
            screenshotDir = dir.getAbsolutePath() + "/screenshots";
            File file = new File(screenshotDir);
            if (!file.exists()) {
                if (!file.mkdirs()) {
                    Log.e("ImageCapture",
                            "failed to create file storage directory.");
                }
            }
        } else {
            Log.e("ImageCapture",
                    "failed to create file storage directory, getExternalFilesDir"
                            + " is null.");
        }
    }

    public void setResultCount(int count){
        resultCount.set(count);
    }

    @Override
    public void onShown() {
    }

    @Override
    public void onHidden() {
    }

    public void saveBitmap(Bitmap bitmap) {
        Log.d("ImageCapture", "captured image, storing to file...");
        try {
            BitmapHolder holder = new BitmapHolder();
            // Bitmap.createBitmap may return the same object when the source is immutable. Any
            // exception here is only printed, and no result is returned to the caller.
            holder.setBitmap(Bitmap.createBitmap(bitmap));
            new SaveScreenshotTask().execute(holder);
        } catch (Exception ex){
            ex.printStackTrace();
        }
    }

    public void onCaptureRequested() {
        // Once isSaving is true, further capture requests are ignored.
        if (!isSaving.get()){
            isSaving.set(true);
            view.startCapture();
        }
    }

    public void onCaptureSuccess() {
        view.showSaving();
    }

    public void onCaptureFailed() {
        view.finishCapture();
    }

    public void onCountChanged(int count) {
    }

    class SaveScreenshotTask extends AsyncTask<BitmapHolder, Void, WordListHolder> {

        // Do the task in background/non UI thread
        protected WordListHolder doInBackground(BitmapHolder... bitmaps) {
            // Text detection runs on the AsyncTask worker thread, and onPostExecute then runs on
            // the UI thread.
            return saveInBackground(bitmaps);
        }

        protected WordListHolder saveInBackground(BitmapHolder... holders) {
            // Only the first holder is used.
            BitmapHolder bmp = holders[0];
            WordListHolder wordListHolder = new WordListHolder();
            wordListHolder.setWords(
                    detailRepository.detectTextBlocks(null, null, bmp.getBitmap()));
            return wordListHolder;
        }

        // Handle result on UI thread
        protected void onPostExecute(WordListHolder holder) {
            onResult(holder);
        }

        protected void onResult(WordListHolder holder) {
            super.onPostExecute(holder);

            // Example: the words cat and dog give "cat dog " with a trailing space, while a null
            // holder or word list gives an empty string.
            String list = "";
            if (holder != null && holder.getWords() != null){
                for (String word : holder.getWords()){
                    list += word + " ";
                }
            }

            // The context must be an AppCompatActivity, which hands the list back to its caller
            // and closes.
            Intent intent = new Intent();
            intent.putExtra("item_list", list);
            ((AppCompatActivity)context).setResult(Activity.RESULT_OK, intent);
            ((AppCompatActivity)context).finish();
        }
    }

    class BitmapHolder {
        private Bitmap bitmap;

        public Bitmap getBitmap() {
            return bitmap;
        }

        public void setBitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
        }
    }

    class WordListHolder {
        private List<String> words;

        public List<String> getWords() {
            return words;
        }

        public void setWords(List<String> words) {
            this.words = words;
        }
    }
}

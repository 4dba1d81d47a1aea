package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.util.Log;
import android.util.SparseArray;
import android.widget.Toast;

import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.text.Text;
import com.google.android.gms.vision.text.TextBlock;
import com.google.android.gms.vision.text.TextRecognizer;

import java.util.ArrayList;
import java.util.List;

/**
 * Singleton for the whole process. The Activity passed first is kept, and later ones are ignored.
 */
public class ImageTextDetector {

    private static ImageTextDetector instance;
    private TextRecognizer detector;
    private Activity activity;

    public static ImageTextDetector getInstance(Activity activity) {
        if (instance == null) {
            instance = new ImageTextDetector(activity);
        }

        return instance;
    }

    protected ImageTextDetector(Activity activity) {
        this.activity = activity;
        setupDetector(this.activity);
    }

    private void setupDetector(Activity activity) {
        this.detector = new TextRecognizer.Builder(activity).build();

        // When isOperational() is false, a warning is shown and logged and storage is checked. The
        // detector is kept either way.
        if (!this.detector.isOperational()) {
            Toast.makeText(this.activity, "Detector dependencies are not yet available.", Toast.LENGTH_LONG).show();
            Log.w("ImageUtil", "Detector dependencies are not yet available.");

            IntentFilter lowstorageFilter = new IntentFilter(Intent.ACTION_DEVICE_STORAGE_LOW);
            // registerReceiver with a null receiver returns the sticky ACTION_DEVICE_STORAGE_LOW
            // intent. It is non-null only while storage is low.
            boolean hasLowStorage = this.activity.registerReceiver(null, lowstorageFilter) != null;

            if (hasLowStorage) {
                Toast.makeText(this.activity, "Low Storage", Toast.LENGTH_LONG).show();
                Log.w("ImageUtil", "Low Storage");
            }
        } else {
            Log.w("ImageUtil", "Detector is ready!");
        }
    }

    /**
     * Returns the text of each word (each component of a block's lines) that overlaps bbox, or of
     * every word when bbox is null. The result is then narrowed to words overlapping drawArea. If
     * that leaves nothing, the bbox matches are returned. If nothing is found, the list is empty.
     */
    public List<String> detectWords(Rect bbox, Rect drawArea, Bitmap bitmap) {

        Frame detectorFrame = new Frame.Builder().setBitmap(bitmap).build();
        SparseArray textBlocks = detector.detect(detectorFrame);

        List<Text> foundLines = new ArrayList<>();
        List<Text> filteredLines = new ArrayList<>();
        List<String> founds = new ArrayList<>();

        Log.d("ImageUtil", "first step: " + textBlocks.size());
        if (textBlocks != null) {

            //First find in block, block is texts paragraph
            for (int i = 0; i < textBlocks.size(); i++) {
                TextBlock container = (TextBlock) textBlocks.get(textBlocks.keyAt(i));
                List<? extends Text> blocks = container.getComponents();

                //Check blocks if is in box
                for (Text block : blocks) {
                    //Get text lines
                    List<? extends Text> texts = block.getComponents();

                    //Check texts lines if is in box
                    for (Text text : texts) {
                        // Only the innermost items, reached through two levels of getComponents() lists, are
                        // tested and collected.
                        if (bbox != null && RectUtils.intersects(bbox, text.getBoundingBox()))
                            foundLines.add(text);
                        else if (bbox == null)
                            foundLines.add(text);
                    }
                }
            }

            //Secondary find with draw frame as a rect area
            for (Text line : foundLines) {
                if (drawArea != null && RectUtils.intersects(drawArea, line.getBoundingBox())) {
                    filteredLines.add(line);

                } else if (drawArea == null) {
                    filteredLines.add(line);
                }
            }

            // If drawArea overlaps none of the bbox hits, those hits are kept instead. So drawArea
            // never empties a non-empty result.
            if (filteredLines.size() <= 0)
                filteredLines = foundLines;
        }

        for (Text line : filteredLines) {
            founds.add(line.getValue());
        }

        return founds;
    }

    /**
     * Works like detectWords but tests and returns whole top-level entries, not the words in
     * them.
     */
    public List<String> detectTextBlocks(Rect bbox, Rect drawArea, Bitmap bitmap) {

        Frame detectorFrame = new Frame.Builder().setBitmap(bitmap).build();
        SparseArray textBlocks = detector.detect(detectorFrame);

        List<Text> foundLines = new ArrayList<>();
        List<Text> filteredLines = new ArrayList<>();
        List<String> founds = new ArrayList<>();

        if (textBlocks != null) {

            //First find in block, block is texts paragraph
            for (int i = 0; i < textBlocks.size(); i++) {
                TextBlock block = (TextBlock) textBlocks.get(textBlocks.keyAt(i));

                if (bbox != null && RectUtils.intersects(bbox, block.getBoundingBox()))
                    foundLines.add(block);
                else if (bbox == null)
                    foundLines.add(block);
            }

            //Secondary find with draw frame as a rect area
            for (Text line : foundLines) {
                if (drawArea != null && RectUtils.intersects(drawArea, line.getBoundingBox())) {
                    filteredLines.add(line);

                } else if (drawArea == null) {
                    filteredLines.add(line);
                }
            }

            if (filteredLines.size() <= 0)
                filteredLines = foundLines;
        }

        for (Text line : filteredLines) {
            founds.add(line.getValue());
        }

        return founds;
    }
}

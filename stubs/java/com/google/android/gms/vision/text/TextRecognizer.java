// Stand-in for Mobile Vision's TextRecognizer (not served). It hands the work to Debian's
// `tesseract` command (tesseract-ocr, tesseract-ocr-eng): the frame is written as a PNG, and
// tesseract's TSV output (blocks, lines and words with their boxes) becomes TextBlocks of Lines of
// Elements. Small frames are enlarged before recognition and the boxes scaled back to the frame.
package com.google.android.gms.vision.text;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.util.Log;
import android.util.SparseArray;

import com.google.android.gms.vision.Frame;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TextRecognizer {

    private static final String TAG = "TextRecognizer";
    private static final String COMMAND = "tesseract";
    // Frames whose longer side is below this are enlarged, as tesseract reads small screen text badly.
    private static final int MIN_LONG_SIDE = 1600;

    private final File workDir;

    private TextRecognizer(Context context) {
        workDir = context.getCacheDir();
    }

    /**
     * True when the tesseract command runs.
     */
    public boolean isOperational() {
        try {
            Process process = new ProcessBuilder(COMMAND, "--version").redirectErrorStream(true).start();
            readAll(process);
            return process.waitFor() == 0;
        } catch (IOException e) {
            return false;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return false;
        }
    }

    /**
     * Recognizes the frame's text. Keys are the blocks' order of appearance; an empty array means
     * no text or a failed run.
     */
    public SparseArray<TextBlock> detect(Frame frame) {
        SparseArray<TextBlock> blocks = new SparseArray<>();
        Bitmap bitmap = frame.getBitmap();
        int scale = Math.max(1, MIN_LONG_SIDE / Math.max(1, Math.max(bitmap.getWidth(), bitmap.getHeight())));
        File image = null;
        try {
            image = File.createTempFile("frame", ".png", workDir);
            Bitmap input = scale == 1 ? bitmap
                    : Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() * scale, bitmap.getHeight() * scale, true);
            try (FileOutputStream out = new FileOutputStream(image)) {
                input.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            if (input != bitmap) {
                input.recycle();
            }
            ProcessBuilder command = new ProcessBuilder(COMMAND, image.getPath(), "stdout", "tsv")
                    .redirectError(ProcessBuilder.Redirect.DISCARD);
            // One thread: tesseract's OpenMP threads spin for a minute on a busy machine.
            command.environment().put("OMP_THREAD_LIMIT", "1");
            Process process = command.start();
            List<String> rows = readAll(process);
            if (process.waitFor() != 0) {
                Log.w(TAG, "tesseract failed");
                return blocks;
            }
            parse(rows, scale, blocks);
        } catch (IOException e) {
            Log.w(TAG, "tesseract could not run", e);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } finally {
            if (image != null) {
                image.delete();
            }
        }
        return blocks;
    }

    public void release() {
    }

    /**
     * TSV columns: level page_num block_num par_num line_num word_num left top width height conf
     * text. Level 2 is a block, 4 a line and 5 a word; blocks and lines without words are left out.
     */
    private static void parse(List<String> rows, int scale, SparseArray<TextBlock> out) {
        Map<String, TextBlock> blocks = new HashMap<>();
        Map<String, Line> lines = new HashMap<>();
        List<String> addedLines = new ArrayList<>();
        for (String row : rows) {
            String[] cols = row.split("\t", -1);
            if (cols.length < 12 || !cols[0].matches("\\d+")) {
                continue;
            }
            int level = Integer.parseInt(cols[0]);
            String blockKey = cols[1] + "/" + cols[2];
            String lineKey = blockKey + "/" + cols[3] + "/" + cols[4];
            Rect box = box(cols, scale);
            if (level == 2) {
                blocks.put(blockKey, new TextBlock(box));
            } else if (level == 4) {
                lines.put(lineKey, new Line(box));
            } else if (level == 5) {
                String word = cols[11].trim();
                Line line = lines.get(lineKey);
                TextBlock block = blocks.get(blockKey);
                if (word.isEmpty() || line == null || block == null) {
                    continue;
                }
                if (!addedLines.contains(lineKey)) {
                    addedLines.add(lineKey);
                    if (block.getComponents().isEmpty()) {
                        out.put(out.size(), block);
                    }
                    block.add(line);
                }
                line.add(new Element(word, box));
            }
        }
    }

    private static Rect box(String[] cols, int scale) {
        int left = Integer.parseInt(cols[6]) / scale;
        int top = Integer.parseInt(cols[7]) / scale;
        int right = (Integer.parseInt(cols[6]) + Integer.parseInt(cols[8])) / scale;
        int bottom = (Integer.parseInt(cols[7]) + Integer.parseInt(cols[9])) / scale;
        return new Rect(left, top, right, bottom);
    }

    private static List<String> readAll(Process process) throws IOException {
        List<String> rows = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(
                new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8))) {
            String row;
            while ((row = reader.readLine()) != null) {
                rows.add(row);
            }
        }
        return rows;
    }

    public static class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public TextRecognizer build() {
            return new TextRecognizer(context);
        }
    }
}

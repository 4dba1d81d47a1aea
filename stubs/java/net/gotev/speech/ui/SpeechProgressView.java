// Stand-in for gotev speech's SpeechProgressView (not served): a row of bars, one per colour, whose
// height follows the microphone level that SpeechRecognitionClient reports while listening.
package net.gotev.speech.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class SpeechProgressView extends View {

    // The recognizer reports levels of about -2 to 10 dB.
    private static final float MAX_RMS = 10f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int[] colors = {Color.DKGRAY, Color.GRAY, Color.DKGRAY, Color.GRAY, Color.DKGRAY};
    private float level;

    public SpeechProgressView(Context context) {
        super(context);
    }

    public SpeechProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SpeechProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setColors(int[] colors) {
        this.colors = colors.clone();
        invalidate();
    }

    public void onRmsChanged(float rmsdB) {
        level = Math.max(0f, Math.min(1f, rmsdB / MAX_RMS));
        invalidate();
    }

    /**
     * Back to the resting bars, once the session has ended.
     */
    public void reset() {
        level = 0f;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = colors.length;
        if (count == 0 || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        float slot = getWidth() / (float) count;
        float barWidth = slot / 2f;
        float centerY = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            // Middle bars rise highest, so the row reads as a wave.
            float weight = 1f - Math.abs(i - (count - 1) / 2f) / count;
            float half = Math.max(barWidth / 2f, getHeight() / 2f * level * weight);
            float left = i * slot + (slot - barWidth) / 2f;
            paint.setColor(colors[i]);
            canvas.drawRoundRect(left, centerY - half, left + barWidth, centerY + half, barWidth / 2f,
                    barWidth / 2f, paint);
        }
    }
}

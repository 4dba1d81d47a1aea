package unnamed;

import android.content.Context;
import android.os.Build;
import android.speech.tts.TextToSpeech;
import android.util.Log;

import java.util.Locale;

/**
 * Speaks words aloud through the platform TextToSpeech engine. A word asked for before the engine
 * has finished starting is spoken as soon as it is ready. Callers name speaking search or speak,
 * the screen coming back resume or start, going away pause or stop; release frees the engine.
 */
public class DictionarySearcher implements TextToSpeech.OnInitListener {

    private final Context context;
    private TextToSpeech textToSpeech;
    private boolean ready = false;
    private String pendingText;

    public DictionarySearcher(Context context) {
        this.context = context;
        createEngine();
    }

    private void createEngine() {
        ready = false;
        textToSpeech = new TextToSpeech(context, this);
    }

    @Override
    public void onInit(int status) {
        if (status != TextToSpeech.SUCCESS || textToSpeech == null) {
            Log.e("DictionarySearcher", "text to speech failed to start: " + status);
            return;
        }
        int result = textToSpeech.setLanguage(Locale.US);
        if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
            Log.e("DictionarySearcher", "english is not supported by the text to speech engine");
        }
        ready = true;
        if (pendingText != null) {
            String text = pendingText;
            pendingText = null;
            speak(text);
        }
    }

    public void search(String text) {
        speak(text);
    }

    /**
     * Interrupts whatever is being spoken. Empty text is ignored.
     */
    public void speak(String text) {
        if (text == null || text.trim().length() == 0) {
            return;
        }
        if (textToSpeech == null) {
            createEngine();
        }
        if (!ready) {
            pendingText = text;
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, "DictionarySearcher");
        } else {
            textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null);
        }
    }

    public void resume() {
        if (textToSpeech == null) {
            createEngine();
        }
    }

    public void start() {
        resume();
    }

    public void pause() {
        pendingText = null;
        if (textToSpeech != null && ready) {
            textToSpeech.stop();
        }
    }

    public void stop() {
        pause();
    }

    public void release() {
        pendingText = null;
        if (textToSpeech != null) {
            textToSpeech.stop();
            textToSpeech.shutdown();
            textToSpeech = null;
        }
        ready = false;
    }
}

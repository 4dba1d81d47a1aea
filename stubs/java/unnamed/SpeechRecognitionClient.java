// Stand-in for gotev speech's Speech (not served), under the name the code gives it: one listening
// session at a time over android.speech.SpeechRecognizer, with partial results, which Robolectric's
// ShadowSpeechRecognizer can drive.
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;

import net.gotev.speech.ui.SpeechProgressView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Runs one speech session at a time over the platform SpeechRecognizer, shared through a static
 * instance: init() creates it, prepare() creates the recognizer or throws when the device has no
 * recognition service, and startListening() installs a fresh SessionListener and starts a
 * free-form, partial-results request in the default locale. Each non-empty first hypothesis, split
 * into words, replaces the kept words and goes to onResults. An error or the final result ends the
 * session through finish(), which resets the bars and passes the words, joined by spaces, to
 * onError. release() destroys the recognizer and clears the instance.
 */
public class SpeechRecognitionClient {

    private static SpeechRecognitionClient instance;

    private final Context context;
    private SpeechRecognizer recognizer;
    private boolean listening;
    private SpeechResultListener listener;
    private SpeechProgressView progressView;
    private List<String> heard = Collections.emptyList();

    private SpeechRecognitionClient(Context context) {
        this.context = context;
    }

    /**
     * Creates the shared client unless one is alive; release() ends it.
     */
    public static SpeechRecognitionClient init(Context context) {
        if (instance == null) {
            instance = new SpeechRecognitionClient(context);
        }
        return instance;
    }

    public static SpeechRecognitionClient getInstance() {
        if (instance == null) {
            throw new IllegalStateException("SpeechRecognitionClient.init was not called");
        }
        return instance;
    }

    /**
     * Creates the recognizer, once the device offers a recognition service.
     */
    public void prepare() throws SpeechRecognitionUnavailableException {
        if (recognizer != null) {
            return;
        }
        if (!SpeechRecognizer.isRecognitionAvailable(context)) {
            throw new SpeechRecognitionUnavailableException();
        }
        recognizer = SpeechRecognizer.createSpeechRecognizer(context);
    }

    public void startListening(SpeechProgressView progressView, SpeechResultListener listener)
            throws SpeechRecognitionUnavailableException, SpeechSetupRequiredException {
        if (listening) {
            return;
        }
        if (recognizer == null) {
            throw new SpeechRecognitionUnavailableException();
        }
        this.listener = listener;
        this.progressView = progressView;
        heard = Collections.emptyList();
        recognizer.setRecognitionListener(new SessionListener());
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault().toLanguageTag());
        intent.putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, true);
        intent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, context.getPackageName());
        try {
            recognizer.startListening(intent);
        } catch (SecurityException e) {
            throw new SpeechSetupRequiredException();
        }
        listening = true;
    }

    /**
     * Stops taking audio; the recognizer still delivers its final result.
     */
    public void stopListening() {
        if (recognizer != null) {
            recognizer.stopListening();
        }
        listening = false;
    }

    public boolean isListening() {
        return listening;
    }

    public void release() {
        if (recognizer != null) {
            recognizer.destroy();
            recognizer = null;
        }
        listening = false;
        listener = null;
        progressView = null;
        if (instance == this) {
            instance = null;
        }
    }

    private void finish(String text) {
        listening = false;
        if (progressView != null) {
            progressView.reset();
        }
        if (listener != null) {
            listener.onError(text);
        }
    }

    private static List<String> words(Bundle bundle) {
        List<String> hypotheses = bundle != null ? bundle.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION) : null;
        if (hypotheses == null || hypotheses.isEmpty() || hypotheses.get(0).trim().isEmpty()) {
            return Collections.emptyList();
        }
        return new ArrayList<>(Arrays.asList(hypotheses.get(0).trim().split("\\s+")));
    }

    private static String join(List<String> words) {
        StringBuilder text = new StringBuilder();
        for (String word : words) {
            if (text.length() > 0) {
                text.append(' ');
            }
            text.append(word);
        }
        return text.toString();
    }

    private class SessionListener implements RecognitionListener {
        @Override
        public void onReadyForSpeech(Bundle params) {
            if (listener != null) {
                listener.onRecognizerReady();
            }
        }

        @Override
        public void onBeginningOfSpeech() {
        }

        @Override
        public void onRmsChanged(float rmsdB) {
            if (progressView != null) {
                progressView.onRmsChanged(rmsdB);
            }
            if (listener != null) {
                listener.onRmsChanged(rmsdB);
            }
        }

        @Override
        public void onBufferReceived(byte[] buffer) {
        }

        @Override
        public void onEndOfSpeech() {
            if (progressView != null) {
                progressView.reset();
            }
        }

        @Override
        public void onError(int error) {
            finish(join(heard));
        }

        @Override
        public void onResults(Bundle results) {
            hear(results);
            finish(join(heard));
        }

        @Override
        public void onPartialResults(Bundle partialResults) {
            hear(partialResults);
        }

        /**
         * Keeps the words of a result that has any and hands them to the listener.
         */
        private void hear(Bundle results) {
            List<String> words = words(results);
            if (!words.isEmpty()) {
                heard = words;
                if (listener != null) {
                    listener.onResults(words);
                }
            }
        }

        @Override
        public void onEvent(int eventType, Bundle params) {
        }
    }
}

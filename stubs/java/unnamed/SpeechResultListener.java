// Stand-in for gotev speech's SpeechDelegate (not served), under the name the code gives it.
package unnamed;

import java.util.List;

/**
 * Events of one listening session of SpeechRecognitionClient, delivered on the main thread.
 */
public interface SpeechResultListener {

    /**
     * The recognizer is ready and listening.
     */
    void onRecognizerReady();

    void onRmsChanged(float rms);

    /**
     * The words heard so far: each partial hypothesis, then the final one.
     */
    void onResults(List<String> results);

    /**
     * The session has ended, with the final text, or with the words heard so far when the
     * recognizer failed.
     */
    void onError(String result);
}

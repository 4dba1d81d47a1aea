// Stand-in for gotev speech's SpeechRecognitionNotAvailable (not served), under the name the code
// gives it: the device has no speech recognition service.
package unnamed;

public class SpeechRecognitionUnavailableException extends Exception {

    public SpeechRecognitionUnavailableException() {
        super("Speech recognition not available");
    }
}

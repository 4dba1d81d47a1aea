// Stand-in for gotev speech's GoogleVoiceTypingDisabledException (not served), under the name the
// code gives it: the recognition service refused to start until the user sets voice input up.
package unnamed;

public class SpeechSetupRequiredException extends Exception {

    public SpeechSetupRequiredException() {
        super("Voice input must be set up");
    }
}

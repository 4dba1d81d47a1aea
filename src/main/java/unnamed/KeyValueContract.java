/*
 * Declares the translator presenter type and the view calls it relies on: launching speech and
 * image input, and reading or setting the source and target languages.
 */
package unnamed;

import com.altemex.learningenglish.data.model.KeyValue;

public interface KeyValueContract {

    interface KeyValuePresenter extends ScreenVisibility {
    }

    interface KeyValueView {
        void openSpeechRecognizer();
        void openImageCapture();

        Object getSourceLanguage();
        Object getTargetLanguage();

        void setSourceLanguage(KeyValue selectedKv, int index);
        void setTargetLanguage(KeyValue selectedKv, int index);
    }
}

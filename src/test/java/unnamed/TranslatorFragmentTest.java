/*
 * Drives the translator tab under Robolectric the way a user would, clicking views found by their
 * text or content description. The @Before method starts the stub server, installs a dictionary,
 * launches to the main screen and opens the tab, keeping its root view and binding for every test.
 * Each test picks languages through the searchable spinner's dialog, then feeds input by typing,
 * through the camera screen with a generated picture, or through results fired on the speech
 * recognizer's shadow. Each then polls until the translation card shows the expected text. The
 * picture path property is cleared after each test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.speech.SpeechRecognizer;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.altemex.learningenglish.FirstRun;
import com.altemex.learningenglish.Host;
import com.altemex.learningenglish.R;
import com.altemex.learningenglish.StubServer;
import com.altemex.learningenglish.data.model.KeyValue;
import com.altemex.learningenglish.screen.imagecapture.ImageCaptureActivity;
import com.altemex.learningenglish.screen.maindictionary.MSMainDictionaryActivity;
import com.altemex.learningenglish.screen.speechrecognizer.SpeechRecognizerActivity;
import com.altemex.learningenglish.widget.searchablespinner.SearchableSpinner;

import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSpeechRecognizer;

/**
 * The translator tab as a user reaches it: the app starts with a dictionary installed, the main
 * screen opens, the Translator tab is tapped. Typing translates through the stub server; the camera
 * (a picture with printed words, read by tesseract) and the voice input (Robolectric's speech
 * recognizer) fill the input, which is then translated.
 */
@RunWith(RobolectricTestRunner.class)
public class TranslatorFragmentTest {

    /**
     * Root view of the opened fragment; find() searches it for buttons and for the translation
     * card.
     */
    private View tab;
    /**
     * The fragment's binding, used where a view is reached by field instead of by text: the
     * spinners, the input and the ad frame.
     */
    private TranslatorBinding translator;

    @Before
    public void openTranslatorTab() {
        StubServer.start();
        DictionaryFixture.install("Hello");
        MSMainDictionaryActivity main = FirstRun.launchToMainScreen();
        TranslatorFragment fragment = DictionaryFixture.openTab(main, R.string.lbl_tab_translator, TranslatorFragment.class);
        tab = fragment.getView();
        translator = fragment.binding;
    }

    @After
    public void forgetPicture() {
        // System properties outlive a test in the same JVM, so the path set by the camera test is
        // removed before the next test runs.
        System.clearProperty("app.camera.image");
    }

    @Test
    public void typedTextIsTranslatedAndSwapTranslatesBack() {
        assertEquals("Ad", ((TextView) translator.frameLayout.getChildAt(0)).getText().toString());
        pick(translator.sourceSpinner, "English");
        pick(translator.targetSpinner, "French");

        translator.inputText.setText("Thank you my friend");
        // Typing alone starts the translation, with no button pressed, so the test polls until the
        // card shows the French phrase.
        assertTrue(Host.idleUntil(() -> "Merci mon ami".equals(output())));

        // After the swap the spinners hold fr and en, and typing the French output back must give
        // the English input, which checks both directions.
        click(find(tab, "Swap languages"));
        assertEquals("fr", ((KeyValue) translator.sourceSpinner.getSelectedItem()).getKey());
        assertEquals("en", ((KeyValue) translator.targetSpinner.getSelectedItem()).getKey());
        translator.inputText.setText("Merci mon ami");
        assertTrue(Host.idleUntil(() -> "Thank you my friend".equals(output())));
    }

    @Test
    public void cameraTextLandsInTheInputAndIsTranslated() throws Exception {
        pick(translator.targetSpinner, "French");
        // Set before the camera button is tapped, so the path is already in place when the capture
        // screen starts.
        System.setProperty("app.camera.image", printedWords("Good morning my friend").getPath());

        // click() asserts that a listener ran, and the view labelled Camera has none, so the tap
        // goes to its parent; the Voice button below is tapped the same way.
        click((View) find(tab, "Camera").getParent());
        // Brings up the activity the click started; the instanceof check confirms it is the
        // capture screen.
        Activity capture = Host.startNextActivity();
        assertTrue(capture instanceof ImageCaptureActivity);
        View camera = capture.getWindow().getDecorView();
        click(find(camera, "Flash"));
        click(find(camera, "Switch camera"));
        click(find(camera, "Capture"));
        // The capture screen finishes after Capture; the test waits for that before reading the
        // tab.
        assertTrue(Host.idleUntil(capture::isFinishing));
        // settle and idle run before the input is read, so the text from the finished screen has
        // reached the tab.
        Host.settle();
        Host.idle();
        // Trimmed, since text read from a picture can come with surrounding whitespace.
        assertEquals("Good morning my friend", translator.inputText.getText().toString().trim());
        assertTrue(Host.idleUntil(() -> "Bonjour mon ami".equals(output())));
    }

    @Test
    public void spokenTextLandsInTheInputAndIsTranslated() {
        // Installed first, since Android reports speech recognition as available only when a
        // recognition service is installed.
        Host.installRecognitionService();
        pick(translator.targetSpinner, "French");

        click((View) find(tab, "Voice").getParent());
        Activity speech = Host.startNextActivity();
        assertTrue(speech instanceof SpeechRecognizerActivity);
        View screen = speech.getWindow().getDecorView();
        click(find(screen, "Microphone"));
        // Pressing the microphone starts a further activity, the permission request, which is then
        // answered with a grant.
        Host.startNextActivity();
        assertTrue(Host.answerPermissionRequest(true));
        Host.idle();

        // The recognizer the voice screen created most recently; its shadow lets the test fire the
        // listener callbacks by hand.
        ShadowSpeechRecognizer recognizer = shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer());
        recognizer.triggerOnReadyForSpeech(new Bundle());
        // A partial result must show the recording status and the partial text; the final result
        // then switches to the idle status and the full text.
        recognizer.triggerOnPartialResults(heard("good"));
        Host.idle();
        assertNotNull(find(screen, speech.getString(R.string.speech_status_recording)));
        assertNotNull(find(screen, "good"));
        recognizer.triggerOnResults(heard("good evening"));
        Host.idle();
        assertNotNull(find(screen, speech.getString(R.string.speech_status_idle)));
        assertNotNull(find(screen, "good evening"));

        click(find(screen, "Use this text"));
        // As after the camera, settle and idle let the finished voice screen's text reach the tab
        // before the input is checked.
        Host.settle();
        Host.idle();
        assertEquals("good evening", translator.inputText.getText().toString());
        assertTrue(Host.idleUntil(() -> "bon soir".equals(output())));
    }

    /** The text the translation card shows. */
    private String output() {
        // The card is found by its Translation heading, and its second child is taken as the
        // result text, so a card laid out in another order breaks this helper.
        ViewGroup card = (ViewGroup) find(tab, "Translation").getParent();
        return ((TextView) card.getChildAt(1)).getText().toString().trim();
    }

    /** Taps the spinner, searches the language in its dialog and taps the row found. */
    private void pick(SearchableSpinner spinner, String language) {
        click(spinner);
        Activity activity = Host.top();
        // The dialog is looked up in the top activity's fragment manager under the tag
        // searchable_spinner.
        SearchDialogFragment dialog = (SearchDialogFragment) ((android.support.v4.app.FragmentActivity) activity)
                .getSupportFragmentManager().findFragmentByTag("searchable_spinner");
        ((SearchView) dialog.getDialog().findViewById(R.id.svSearch)).setQuery(language, false);
        Host.idle();
        ListView rows = dialog.getDialog().findViewById(R.id.clickable_list_view);
        assertEquals(language, String.valueOf(rows.getItemAtPosition(0)));
        // Goes through the list's item click listener, as a tap on the row would.
        shadowOf(rows).performItemClick(0);
        Host.idle();
    }

    private static void click(View view) {
        // performClick returns true only when a click listener ran, so a view with no listener
        // fails here instead of doing nothing.
        assertTrue(view.performClick());
        Host.idle();
    }

    /** The shown view whose text (trimmed) or content description is the given one, or null. */
    private static View find(View view, String text) {
        // A view that is not visible is skipped with everything under it, so text shown only in a
        // hidden part of the screen is not found.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // String.valueOf turns a missing content description into the text null, which matches
        // only a search for that word.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString().trim())
                || text.equals(String.valueOf(view.getContentDescription()))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            // Depth-first in child order: the first match wins, so of two shown views with the
            // same text the earlier one in the tree is returned.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static Bundle heard(String text) {
        Bundle results = new Bundle();
        // Recognizer results carry a list of candidates under RESULTS_RECOGNITION; here the list
        // holds only the given text.
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Arrays.asList(text)));
        return results;
    }

    /** A picture of printed words, black on white, as a PNG file. */
    private static File printedWords(String text) throws Exception {
        // 640 by 120 pixels, filled white, with 40-point sans-serif text drawn in black from x 20
        // on a baseline at y 75.
        BufferedImage image = new BufferedImage(640, 120, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(java.awt.Color.WHITE);
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        g.setColor(java.awt.Color.BLACK);
        g.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, 40));
        g.drawString(text, 20, 75);
        g.dispose();
        // Fixed name in the app's cache directory, so each call overwrites the previous picture.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "printed.png");
        ImageIO.write(image, "png", file);
        return file;
    }
}

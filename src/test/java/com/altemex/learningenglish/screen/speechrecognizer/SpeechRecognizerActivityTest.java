/*
 * The speech screen is launched directly with Host.launch. The microphone is tapped by its content
 * description, and the test answers the permission screen the app starts. Robolectric's shadows
 * then show which dialog appeared and whether a SpeechRecognizer was created. Only the first test
 * installs a recognition service, so the second meets a device without one. leave() backs out of
 * whatever screen is on top after each test.
 */
package com.altemex.learningenglish.screen.speechrecognizer;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

import com.altemex.learningenglish.Host;
import com.altemex.learningenglish.R;
import com.altemex.learningenglish.permission.PermissionActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSpeechRecognizer;

import unnamed.DictionaryFixture;

/**
 * The voice input's error paths: the microphone permission refused once (the rationale dialog,
 * Cancel, nothing heard; the next tap asks again), and a device without speech recognition (its
 * dialog, nothing started).
 */
@RunWith(RobolectricTestRunner.class)
public class SpeechRecognizerActivityTest {

    /** Leaves the screen, which releases the shared recognition client for the next test. */
    @After
    public void leave() {
        // Host.top() is whatever screen the test ended on; settle lets that screen finish before
        // the next test starts.
        Host.top().onBackPressed();
        Host.settle();
    }

    @Test
    public void microphoneRefusedOnceThenGrantedOnTheNextTap() {
        Host.installRecognitionService();
        SpeechRecognizerActivity speech = Host.launch(SpeechRecognizerActivity.class, null);
        View screen = speech.getWindow().getDecorView();

        tapMicrophone(screen);
        // Refusing RECORD_AUDIO must bring up the rationale dialog while the speech screen stays
        // open.
        assertTrue(Host.answerPermissionRequest(false));
        AlertDialog rationale = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(rationale.isShowing());
        // Cancel on the rationale keeps the speech screen on top, creates no recognizer and leaves
        // the status idle.
        rationale.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Host.idle();
        assertTrue(Host.top() == speech);
        assertNull(ShadowSpeechRecognizer.getLatestSpeechRecognizer());
        assertNotNull(DictionaryFixture.text(screen, speech.getString(R.string.speech_status_idle)));

        // The refusal does not block a second request: the tap starts the permission screen again,
        // and granting creates a recognizer and switches the status to recording.
        tapMicrophone(screen);
        assertTrue(Host.answerPermissionRequest(true));
        Host.idle();
        assertNotNull(ShadowSpeechRecognizer.getLatestSpeechRecognizer());
        assertNotNull(DictionaryFixture.text(screen, speech.getString(R.string.speech_status_recording)));
    }

    @Test
    public void deviceWithoutRecognitionShowsItsDialog() {
        // No recognition service is installed in this test, so granting the permission must lead
        // to the speech_not_available dialog and no recognizer.
        SpeechRecognizerActivity speech = Host.launch(SpeechRecognizerActivity.class, null);
        View screen = speech.getWindow().getDecorView();

        tapMicrophone(screen);
        assertTrue(Host.answerPermissionRequest(true));
        Host.idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The text is searched in the dialog's own window, not in the activity's.
        assertNotNull(DictionaryFixture.text(dialog.getWindow().getDecorView(), speech.getString(R.string.speech_not_available)));
        assertNull(ShadowSpeechRecognizer.getLatestSpeechRecognizer());
        assertNotNull(DictionaryFixture.text(screen, speech.getString(R.string.speech_status_idle)));
    }

    /** Taps the microphone; the app asks for RECORD_AUDIO through its permission screen. */
    private static void tapMicrophone(View screen) {
        // performClick returns true only when a click listener ran, so this also checks that the
        // microphone has one; the next started activity must then be the permission screen.
        assertTrue(DictionaryFixture.described(screen, "Microphone").performClick());
        Host.idle();
        assertTrue(Host.startNextActivity() instanceof PermissionActivity);
    }
}

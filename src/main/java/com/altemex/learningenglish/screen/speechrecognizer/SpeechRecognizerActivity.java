/*
 * Runs a speech-recognition session, joins the recognized words into text for the presenter and
 * shows progress in a colored wave view. The presenter's state callbacks steer the client:
 * showStoppedState asks for the microphone permission and starts listening, showRunningState stops
 * it, and showStartButton leaves the screen. SpeechRecognitionClient is a shared instance that
 * initData sets up with this activity and onDestroy releases, so every other call depends on that
 * window.
 */
package com.altemex.learningenglish.screen.speechrecognizer;

import android.Manifest;
import android.content.DialogInterface;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;

import java.util.List;

import unnamed.ActivitySpeechRecognizerBinding;
import unnamed.BaseBindingActivity;
import unnamed.PermissionHelper;
import unnamed.SpeechRecognitionClient;
import unnamed.SpeechRecognitionUnavailableException;
import unnamed.SpeechResultListener;
import unnamed.SpeechSetupHelper;
import unnamed.SpeechSetupRequiredException;
import unnamed.StopwatchContract;
import unnamed.StopwatchPresenter;
import unnamed.StringArrayListener;
import com.altemex.learningenglish.R;

/**
 * Listens to speech and hands the recognized words to the presenter.
 */
public class SpeechRecognizerActivity extends BaseBindingActivity<ActivitySpeechRecognizerBinding, StopwatchPresenter>
        implements StopwatchContract.StopwatchViewContract, SpeechResultListener {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_speech_recognizer;
    }

    @Override
    protected void initData() {
        presenter = new StopwatchPresenter(this, this);
        binding.setViewModel(presenter);
        SpeechRecognitionClient.init(this);
        // Passes five colors, in order, to the wave view.
        setWaveColors();
    }

    private void setWaveColors() {
        int[] colors = {
                ContextCompat.getColor(this, R.color.speech_wave_1),
                ContextCompat.getColor(this, R.color.speech_wave_2),
                ContextCompat.getColor(this, R.color.speech_wave_3),
                ContextCompat.getColor(this, R.color.speech_wave_4),
                ContextCompat.getColor(this, R.color.speech_wave_5)
        };
        binding.speechProgress.setColors(colors);
    }

    /**
     * Every exit, whether by back press or by showStartButton, reports RESULT_OK with no extra
     * data.
     */
    @Override
    public void onBackPressed() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showStartButton() {
        onBackPressed();
    }

    /**
     * Acts only while the client is listening: it stops the client and then the presenter, so a
     * call while idle does nothing.
     */
    @Override
    public void showRunningState() {
        if (SpeechRecognitionClient.getInstance().isListening()) {
            SpeechRecognitionClient.getInstance().stopListening();
            presenter.stop();
        }
    }

    /**
     * Acts only while the client is idle. Recognition starts from the permission callback, and
     * only if RECORD_AUDIO is granted at that point, so a refusal leaves the screen idle.
     */
    @Override
    public void showStoppedState() {
        if (!SpeechRecognitionClient.getInstance().isListening()) {
            PermissionHelper.requestPermissions(this, new StringArrayListener() {
                @Override
                public void onWordsAdded(String[] words) {
                    if (PermissionHelper.hasPermission(SpeechRecognizerActivity.this, Manifest.permission.RECORD_AUDIO)) {
                        startRecognition();
                    }
                }

                @Override
                public void onWordsRemoved(String[] words) {

                }
            }, new String[]{Manifest.permission.RECORD_AUDIO});
        }
    }

    /**
     * prepare runs before startListening. If either throws, presenter.start is skipped and a
     * dialog is shown instead: the setup dialog when setup is required, the error dialog when
     * recognition is unavailable.
     */
    private void startRecognition() {
        try {
            SpeechRecognitionClient.getInstance().prepare();
            SpeechRecognitionClient.getInstance().startListening(binding.speechProgress, this);
            presenter.start();
        } catch (SpeechSetupRequiredException e) {
            showSetupDialog();
        } catch (SpeechRecognitionUnavailableException e) {
            showErrorDialog();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SpeechRecognitionClient.getInstance().release();
    }

    private void showSetupDialog() {

        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Only the positive button opens the setup screen; cancel just closes the dialog.
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        SpeechSetupHelper.openSetup(SpeechRecognizerActivity.this);
                        break;
                    default:
                        // Nothing.
                }
            }
        };
        new AlertDialog.Builder(this)
                .setMessage(R.string.speech_setup_required)
                .setCancelable(false)
                .setPositiveButton(R.string.lbl_ok, listener)
                .setNegativeButton(R.string.lbl_cancel, listener)
                .show();
    }

    private void showErrorDialog() {

        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Nothing.
            }
        };
        new AlertDialog.Builder(this)
                .setMessage(R.string.speech_not_available)
                .setCancelable(false)
                .setPositiveButton(R.string.lbl_ok, listener)
                .show();
    }

    /**
     * presenter.start can run twice in one session, once in startRecognition and again here when
     * the recognizer reports ready.
     */
    @Override
    public void onRecognizerReady() {
        presenter.start();
    }

    @Override
    public void onRmsChanged(float rms) {

    }

    /**
     * Adds a trailing space after each result, so ["good","morning"] gives "good morning " and an
     * empty list gives "".
     */
    @Override
    public void onResults(List<String> results) {
        String resultMatchesText = "";
        for (String token : results) {
            resultMatchesText = resultMatchesText + token + " ";
        }
        presenter.setResultText(resultMatchesText);
    }

    /**
     * Any error stops the presenter, and the error text is not used.
     */
    @Override
    public void onError(String error) {
        presenter.stop();
    }
}

/*
 * Hosts the translator screen: a TranslatorPresenter bound as the view model, language spinners
 * the presenter reads and sets through the view interface, and a banner ad refreshed on a timer.
 * Every edit of the input text asks the presenter to translate. Text returned by the image capture
 * or speech recognizer screens is passed to the presenter as new input. The ad loop starts in
 * initViews and is stopped in onDestroyView.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;

import com.altemex.learningenglish.R;
import com.altemex.learningenglish.data.model.KeyValue;
import com.altemex.learningenglish.screen.imagecapture.ImageCaptureActivity;
import com.altemex.learningenglish.screen.maindictionary.MSMainDictionaryActivity;
import com.altemex.learningenglish.screen.speechrecognizer.SpeechRecognizerActivity;

public class TranslatorFragment extends ModelFragment<TranslatorBinding, TranslatorPresenter> implements KeyValueContract.KeyValueView {

    private AdView adView = null;

    private Handler handler;

    private Runnable adRefreshRunnable;

    public static TranslatorFragment newInstance() {
        TranslatorFragment fragment = new TranslatorFragment();
        return fragment;
    }

    @Override
    protected void initData() {
        presenter = new TranslatorPresenter(getActivity(), this);
        binding.setViewModel(presenter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_translator;
    }

    @Override
    protected void initViews() {
        binding.inputText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every change, so each keystroke triggers a translation.
                presenter.translate();
            }
        });

        adView = new AdView(getActivity());
        adView.setAdUnitId("YOUR_AD_UNIT_ID");
        adView.setAdSize(AdSize.BANNER);

        // The banner is placed in the layout's frame before the first load.
        binding.frameLayout.addView(adView);

        handler = new Handler();
        // Reloads the banner every 20 seconds
        adRefreshRunnable = new Runnable() {
            @Override
            public void run() {
                try {
                    loadAd();
                } finally {
                    // Rescheduling in finally posts the next run before any exception from loadAd
                    // leaves run.
                    handler.postDelayed(adRefreshRunnable, 20000L);
                }
            }
        };

        // The first run is direct, so an ad is requested as soon as the views are set up.
        adRefreshRunnable.run();
    }

    @Override
    public void onDestroyView() {
        if (handler != null && adRefreshRunnable != null) {
            // Callbacks are removed before the view goes, so no pending run loads an ad after
            // destruction.
            handler.removeCallbacks(adRefreshRunnable);
        }
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 101 returns from image capture and 102 from the speech recognizer; both put the text
        // under "item_list", and only RESULT_OK is acted on.
        if(requestCode == 101 && resultCode == Activity.RESULT_OK) {
            if(data != null && data.hasExtra("item_list")) {
                String recognizedText = data.getStringExtra("item_list");
                presenter.onInputChanged(recognizedText);
            }

            try {
                // Restores the loading state from the "enable_screen_bubble" preference, default
                // true, after openImageCapture turned it off.
                boolean bubbleEnabled = PreferenceHelper.getInstance().getBoolean("enable_screen_bubble", true);
                MSMainDictionaryActivity.getInstance().setLoading(bubbleEnabled);
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        } else if(data != null && requestCode == 102 && resultCode == Activity.RESULT_OK) {
            if(data != null && data.hasExtra("item_list")) {
                String recognizedSpeech = data.getStringExtra("item_list");

                presenter.onInputChanged(recognizedSpeech);
            }
        }
    }

    @Override
    public void setupViews() {

    }

    @Override
    public void setLoading(boolean loading) {

    }

    @Override
    public void openImageCapture() {

        try {
            // Turned off before the capture screen opens; a failure here is printed and the
            // capture still starts.
            MSMainDictionaryActivity.getInstance().setLoading(false);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        startActivityForResult(new Intent(getActivity(), ImageCaptureActivity.class), 101);
    }

    @Override
    public void openSpeechRecognizer() {
        startActivityForResult(new Intent(getActivity(), SpeechRecognizerActivity.class), 102);
    }

    @Override
    public Object getSourceLanguage() {
        return binding.sourceSpinner.getSelectedItem();
    }

    @Override
    public Object getTargetLanguage() {
        return binding.targetSpinner.getSelectedItem();
    }

    @Override
    public void setSourceLanguage(KeyValue selectedKv, int index) {
        binding.sourceSpinner.selectItem(selectedKv, index);
    }

    @Override
    public void setTargetLanguage(KeyValue selectedKv, int index) {
        binding.targetSpinner.selectItem(selectedKv, index);
    }

    private void loadAd() {

        // Ads load only while the "allow_show_ads" preference is on, default true; with it off a
        // refresh does nothing, but the timer keeps running.
        if (adView != null && PreferenceHelper.getInstance().getBoolean("allow_show_ads", true)) {
            Log.d("Translator", "Displaying ads...");

            AdRequest.Builder builder = new AdRequest.Builder();
            AdRequest request = builder.build();
            adView.loadAd(request);
        }
    }

}

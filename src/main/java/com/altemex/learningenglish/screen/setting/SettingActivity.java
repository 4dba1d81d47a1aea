/*
 * Settings screen that mirrors two language spinners and two notification switches and lets the
 * presenter save changes. The presenter drives the view through the setters and selectors here,
 * while the switch listeners send user toggles back to it. A language change sets the locale and
 * restarts the app from the splash screen, so each screen is rebuilt in that language.
 */
package com.altemex.learningenglish.screen.setting;

import android.content.Intent;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

import com.altemex.learningenglish.R;
import com.altemex.learningenglish.data.model.KeyValue;
import com.altemex.learningenglish.screen.splash.SplashActivity;
import com.altemex.learningenglish.widget.animatedswitch.MaterialAnimatedSwitch;

import unnamed.BaseBindingActivity;
import unnamed.LanguageSettingsContract;
import unnamed.LanguageSettingsPresenter;
import unnamed.LocaleHelper;
import unnamed.SettingBinding;

public class SettingActivity extends BaseBindingActivity<SettingBinding, LanguageSettingsPresenter>
        implements LanguageSettingsContract.LanguageSettingsViewContract {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initData() {
        presenter = new LanguageSettingsPresenter(this, this);
        binding.setViewModel(presenter);
        // The first switch maps to word-of-the-day notifications and the second to general
        // notifications, and the setters below use the same mapping.
        bindSwitchListeners();
    }

    private void bindSwitchListeners() {
        binding.firstSwitch.setOnCheckedChangeListener(new MaterialAnimatedSwitch.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                presenter.saveWotdNotification(isChecked);
            }
        });

        binding.secondSwitch.setOnCheckedChangeListener(new MaterialAnimatedSwitch.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                presenter.saveGeneralNotification(isChecked);
            }
        });
    }

    /**
     * Leaves with RESULT_OK whether or not anything changed, and close() takes the same path.
     */
    @Override
    public void onBackPressed() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void close() {
        onBackPressed();
    }

    @Override
    public Object getSelectedLanguageType() {
        // The second spinner holds the language type and the first holds the language, matching
        // selectLanguageType and selectLanguage.
        return binding.secondSpinner.getSelectedItem();
    }

    @Override
    public void selectLanguageType(KeyValue languageType, int position) {
        binding.secondSpinner.selectItem(languageType, position);
    }

    @Override
    public void setWotdNotification(boolean enabled) {
        binding.firstSwitch.setChecked(enabled);
    }

    @Override
    public void setGeneralNotification(boolean enable) {
        binding.secondSwitch.setChecked(enable);
    }

    @Override
    public Object getSelectedLanguage() {
        return binding.firstSpinner.getSelectedItem();
    }

    @Override
    public void selectLanguage(KeyValue language, int position) {
        binding.firstSpinner.selectItem(language, position);
    }

    @Override
    public void onLanguageChanged(String lang) {
        // The locale is set before the restart so the new activities load resources in the chosen
        // language.
        LocaleHelper.setLocale(this, lang);
        refreshLanguage();
    }

    @Override
    public void refreshLanguage() {
        // Starting the splash screen and then finishing the affinity removes every activity of
        // this task, so none stays in the old language. Below Jelly Bean, where
        // Activity.finishAffinity does not exist, the support library version is used.
        startActivity(new Intent(this, SplashActivity.class));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            finishAffinity();
        } else {
            ActivityCompat.finishAffinity(this);
        }
    }
}

/*
 * First screen of the app. It binds the layout, lets SplashPresenter choose between the main
 * dictionary and onboarding, makes sure a language is stored and starts the AWS mobile client.
 */
package com.altemex.learningenglish.screen.splash;

import android.content.Intent;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

import com.amazonaws.mobile.client.AWSMobileClient;
import com.altemex.learningenglish.R;
import com.altemex.learningenglish.screen.initdata.InitDataActivity;
import com.altemex.learningenglish.screen.maindictionary.MSMainDictionaryActivity;

import unnamed.AccountRepository;
import unnamed.BaseActivity;
import unnamed.LoadingContract;
import unnamed.LocaleHelper;
import unnamed.SplashPresenter;

public class SplashActivity extends BaseActivity implements LoadingContract.LoadingViewContract {

    private SplashPresenter presenter;
    private AccountRepository dataStore;

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initData() {
        bindLayout();
        presenter = new SplashPresenter(this, this);
        // onShown is called before the language check, and that check can restart this screen.
        presenter.onShown();

        dataStore = AccountRepository.getInstance();
        ensureLanguageSet();
        initAwsClient();
    }

    /**
     * With no user id, stores "en" through setToken, applies the English locale and restarts the
     * task from a new splash screen. Any exception is printed and ignored, and the screen stays as
     * it is.
     */
    private void ensureLanguageSet() {
        try {
            if (dataStore.getUserId() == null) {
                dataStore.setToken("en");
                LocaleHelper.setLocale(this, "en");
                startActivity(new Intent(this, SplashActivity.class));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    finishAffinity();
                } else {
                    ActivityCompat.finishAffinity(this);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initAwsClient() {
        // Runs after ensureLanguageSet even when that method has just started a restart, because
        // finishing the affinity does not end the current method.
        AWSMobileClient.getInstance().initialize(this).execute();
    }

    /**
     * Both routes finish the splash screen, so pressing back does not return to it.
     */
    @Override
    public void showMain() {
        startActivity(new Intent(this, MSMainDictionaryActivity.class));
        finish();
    }

    @Override
    public void showOnboarding() {
        startActivity(new Intent(this, InitDataActivity.class));
        finish();
    }
}

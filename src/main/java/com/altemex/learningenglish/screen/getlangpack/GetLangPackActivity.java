/*
 * Lists language packs, starts or cancels their downloads, and keeps the list current while
 * downloads run. initView builds the presenter, keeps the screen on and registers a receiver that
 * reloads the packs whenever "notify_download_lang_pack_changed" is broadcast. The view calls
 * selectPack and removePack, which go to the presenter's requestDownload and cancelDownload.
 * onDestroy shuts down the presenter and then unregisters the receiver.
 */
package com.altemex.learningenglish.screen.getlangpack;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.WindowManager;

import com.altemex.learningenglish.R;
import com.altemex.learningenglish.data.model.LanguagePack;

import unnamed.BaseBindingActivity;
import unnamed.GetLangPackBinding;
import unnamed.LanguagePackDownloadContract;
import unnamed.LanguagePackDownloadPresenter;

public class GetLangPackActivity extends BaseBindingActivity<GetLangPackBinding, LanguagePackDownloadPresenter> implements LanguagePackDownloadContract.View {
    private BroadcastReceiver downloadReceiver = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_get_lang_pack;
    }

    @Override
    protected void initView() {
        presenter = new LanguagePackDownloadPresenter(this, this);
        binding.setViewModel(presenter);
        setupDownloadReceiver();
    }

    private void setupDownloadReceiver() {
        // The screen stays on while this activity is visible, so long downloads are not
        // interrupted by the display timing out.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        downloadReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if (action.equals("notify_download_lang_pack_changed")) {
                    // Every broadcast triggers a full reload of the pack list, not an update of a
                    // single pack.
                    presenter.loadPacks();
                }
            }
        };

        IntentFilter filter = new IntentFilter();
        filter.addAction("notify_download_lang_pack_changed");

        // Registered for the whole life of the activity, from initView until onDestroy.
        registerReceiver(downloadReceiver, filter);
    }

    @Override
    public void onBackPressed() {
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void showDownloads() {
        // The presenter closes the screen through this callback, which returns RESULT_OK like the
        // back key does.
        onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Called right after the base cleanup and before the receiver is removed, so a broadcast
        // can still reach the presenter in between.
        presenter.onDestroy();

        try{
            if(downloadReceiver !=null) {
                unregisterReceiver(downloadReceiver);
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    public void selectPack(LanguagePack pack) {
        presenter.requestDownload(pack);
    }

    public void removePack(LanguagePack pack) {
        presenter.cancelDownload(pack);
    }
}

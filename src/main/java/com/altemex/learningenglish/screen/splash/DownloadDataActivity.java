/*
 * Waiting screen that starts the database-building service and moves on to the main screen once
 * stored images show the data is ready. initData keeps the screen on, binds the layout to this
 * activity, creates the observable progress fields and starts CreateDataBaseService 500 ms later.
 * Each onResume checks the repository state and registers the two local broadcast receivers, and
 * onStop unregisters them, so registering and removing stay paired for each visible period.
 */
package com.altemex.learningenglish.screen.splash;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.view.WindowManager;

import com.altemex.learningenglish.R;
import com.altemex.learningenglish.data.model.Image;
import com.altemex.learningenglish.screen.main.MSMainActivity;
import com.altemex.learningenglish.service.service.CreateDataBaseService;

import java.util.List;

import unnamed.AccountRepository;
import unnamed.BaseActivity;
import unnamed.DownloadDataBinding;
import rx.subscriptions.CompositeSubscription;

public class DownloadDataActivity extends BaseActivity {

    /**
     * Repository singleton, read in onResume for login state and stored images.
     */
    private AccountRepository imageStore;
    private CompositeSubscription downloader;

    /**
     * Public fields, read by the layout through the activity set in initData.
     */
    public ObservableField<String> pendingValue;
    public ObservableInt progressTracker;
    private Intent dataServiceIntent;

    private boolean initialized = true;
    private DownloadDataBinding dataBinding;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_download_data;
    }

    private BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
        }
    };

    private BroadcastReceiver completionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
        }
    };

    @Override
    protected void initData() {
        // Keeps the display awake for as long as this window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        dataBinding = DataBindingUtil.setContentView(this, getLayoutId());
        dataBinding.setActivity(this);

        imageStore = AccountRepository.getInstance();
        downloader = new CompositeSubscription();
        progressTracker = new ObservableInt();
        pendingValue = new ObservableField<>();

        // The Handler is created on the main thread, so the service start runs there 500 ms after
        // initData.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startDataService();
            }
        }, 500);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // A logged-in user sees the progress at 100 at once.
        if (imageStore.isLoggedIn()) {
            progressTracker.set(100);
            onDownloadRunning();
        }

        List<Image> wordList = imageStore.getImages();
        List<Image> userImageList = imageStore.getImagesByPage(0);
        // Leaves only when getImages has items and page 0 is null or empty. For example, 5 images
        // with an empty page 0 opens the main screen, while 5 images with 2 on page 0 stays here.
        if (wordList != null && wordList.size() != 0
                && (userImageList == null || userImageList.size() == 0)) {
            progressTracker.set(100);
            openMainAfterDelay();
        }

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action_download_start");
        intentFilter.addAction("action_download_complete");
        intentFilter.addAction("action_download_success");
        intentFilter.addAction("action_download_fail");
        // Registered on every resume and removed in onStop, so each visible period holds one
        // registration of each receiver.
        LocalBroadcastManager.getInstance(this).registerReceiver(downloadReceiver, intentFilter);

        IntentFilter intentFilterService = new IntentFilter();
        intentFilterService.addAction("action_completed");
        intentFilterService.addAction("action_success");
        intentFilterService.addAction("action_fail");
        LocalBroadcastManager.getInstance(this).registerReceiver(completionReceiver, intentFilterService);
    }

    @Override
    protected void onStop() {
        // Both receivers are unregistered whenever the activity stops, including while finishing.
        if (downloadReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(downloadReceiver);
        }
        if (completionReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(completionReceiver);
        }

        // clear unsubscribes everything held but keeps the composite usable, so later resumes can
        // add to it again.
        downloader.clear();
        super.onStop();
    }

    /**
     * Back presses are ignored, so the user cannot leave this screen this way.
     */
    @Override
    public void onBackPressed() {

    }

    private void onDownloadRunning() {
    }

    private void startDataService() {
        dataServiceIntent = new Intent(this, CreateDataBaseService.class);
        startService(dataServiceIntent);
    }

    /**
     * Opens the main screen 1.5 seconds later and finishes this one so it does not stay on the
     * back stack.
     */
    private void openMainAfterDelay() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(DownloadDataActivity.this, MSMainActivity.class));
                finish();
            }
        }, 1500);
    }
}

/*
 * Asks the system for screen-capture permission for the bubble screenshot feature and reports back
 * to the caller through its activity result. initData gets the shared BubbleScreenshotManager. If
 * the manager has a projection manager, it opens the capture consent screen; if not, it cancels at
 * once. onActivityResult then passes the user's answer to the manager and closes.
 */
package com.altemex.learningenglish.screen.screencapture;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;

import com.altemex.learningenglish.R;
import com.altemex.learningenglish.screen.maindictionary.MSMainDictionaryActivity;

import unnamed.AcquireScreenshotPermissionBinding;
import unnamed.BaseBindingActivity;
import unnamed.BubbleScreenshotManager;
import unnamed.EmptyContract;
import unnamed.PlaceholderPresenter;

/**
 * To acquire the screenshot permission.
 */
public class AcquireScreenshotPermissionActivity
        extends BaseBindingActivity<AcquireScreenshotPermissionBinding, PlaceholderPresenter>
        implements EmptyContract.EmptyViewContract {

    /**
     * Set in initData and used again in onActivityResult, so initData must run first.
     */
    private BubbleScreenshotManager screenCaptureHelper;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_acquire_screenshot_permission;
    }

    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    protected void initData() {
        presenter = new PlaceholderPresenter(this, this);
        // The manager is obtained with the main dictionary activity instance, not with this
        // activity.
        screenCaptureHelper = BubbleScreenshotManager.getInstance(MSMainDictionaryActivity.getInstance());
        if (screenCaptureHelper.getProjectionManager() == null) {
            setResult(RESULT_CANCELED);
            finish();
        } else {
            binding.setViewModel(presenter);
            startActivityForResult(screenCaptureHelper.getProjectionManager().createScreenCaptureIntent(), 101);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The result code and data are passed on as received, including a refusal, and this
        // activity then reports RESULT_OK whatever the user chose.
        screenCaptureHelper.onActivityResult(resultCode, data);
        setResult(RESULT_OK);
        finish();
    }
}

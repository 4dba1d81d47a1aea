/*
 * Drives a CameraKit camera view for a capture screen whose presenter decides what happens. The
 * camera starts in onResume and stops in onPause. startCapture hands each captured bitmap to the
 * presenter's saveBitmap. showSaving and finishCapture toggle the camera's flash and facing and
 * pass the new value back to the presenter, and getResultCount reports the current flash value.
 */
package com.altemex.learningenglish.screen.imagecapture;

import android.app.Activity;

import com.altemex.learningenglish.R;
import com.wonderkiln.camerakit.CameraKitEventCallback;
import com.wonderkiln.camerakit.CameraKitImage;

import unnamed.ActivityImageCaptureBinding;
import unnamed.BaseBindingActivity;
import unnamed.ScreenCapturePresenter;
import unnamed.ScreenCaptureContract;

public class ImageCaptureActivity extends BaseBindingActivity<ActivityImageCaptureBinding, ScreenCapturePresenter> implements ScreenCaptureContract.View {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_image_capture;
    }

    @Override
    protected void initView() {
        presenter=new ScreenCapturePresenter(this,this);
        binding.setViewModel(presenter);
        initCamera();
    }

    private void initCamera(){
    }

    @Override
    public void onBackPressed() {
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stopping here and starting in onResume releases the camera whenever the screen is in the
        // background.
        binding.cameraView.stop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.cameraView.start();
    }

    @Override
    public void startCapture(){
        binding.cameraView.captureImage(new CameraKitEventCallback<CameraKitImage>() {
            @Override
            public void callback(CameraKitImage result) {
                // The capture result comes back asynchronously; only its bitmap goes to the
                // presenter.
                presenter.saveBitmap(result.getBitmap());
            }
        });
    }


    @Override
    public void showSaving(){
        binding.cameraView.toggleFlash();
        // The flash value is read after the toggle, so the presenter gets the new state.
        presenter.setResultCount(binding.cameraView.getFlash());
    }


    @Override
    public void finishCapture(){
        binding.cameraView.toggleFacing();
        // The facing value is read after the toggle and reported to the presenter's
        // onCountChanged.
        presenter.onCountChanged(binding.cameraView.getFacing());
    }

    @Override
    public int getResultCount() {
        return binding.cameraView.getFlash();
    }
}

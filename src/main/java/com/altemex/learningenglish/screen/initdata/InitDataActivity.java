/*
 * Hosts the first-run data setup. It builds its presenter, keeps the screen on while the work
 * runs, and opens the main dictionary screen when the presenter calls dismissDialog. Back returns
 * RESULT_OK and closes without opening the dictionary.
 */
package com.altemex.learningenglish.screen.initdata;

import android.app.Activity;
import android.content.Intent;
import android.view.WindowManager;

import com.altemex.learningenglish.R;
import com.altemex.learningenglish.screen.maindictionary.MSMainDictionaryActivity;

import unnamed.ActivityInitDataBinding;
import unnamed.BaseBindingActivity;
import unnamed.DataInitPresenter;
import unnamed.ScreenCaptureDialogContract;

public class InitDataActivity extends BaseBindingActivity<ActivityInitDataBinding, DataInitPresenter> implements ScreenCaptureDialogContract.View {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_init_data;
    }

    @Override
    protected void initView() {
        presenter=new DataInitPresenter(this,this);
        binding.setViewModel(presenter);

        keepScreenOn();
    }

    private void keepScreenOn(){
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void onBackPressed() {
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the presenter release its resources when the activity goes away, whether or not
        // setup finished.
        presenter.onDestroy();
    }

    @Override
    public void dismissDialog() {
        startActivity(new Intent(this, MSMainDictionaryActivity.class));
        // Finishing after the start takes this screen off the back stack, so back from the
        // dictionary does not return here.
        finish();
    }
}

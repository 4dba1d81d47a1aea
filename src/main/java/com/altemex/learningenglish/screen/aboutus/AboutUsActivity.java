/*
 * Screen that shows the about-us layout and binds an exit presenter as its view model. It returns
 * RESULT_OK to the caller whether it is closed by the back key or by the presenter.
 */
package com.altemex.learningenglish.screen.aboutus;

import android.app.Activity;

import com.altemex.learningenglish.R;

import unnamed.AboutUsBinding;
import unnamed.BaseBindingActivity;
import unnamed.ExitContract;
import unnamed.ExitPresenterImpl;

public class AboutUsActivity extends BaseBindingActivity<AboutUsBinding, ExitPresenterImpl> implements ExitContract.ExitView {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initView() {
        // The activity passes itself twice, presumably as a context and as the ExitView that
        // receives onClose.
        presenter = new ExitPresenterImpl(this, this);
        binding.setViewModel(presenter);
        setupViews();
    }

    private void setupViews() {
    }

    @Override
    public void onBackPressed() {
        setResult(Activity.RESULT_OK);
        finish();
    }

    /**
     * Closing from the presenter reuses back handling, so both exit paths set the same result.
     */
    @Override
    public void onClose() {
        onBackPressed();
    }
}

/*
 * Remove-ads screen that binds a RemoveAdsPresenter to its layout and finishes with RESULT_OK on
 * Back or when the presenter calls close.
 */
package com.altemex.learningenglish.screen.removeads;

import com.altemex.learningenglish.R;

import unnamed.RemoveAdsBinding;
import unnamed.RemoveAdsContract;
import unnamed.RemoveAdsPresenter;
import unnamed.BaseBindingActivity;

public class RemoveAdsActivity extends BaseBindingActivity<RemoveAdsBinding, RemoveAdsPresenter> implements RemoveAdsContract.RemoveAdsViewContract {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_remove_ads;
    }

    @Override
    protected void initView() {
        presenter = new RemoveAdsPresenter(this, this);
        binding.setViewModel(presenter);
        setupLayout();
    }

    private void setupLayout() {

    }

    @Override
    public void onBackPressed() {
        // close routes through here, so both exits report the same result.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void close() {
        onBackPressed();
    }
}

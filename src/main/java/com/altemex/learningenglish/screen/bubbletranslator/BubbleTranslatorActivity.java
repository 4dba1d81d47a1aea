/*
 * Settings screen with one switch for the floating bubble. Toggling the switch is passed to the
 * presenter, and a broadcast with action notify_screen_bubble_removed turns the switch back off.
 * The receiver is registered in initView and unregistered in onDestroy, and leaving the screen
 * returns RESULT_OK.
 */
package com.altemex.learningenglish.screen.bubbletranslator;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.altemex.learningenglish.R;
import com.altemex.learningenglish.widget.animatedswitch.MaterialAnimatedSwitch;

import unnamed.BaseBindingActivity;
import unnamed.BubbleContract;
import unnamed.BubbleSettingsPresenter;
import unnamed.BubbleTranslatorBinding;

public class BubbleTranslatorActivity extends BaseBindingActivity<BubbleTranslatorBinding, BubbleSettingsPresenter> implements BubbleContract.BubbleView {

    /**
     * The receiver is kept in a field so that onDestroy can unregister it.
     */
    private BroadcastReceiver bubbleReceiver;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bubble_translator;
    }

    @Override
    protected void initView() {
        presenter = new BubbleSettingsPresenter(this, this);
        binding.setViewModel(presenter);
        registerListeners();
    }

    private void registerListeners() {
        binding.switchView.setOnCheckedChangeListener(new MaterialAnimatedSwitch.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                // Each user toggle goes to the presenter, which decides whether to start or stop
                // the bubble.
                presenter.onBubbleToggled(isChecked);
            }
        });

        // Switch is turned off when the floating bubble is removed
        bubbleReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                setBubbleEnabled(false);
            }
        };
        // Only this action string is matched, so it must equal the action sent when the bubble is
        // removed.
        IntentFilter intentFilter = new IntentFilter("notify_screen_bubble_removed");
        registerReceiver(bubbleReceiver, intentFilter);
    }

    @Override
    public void onBackPressed() {
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void onClose() {
        onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering is guarded because unregisterReceiver throws if the receiver is not
        // registered. The null check covers a screen destroyed before initView ran.
        try {
            if (bubbleReceiver != null)
                unregisterReceiver(bubbleReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The presenter and the removal broadcast call this to move the switch to match the bubble's
     * state.
     */
    @Override
    public void setBubbleEnabled(boolean isChecked) {
        binding.switchView.setChecked(isChecked);
    }
}

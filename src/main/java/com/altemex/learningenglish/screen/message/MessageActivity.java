/*
 * Shows the user's messages through a MessagesPresenter and reloads them whenever the
 * "notify_new_message_changed" broadcast arrives. Picking a message opens MessageDetailActivity
 * with that message serialized to JSON under the "item_list" extra. Leaving the screen, by Back or
 * by the presenter's close, finishes it with RESULT_OK.
 */
package com.altemex.learningenglish.screen.message;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;

import com.altemex.learningenglish.R;
import com.altemex.learningenglish.data.model.Message;
import com.altemex.learningenglish.screen.messagedetail.MessageDetailActivity;

import unnamed.GsonUtils;
import unnamed.ActivityMessageBinding;
import unnamed.MessagesContract;
import unnamed.MessagesPresenter;
import unnamed.BaseBindingActivity;

public class MessageActivity extends BaseBindingActivity<ActivityMessageBinding, MessagesPresenter> implements MessagesContract.MessagesViewContract {
    private BroadcastReceiver messageReceiver = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    protected void initView() {
        presenter = new MessagesPresenter(this, this);
        binding.setViewModel(presenter);
        registerMessageReceiver();
    }

    /**
     * The receiver is registered from initView and unregistered in onDestroy. The same action
     * also refreshes the main screen's status.
     */
    private void registerMessageReceiver() {
        messageReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction().equals("notify_new_message_changed")) {
                    // Reloads the list so messages changed elsewhere show up while this screen
                    // stays open.
                    presenter.reload();
                }
            }
        };

        IntentFilter filter = new IntentFilter();
        filter.addAction("notify_new_message_changed");
        registerReceiver(messageReceiver, filter);
    }

    @Override
    public void onBackPressed() {
        // RESULT_OK is set even when nothing changed, so a caller expecting a result always gets
        // this code.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void close() {
        onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // The field is null if initView never ran, so unregistering is skipped rather than
            // attempted.
            if (messageReceiver != null) {
                unregisterReceiver(messageReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View getRootView() {
        return binding.getRoot();
    }

    @Override
    public void showMessage(Message message) {
        Intent intent = new Intent(this, MessageDetailActivity.class);
        // The key and JSON format must match what MessageDetailActivity reads back.
        intent.putExtra("item_list", GsonUtils.toJson(message));
        startActivity(intent);
    }
}

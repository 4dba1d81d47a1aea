/*
 * Shows a single message: initView reads the JSON sent under "item_list" by the message list,
 * rebuilds a Message with GsonUtils and hands it to the presenter. Back, or the presenter's close,
 * finishes the screen with RESULT_OK.
 */
package com.altemex.learningenglish.screen.messagedetail;

import android.os.Bundle;
import android.view.View;

import com.altemex.learningenglish.R;
import com.altemex.learningenglish.data.model.Message;

import unnamed.GsonUtils;
import unnamed.MessageDetailBinding;
import unnamed.NotificationContract;
import unnamed.MessageNotificationPresenter;
import unnamed.BaseBindingActivity;

public class MessageDetailActivity extends BaseBindingActivity<MessageDetailBinding, MessageNotificationPresenter> implements NotificationContract.NotificationViewContract {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_detail;
    }

    @Override
    protected void initView() {
        presenter = new MessageNotificationPresenter(this, this);
        binding.setViewModel(presenter);
        loadMessageFromIntent();
    }

    private void loadMessageFromIntent() {
        Bundle bundle = getIntent().getExtras();
        // Without the extra no message is passed to the presenter.
        if (bundle != null && bundle.containsKey("item_list")) {
            String json = bundle.getString("item_list");
            Message message = GsonUtils.fromJson(json, Message.class);
            presenter.showMessage(message);
        }
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void close() {
        onBackPressed();
    }

    @Override
    public View getRootView() {
        return binding.getRoot();
    }
}

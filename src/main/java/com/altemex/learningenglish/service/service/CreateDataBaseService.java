/*
 * Reports completion to components inside the app, and only when an account is logged in. It
 * handles each queued intent on a worker thread and answers with a local broadcast carrying
 * progress 100. If no one is logged in, nothing is sent.
 */
package com.altemex.learningenglish.service.service;

import android.app.IntentService;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import unnamed.AccountRepository;

public class CreateDataBaseService extends IntentService
{
    private AccountRepository dbManager;

    public CreateDataBaseService()
    {
        super(CreateDataBaseService.class.getName());
        // With redelivery on, an intent that has not finished when the process is killed is
        // delivered again after a restart.
        this.setIntentRedelivery(true);
        dbManager = AccountRepository.getInstance();
    }

    /**
     * The name argument is ignored, and this constructor behaves exactly like the no-argument one.
     */
    public CreateDataBaseService(String name) {
        super(CreateDataBaseService.class.getName());
        this.setIntentRedelivery(true);
        dbManager = AccountRepository.getInstance();
    }

    @Override
    protected void onHandleIntent(Intent intent)
    {
        if(dbManager.isLoggedIn())
        {
            // The incoming intent is reused as the reply, so any extras it already carried go out
            // with the broadcast.
            intent.setAction("action_completed");
            intent.putExtra("data_completed", 100);
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        }
    }
}

// Stands in for AWSMobileClient (aws-android-sdk-mobile-client), a sign-in client that is not rebuilt
// here. It only keeps the app's configuration: core's AWSConfiguration read from
// res/raw/awsconfiguration.json.
package com.amazonaws.mobile.client;

import android.content.Context;

import com.amazonaws.mobile.config.AWSConfiguration;

public final class AWSMobileClient {

    private static volatile AWSMobileClient instance;

    private AWSConfiguration configuration;

    private AWSMobileClient() {
    }

    public static AWSMobileClient getInstance() {
        if (instance == null) {
            instance = new AWSMobileClient();
        }
        return instance;
    }

    /**
     * Nothing is read until execute().
     */
    public InitializeBuilder initialize(Context context) {
        return new InitializeBuilder(context.getApplicationContext());
    }

    /**
     * Null until initialize(...).execute() has run.
     */
    public AWSConfiguration getConfiguration() {
        return configuration;
    }

    public final class InitializeBuilder {

        private final Context context;

        InitializeBuilder(Context context) {
            this.context = context;
        }

        public void execute() {
            configuration = new AWSConfiguration(context);
        }
    }
}

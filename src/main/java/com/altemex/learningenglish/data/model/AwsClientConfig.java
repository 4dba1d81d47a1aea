/*
 * Gson model for the top level of a client configuration JSON, holding only the nested
 * "CredentialsProvider" object.
 */
package com.altemex.learningenglish.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AwsClientConfig {

    /**
     * Gson matches the key exactly, so its capitalisation must match the JSON.
     */
    @Expose
    @SerializedName(value = "CredentialsProvider")
    private CredentialsProvider credentialsProvider;

    public CredentialsProvider getCredentialsProvider() {
        return credentialsProvider;
    }

    public void setCredentialsProvider(CredentialsProvider credentialsProvider) {
        this.credentialsProvider = credentialsProvider;
    }
}

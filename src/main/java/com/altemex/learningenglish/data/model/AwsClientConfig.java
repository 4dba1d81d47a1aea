package com.altemex.learningenglish.data.model;

import unnamed.JsonExposed;
import unnamed.JsonName;

public class AwsClientConfig {

    /**
     * Bound to the capitalised key "CredentialsProvider", not to the field name.
     */
    @JsonExposed
    @JsonName(value = "CredentialsProvider")
    private CredentialsProvider credentialsProvider;

    public CredentialsProvider getCredentialsProvider() {
        return credentialsProvider;
    }

    public void setCredentialsProvider(CredentialsProvider credentialsProvider) {
        this.credentialsProvider = credentialsProvider;
    }
}

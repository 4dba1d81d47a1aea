package com.altemex.learningenglish.data.model;

import com.google.gson.annotations.Expose;

/**
 * The signed-in account, stored as JSON under the LOGIN_INFO preference.
 */
public class LoginInfo {

    @Expose
    private String userName;

    @Expose
    private String sessionId;

    public String getUserName() {
        return userName;
    }

    public String getSessionId() {
        return sessionId;
    }
}

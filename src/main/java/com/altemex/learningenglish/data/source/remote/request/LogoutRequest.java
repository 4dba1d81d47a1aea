/*
 * Holds the two values of the logout post, each written by Gson under the key in its
 * SerializedName annotation; the two setters are the only way to fill them.
 */
package com.altemex.learningenglish.data.source.remote.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The logout post: whose session ends.
 */
public class LogoutRequest {

    @Expose
    @SerializedName("username")
    private String username;

    @Expose
    @SerializedName("sessionId")
    private String sessionId;

    public void setUsername(String username) {
        this.username = username;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }
}

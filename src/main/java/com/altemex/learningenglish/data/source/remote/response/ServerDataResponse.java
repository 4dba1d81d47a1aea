package com.altemex.learningenglish.data.source.remote.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The gateway's outer reply: its code ("S200" on success), message and the service's result.
 */
public class ServerDataResponse<T> extends BaseErrorResponse {

    @Expose
    @SerializedName("result")
    private T result;

    public T getResult() {
        return result;
    }
}

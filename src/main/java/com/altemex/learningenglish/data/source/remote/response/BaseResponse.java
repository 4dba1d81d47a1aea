package com.altemex.learningenglish.data.source.remote.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The service's reply inside the gateway's: its code ("0" on success), message and data.
 */
public class BaseResponse<T> extends BaseErrorResponse {

    @Expose
    @SerializedName("data")
    private T data;

    public T getData() {
        return data;
    }
}

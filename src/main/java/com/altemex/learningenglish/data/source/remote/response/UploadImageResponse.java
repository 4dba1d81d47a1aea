/*
 * Holds a result string and a list of strings that Gson maps from the JSON keys result and
 * lstUploadImageTran. It also implements Parcelable so the pair can be passed between Android
 * components.
 */
package com.altemex.learningenglish.data.source.remote.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UploadImageResponse implements Parcelable {
    @Expose
    @SerializedName(value = "result")
    private String result;

    /**
     * The Java name differs from the JSON key, and Gson matches the key through the SerializedName
     * value.
     */
    @Expose
    @SerializedName(value = "lstUploadImageTran")
    private List<String> lstName;

    /**
     * Reads result first and then the string list, the same order that writeToParcel writes them.
     * If one order changes without the other, the values come back wrong.
     */
    protected UploadImageResponse(Parcel in) {
        result = in.readString();
        lstName = in.createStringArrayList();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(result);
        dest.writeStringList(lstName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this creator to rebuild instances, and arrays of them, when unparcelling.
     */
    public static final Creator<UploadImageResponse> CREATOR = new Creator<UploadImageResponse>() {
        @Override
        public UploadImageResponse createFromParcel(Parcel in) {
            return new UploadImageResponse(in);
        }

        @Override
        public UploadImageResponse[] newArray(int size) {
            return new UploadImageResponse[size];
        }
    };

    public List<String> getLstName() {
        return lstName;
    }

    public void setLstName(List<String> lstName) {
        this.lstName = lstName;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}

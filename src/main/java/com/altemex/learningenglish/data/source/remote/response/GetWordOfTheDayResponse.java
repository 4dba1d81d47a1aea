/*
 * A read-only holder Gson fills from the reply's word, meaning and example keys; nothing here sets
 * the fields, so a key missing from the reply leaves its getter returning null.
 */
package com.altemex.learningenglish.data.source.remote.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The word-of-the-day reply: the word, its meaning and an example.
 */
public class GetWordOfTheDayResponse {

    @Expose
    @SerializedName("word")
    private String word;

    @Expose
    @SerializedName("meaning")
    private String meaning;

    @Expose
    @SerializedName("example")
    private String example;

    public String getWord() {
        return word;
    }

    public String getMeaning() {
        return meaning;
    }

    public String getExample() {
        return example;
    }
}

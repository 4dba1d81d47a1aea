package com.altemex.learningenglish.data.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * A key with its display value, as the pickers, spinners and autocomplete lists show it. A
 * picker hands the chosen one back as a Serializable extra.
 */
public class KeyValue implements Serializable {

    @Expose
    private String key;

    @Expose
    private String value;

    public KeyValue(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return value;
    }
}

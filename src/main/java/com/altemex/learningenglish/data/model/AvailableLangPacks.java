/*
 * Gson model whose JSON "items" array becomes a list of LanguagePack objects.
 */
package com.altemex.learningenglish.data.model;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AvailableLangPacks {

    /**
     * Stays null when the JSON has no "items" key.
     */
    @Expose
    @SerializedName(value = "items")
    private List<LanguagePack> items;

    public List<LanguagePack> getItems() {
        return items;
    }

    public void setItems(List<LanguagePack> items) {
        this.items = items;
    }
}

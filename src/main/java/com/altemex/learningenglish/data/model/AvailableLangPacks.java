package com.altemex.learningenglish.data.model;

import java.util.List;

import unnamed.JsonExposed;
import unnamed.JsonName;

public class AvailableLangPacks {

    /**
     * Holds null until set; getItems never substitutes an empty list.
     */
    @JsonExposed
    @JsonName(value = "items")
    private List<LanguagePack> items;

    public List<LanguagePack> getItems() {
        return items;
    }

    public void setItems(List<LanguagePack> items) {
        this.items = items;
    }
}

/*
 * Plain data holder for a named entry with an icon background colour, a bookmark flag and a
 * nullable Long id. DictionaryBookmark and RecentWord both wrap it.
 */
package com.altemex.learningenglish.data.model;

import com.google.gson.annotations.Expose;

public class Dictionary {

    @Expose
    private String name;

    @Expose
    private int iconBackgroundColor;

    /**
     * Gson takes JSON keys from field names, so this one is read and written as
     * "isAddedToBookmark", not "addedToBookmark".
     */
    @Expose
    private boolean isAddedToBookmark;

    /**
     * Boxed Long starts as null rather than 0, so callers must null-check before unboxing.
     */
    @Expose
    private Long dictId;


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIconBackgroundColor() {
        return iconBackgroundColor;
    }

    public void setIconBackgroundColor(int iconBackgroundColor) {
        this.iconBackgroundColor = iconBackgroundColor;
    }

    public boolean isAddedToBookmark() {
        return isAddedToBookmark;
    }

    public void setAddedToBookmark(boolean addedToBookmark) {
        isAddedToBookmark = addedToBookmark;
    }

    public Long getDictId() {
        return dictId;
    }

    public void setDictId(Long dictId) {
        this.dictId = dictId;
    }

}

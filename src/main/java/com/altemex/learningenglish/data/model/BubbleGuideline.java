/*
 * Holds a guideline's title text and icon resource id, set and read through plain accessors with
 * no checks on either value.
 */
package com.altemex.learningenglish.data.model;

/**
 * One entry of the bubble settings screen's guideline list.
 */
public class BubbleGuideline {

    private String title;

    /**
     * An Android drawable resource id; it stays 0 until set.
     */
    private int iconResourceId;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getIconResourceId() {
        return iconResourceId;
    }

    public void setIconResourceId(int iconResourceId) {
        this.iconResourceId = iconResourceId;
    }
}

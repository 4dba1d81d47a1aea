/*
 * Holds one Dictionary entry together with its access time, a nullable id and an icon colour of
 * its own. Every member is a plain getter or setter.
 */
package com.altemex.learningenglish.data.model;

import java.util.Date;

import com.google.gson.annotations.Expose;

public class RecentWord {

    @Expose
    private Dictionary dictionary;

    /**
     * Nothing here stamps the current time, so a new RecentWord keeps a null accessDate until the
     * caller sets one.
     */
    @Expose
    private Date accessDate;

    @Expose
    private Long recentWordId;

    /**
     * Kept apart from Dictionary's own iconBackgroundColor, and nothing here keeps the two in
     * step.
     */
    @Expose
    private int iconBackgroundColor;

    public Dictionary getDictionary() {
        return dictionary;
    }

    public void setDictionary(Dictionary dictionary) {
        this.dictionary = dictionary;
    }

    public Date getAccessDate() {
        return accessDate;
    }

    public void setAccessDate(Date accessDate) {
        this.accessDate = accessDate;
    }

    public Long getRecentWordId() {
        return recentWordId;
    }

    public void setRecentWordId(Long recentWordId) {
        this.recentWordId = recentWordId;
    }

    public int getIconBackgroundColor() {
        return iconBackgroundColor;
    }

    public void setIconBackgroundColor(int iconBackgroundColor) {
        this.iconBackgroundColor = iconBackgroundColor;
    }

}

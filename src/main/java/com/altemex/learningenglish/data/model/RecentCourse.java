package com.altemex.learningenglish.data.model;

import java.util.Date;

import unnamed.DateFormatUtils;

/**
 * A recently opened course; learning status 0 is in progress, any other value completed.
 */
public class RecentCourse {

    private String name;

    private String description;

    private Date accessTime;

    private int iconResourceId;

    private int learningStatus;

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    /**
     * The access date as dd/MM/yyyy, or null when unset.
     */
    public String getAccessTimeFormatted() {
        return accessTime != null ? DateFormatUtils.formatDate(accessTime.getTime(), "dd/MM/yyyy") : null;
    }

    public int getIconResourceId() {
        return iconResourceId;
    }

    public int getLearningStatus() {
        return learningStatus;
    }
}

package com.altemex.learningenglish.data.model;

/**
 * One dashboard entry: a name, a description, a value and an icon.
 */
public class Dashboard {

    private String name;

    private String description;

    private String value;

    private int iconId;

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getValue() {
        return value;
    }

    public int getIconId() {
        return iconId;
    }
}

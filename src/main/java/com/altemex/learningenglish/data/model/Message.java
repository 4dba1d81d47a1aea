/*
 * Holds a message as five @Expose fields. title, content and iconData have getters but no setters,
 * so only reflection such as Gson deserialization fills them, while id and status can also be set
 * directly.
 */
package com.altemex.learningenglish.data.model;

import com.google.gson.annotations.Expose;

/**
 * A message from the MessageDatabase table; status 1 is unread, 0 read.
 */
public class Message {

    @Expose
    private Long id;

    @Expose
    private String title;

    @Expose
    private String content;

    /**
     * Base64 image data, or null.
     */
    @Expose
    private String iconData;

    /**
     * An int, so it reads as 0, that is read, whenever it is never set.
     */
    @Expose
    private int status;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getIconData() {
        return iconData;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}

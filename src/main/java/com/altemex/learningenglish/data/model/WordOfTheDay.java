/*
 * Data holder for a daily word entry. It combines the word's text, description, example, issue
 * date, icon resource, status and language type with bookmark details (a flag, a date and an id)
 * and an icon colour. Only getDateFormatted does any work: it hands the issue date to
 * DateFormatUtils and returns a string, or null when no date is set.
 */
package com.altemex.learningenglish.data.model;

import java.util.Date;

import unnamed.DateFormatUtils;
import com.google.gson.annotations.Expose;

public class WordOfTheDay {

    @Expose
    private String name;

    @Expose
    private Date issueDate;

    @Expose
    private String description;

    /**
     * An int that stays 0 until set, and 0 is never a valid Android resource id.
     */
    @Expose
    private int iconResourceId;

    /**
     * No named status values exist here, and an unset status reads as 0.
     */
    @Expose
    private int status;

    /**
     * It is exposed through getId and setId, but Gson uses the field name, so the JSON key is
     * "mId".
     */
    @Expose
    private Long mId;

    @Expose
    private String langType;

    @Expose
    private String example;

    @Expose
    private boolean isAddedToBookmark;

    /**
     * The bookmark flag, date and id are set separately, and no setter keeps the three consistent.
     */
    @Expose
    private Date bookmarkDate;

    @Expose
    private Long bookmarkId;

    @Expose
    private int iconBackgroundColor;


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getIconResourceId() {
        return iconResourceId;
    }

    public void setIconResourceId(int iconResourceId) {
        this.iconResourceId = iconResourceId;
    }

    public Date getIssueDate() {
        return issueDate;
    }

    public void setIssueDate(Date issueDate) {
        this.issueDate = issueDate;
    }

    /**
     * Passes the issue date as epoch milliseconds with the pattern dd/MM/yyyy. When issueDate is
     * null it skips the formatter and returns null, so callers displaying it must handle a null
     * string.
     */
    public String getDateFormatted() {
        return (issueDate != null ? DateFormatUtils.formatDate(issueDate.getTime(), "dd/MM/yyyy") : null);
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public Long getId() {
        return mId;
    }

    public void setId(Long id) {
        mId = id;
    }

    public String getLangType() {
        return langType;
    }

    public void setLangType(String langType) {
        this.langType = langType;
    }

    public String getExample() {
        return example;
    }

    public void setExample(String example) {
        this.example = example;
    }

    public boolean isAddedToBookmark() {
        return isAddedToBookmark;
    }

    public void setAddedToBookmark(boolean addedToBookmark) {
        isAddedToBookmark = addedToBookmark;
    }

    public Date getBookmarkDate() {
        return bookmarkDate;
    }

    public void setBookmarkDate(Date bookmarkDate) {
        this.bookmarkDate = bookmarkDate;
    }

    public Long getBookmarkId() {
        return bookmarkId;
    }

    public void setBookmarkId(Long bookmarkId) {
        this.bookmarkId = bookmarkId;
    }

    public int getIconBackgroundColor() {
        return iconBackgroundColor;
    }

    public void setIconBackgroundColor(int iconBackgroundColor) {
        this.iconBackgroundColor = iconBackgroundColor;
    }

}

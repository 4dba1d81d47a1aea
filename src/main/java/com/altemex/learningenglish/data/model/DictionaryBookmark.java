/*
 * Pairs a Dictionary entry with the date it was bookmarked and a nullable bookmark id, with no
 * checks in any accessor.
 */
package com.altemex.learningenglish.data.model;

import java.util.Date;

import com.google.gson.annotations.Expose;

public class DictionaryBookmark {

    @Expose
    private Dictionary dictionary;

    /**
     * Date is mutable and the getter returns the stored instance, so changing the returned object
     * changes this bookmark.
     */
    @Expose
    private Date bookmarkDate;

    @Expose
    private Long bookmarkId;

    public Dictionary getDictionary() {
        return dictionary;
    }

    public void setDictionary(Dictionary dictionary) {
        this.dictionary = dictionary;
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
}

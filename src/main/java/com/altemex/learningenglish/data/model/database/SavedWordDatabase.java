package com.altemex.learningenglish.data.model.database;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;

import java.util.Date;

/**
 * The columns of a word saved in one language type (bookmarks, notes): each table adds its own.
 */
public abstract class SavedWordDatabase extends Model {

    @Column(name = "word")
    private String word;

    @Column(name = "lang_type")
    private String langType;

    @Column(name = "create_date")
    private Date createDate;

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public void setLangType(String langType) {
        this.langType = langType;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }
}

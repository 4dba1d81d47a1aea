package com.altemex.learningenglish.data.model.database;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.util.Date;

/**
 * A word of the day bookmarked in one language type.
 */
@Table(name = "WOTDBookmarkDatabase")
public class WOTDBookmarkDatabase extends Model {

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

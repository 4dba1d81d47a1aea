package com.altemex.learningenglish.data.model.database;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.util.Date;

/**
 * The note written on a dictionary word in one language type.
 */
@Table(name = "DictionaryNoteDatabase")
public class DictionaryNoteDatabase extends Model {

    @Column(name = "word")
    private String word;

    @Column(name = "lang_type")
    private String langType;

    @Column(name = "create_date")
    private Date createDate;

    @Column(name = "value")
    private String value;

    public void setWord(String word) {
        this.word = word;
    }

    public void setLangType(String langType) {
        this.langType = langType;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}

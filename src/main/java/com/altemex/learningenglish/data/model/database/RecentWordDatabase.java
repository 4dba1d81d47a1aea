/*
 * ActiveAndroid table mapping in which each row stores a word, its access date and a language
 * type. The Model base class supplies the id column. Columns repeats these column names, plus
 * "id", as string constants.
 */
package com.altemex.learningenglish.data.model.database;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.util.Date;

@Table(name = "RecentWordDatabase")
public class RecentWordDatabase extends Model {

    /**
     * ActiveAndroid maps columns by the name values, so the Java field names can change but the
     * names must stay in step with the table.
     */
    @Column(name = "word")
    private String word;

    @Column(name = "access_date")
    private Date accessDate;

    @Column(name = "lang_type")
    private String langType;

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public Date getAccessDate() {
        return accessDate;
    }

    public void setAccessDate(Date accessDate) {
        this.accessDate = accessDate;
    }

    public String getLangType() {
        return langType;
    }

    public void setLangType(String langType) {
        this.langType = langType;
    }

    public @interface Columns {
        String ID = "id";
        String WORD = "word";
        String ACCESS_DATE = "access_date";
        String LANG_TYPE = "lang_type";
    }
}

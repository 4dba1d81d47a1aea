package com.altemex.learningenglish.data.model.database;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.util.Date;

/**
 * A stored word of the day; fields are copied by name from and to WordOfTheDay.
 */
@Table(name = "WordOfTheDayDatabase")
public class WordOfTheDayDatabase extends Model {

    @Column(name = "name")
    private String name;

    @Column(name = "issue_date")
    private Date issueDate;

    @Column(name = "description")
    private String description;

    @Column(name = "example")
    private String example;

    @Column(name = "status")
    private int status;

    @Column(name = "lang_type")
    private String langType;

    public void setLangType(String langType) {
        this.langType = langType;
    }
}

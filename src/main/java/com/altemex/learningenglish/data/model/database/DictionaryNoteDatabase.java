package com.altemex.learningenglish.data.model.database;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

/**
 * The note written on a dictionary word in one language type.
 */
@Table(name = "DictionaryNoteDatabase")
public class DictionaryNoteDatabase extends SavedWordDatabase {

    @Column(name = "value")
    private String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}

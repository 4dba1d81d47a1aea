package com.altemex.learningenglish.utils.database.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A word of a downloaded dictionary file. word_unsigned is the word lower-cased with its
 * diacritics removed, the form lookups compare against.
 */
@DatabaseTable(tableName = "ms_dict_all_words")
public class MsDictAllWords {

    @DatabaseField(columnName = "word_id", id = true)
    private long wordId;

    @DatabaseField(columnName = "word")
    private String word;

    @DatabaseField(columnName = "word_unsigned")
    private String wordUnsigned;

    public long getWordId() {
        return wordId;
    }

    public String getWord() {
        return word;
    }
}

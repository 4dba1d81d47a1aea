/*
 * Maps one row of the ms_dict_detail table for ORMLite: word_detail_id is the row's id, and
 * word_id points at the word_id id of an ms_dict_all_words row.
 */
package com.altemex.learningenglish.utils.database.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * One definition of a word of a downloaded dictionary file, with its word type.
 */
@DatabaseTable(tableName = "ms_dict_detail")
public class MsDictDetail {

    @DatabaseField(columnName = "word_detail_id", id = true)
    private long wordDetailId;

    /**
     * This is not an id column here, so several definitions may share one word_id and one word can
     * have many definitions.
     */
    @DatabaseField(columnName = "word_id")
    private long wordId;

    @DatabaseField(columnName = "type")
    private String type;

    @DatabaseField(columnName = "definition")
    private String definition;

    public long getWordDetailId() {
        return wordDetailId;
    }

    public long getWordId() {
        return wordId;
    }

    public String getType() {
        return type;
    }

    public String getDefinition() {
        return definition;
    }
}

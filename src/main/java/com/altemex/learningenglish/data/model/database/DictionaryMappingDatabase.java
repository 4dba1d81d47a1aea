package com.altemex.learningenglish.data.model.database;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

/**
 * Which dictionary file serves a language type; fields are copied by name from and to\nDictionaryMapping.
 */
@Table(name = "DictionaryMappingDatabase")
public class DictionaryMappingDatabase extends Model {

    @Column(name = "code")
    private String code;

    @Column(name = "name")
    private String name;

    @Column(name = "file_path")
    private String filePath;

    @Column(name = "lang_type")
    private String langType;
}

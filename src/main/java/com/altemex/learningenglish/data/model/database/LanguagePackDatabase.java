/*
 * Maps a pack to an ActiveAndroid table row: each field's @Column name gives its column, and the
 * Model base class supplies the row id, so the class declares no id field of its own.
 */
package com.altemex.learningenglish.data.model.database;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

/**
 * A dictionary pack; fields are copied by name from and to LanguagePack.
 */
@Table(name = "LanguagePackDatabase")
public class LanguagePackDatabase extends Model {

    @Column(name = "code")
    private String code;

    @Column(name = "name")
    private String name;

    @Column(name = "file_name")
    private String fileName;

    @Column(name = "icon_data")
    private String iconData;

    @Column(name = "url")
    private String url;

    @Column(name = "stored_file_path")
    private String storedFilePath;

    /**
     * The column is named is_downloaded but the field isDownloaded; copying by name follows the
     * field, so both classes must keep that field name.
     */
    @Column(name = "is_downloaded")
    private boolean isDownloaded;

    @Column(name = "is_selected_default")
    private boolean isSelectedDefault;
}

/*
 * Carries a pack's identity, download location and local state through getters and setters. All
 * nine fields carry @Expose, so a Gson instance built to honour only exposed fields reads and
 * writes every one of them. With no explicit constructor, any field missing from parsed JSON keeps
 * its Java default: null for objects, false for the two booleans.
 */
package com.altemex.learningenglish.data.model;

import com.google.gson.annotations.Expose;

/**
 * A dictionary pack from the pack list (dictionaries/avai_dicts.json) and the LanguagePackDatabase
 * table. code is the dictionary's language type (for example EN_EN); fileName is the file under
 * dictionaries/ in storage.
 */
public class LanguagePack {

    /**
     * A boxed Long, so it stays null until set.
     */
    @Expose
    private Long id;

    /**
     * This field has no setter, so outside code can fill it only by reflection, such as Gson
     * deserialization.
     */
    @Expose
    private String code;

    @Expose
    private String name;

    @Expose
    private String fileName;

    /**
     * Base64 image data of the pack's icon.
     */
    @Expose
    private String iconData;

    @Expose
    private String url;

    @Expose
    private String storedFilePath;

    /**
     * Gson reads and writes this field under its own name, isDownloaded, not under the accessor
     * names downloaded or setDownloaded; a missing key leaves it false.
     */
    @Expose
    private boolean isDownloaded;

    /**
     * Same naming as isDownloaded: the JSON key is isSelectedDefault, and the value defaults to
     * false.
     */
    @Expose
    private boolean isSelectedDefault;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getIconData() {
        return iconData;
    }

    public void setIconData(String iconData) {
        this.iconData = iconData;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getStoredFilePath() {
        return storedFilePath;
    }

    public void setStoredFilePath(String storedFilePath) {
        this.storedFilePath = storedFilePath;
    }

    public boolean isDownloaded() {
        return isDownloaded;
    }

    public void setDownloaded(boolean downloaded) {
        isDownloaded = downloaded;
    }

    public boolean isSelectedDefault() {
        return isSelectedDefault;
    }

    public void setSelectedDefault(boolean selectedDefault) {
        isSelectedDefault = selectedDefault;
    }
}

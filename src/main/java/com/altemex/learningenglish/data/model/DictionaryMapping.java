/*
 * Holds one mapping row as five independent fields with plain getters and setters. No setter
 * validates its value, so code, name, filePath and langType may each be null.
 */
package com.altemex.learningenglish.data.model;

/**
 * Which dictionary file serves a language type (code), from the DictionaryMappingDatabase table.
 */
public class DictionaryMapping {

    /**
     * A boxed Long, so it is null until set, rather than the 0 a primitive would default to.
     */
    private Long id;

    private String code;

    private String name;

    private String filePath;

    private String langType;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getLangType() {
        return langType;
    }

    public void setLangType(String langType) {
        this.langType = langType;
    }
}

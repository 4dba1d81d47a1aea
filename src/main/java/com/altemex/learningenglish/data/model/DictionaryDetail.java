package com.altemex.learningenglish.data.model;

/**
 * One definition of a dictionary word, with its word type (part of speech).
 */
public class DictionaryDetail {

    private Long dictDetailId;

    private Long dictId;

    private String type;

    private String definition;

    public void setDictDetailId(Long dictDetailId) {
        this.dictDetailId = dictDetailId;
    }

    public void setDictId(Long dictId) {
        this.dictId = dictId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * The word type as shown, or null when the entry has none.
     */
    public String getTypeName() {
        return type != null && type.trim().length() > 0 ? type.trim() : null;
    }

    public String getDefinition() {
        return definition;
    }

    public void setDefinition(String definition) {
        this.definition = definition;
    }
}

package com.altemex.learningenglish.data.model;

import java.util.Locale;

/**
 * An app language: its ISO 639-1 code and its name in that language.
 */
public class Language {

    private String codeLanguage_639_1;

    private String nameLanguage;

    private Language(Locale locale) {
        this.codeLanguage_639_1 = locale.getLanguage();
        this.nameLanguage = locale.getDisplayLanguage(locale);
    }

    /**
     * The language with this code, read as an ISO 639-1 code (type 1) or ISO 639-2 code (type 2);
     * null when the platform knows no such language.
     */
    public static Language getLanguageByCode(String code, int type) {
        if (code == null) {
            return null;
        }
        for (String known : Locale.getISOLanguages()) {
            Locale locale = new Locale(known);
            String candidate = type == 2 ? locale.getISO3Language() : locale.getLanguage();
            if (candidate.equalsIgnoreCase(code)) {
                return new Language(locale);
            }
        }
        return null;
    }

    public String getCodeLanguage_639_1() {
        return codeLanguage_639_1;
    }

    public String getNameLanguage() {
        return nameLanguage;
    }
}

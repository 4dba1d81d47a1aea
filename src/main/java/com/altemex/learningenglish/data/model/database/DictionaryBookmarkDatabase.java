package com.altemex.learningenglish.data.model.database;

import com.activeandroid.annotation.Table;

/**
 * A dictionary word bookmarked in one language type.
 */
@Table(name = "DictionaryBookmarkDatabase")
public class DictionaryBookmarkDatabase extends SavedWordDatabase {
}

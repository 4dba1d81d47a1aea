package com.altemex.learningenglish.data.model.database;

import com.activeandroid.annotation.Table;

/**
 * A word of the day bookmarked in one language type.
 */
@Table(name = "WOTDBookmarkDatabase")
public class WOTDBookmarkDatabase extends SavedWordDatabase {
}

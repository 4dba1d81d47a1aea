/*
 * ActiveAndroid content provider whose configuration lists the app's database model classes
 * explicitly. getConfiguration builds on the provider's context, adds each model class in turn,
 * and returns the finished Configuration for the library to use.
 */
package com.altemex.learningenglish.provider;

import com.activeandroid.Configuration;
import com.activeandroid.content.ContentProvider;
import com.altemex.learningenglish.data.model.database.DashboardDatabase;
import com.altemex.learningenglish.data.model.database.DictionaryBookmarkDatabase;
import com.altemex.learningenglish.data.model.database.DictionaryMappingDatabase;
import com.altemex.learningenglish.data.model.database.DictionaryNoteDatabase;
import com.altemex.learningenglish.data.model.database.ImageDataBase;
import com.altemex.learningenglish.data.model.database.LanguagePackDatabase;
import com.altemex.learningenglish.data.model.database.MessageDatabase;
import com.altemex.learningenglish.data.model.database.RecentCourseDatabase;
import com.altemex.learningenglish.data.model.database.RecentWordDatabase;
import com.altemex.learningenglish.data.model.database.UploadImage;
import com.altemex.learningenglish.data.model.database.WOTDBookmarkDatabase;
import com.altemex.learningenglish.data.model.database.WordOfTheDayDatabase;

public class DatabaseContentProvider extends ContentProvider {

    @Override
    protected Configuration getConfiguration() {
        Configuration.Builder builder = new Configuration.Builder(getContext());

        // Every model class stored through ActiveAndroid is registered here. A new model class has
        // to be added to this list to become part of this configuration.
        builder.addModelClass(DashboardDatabase.class);
        builder.addModelClass(DictionaryBookmarkDatabase.class);
        builder.addModelClass(DictionaryNoteDatabase.class);
        builder.addModelClass(ImageDataBase.class);
        builder.addModelClass(LanguagePackDatabase.class);
        builder.addModelClass(RecentCourseDatabase.class);
        builder.addModelClass(UploadImage.class);
        builder.addModelClass(WordOfTheDayDatabase.class);
        builder.addModelClass(WOTDBookmarkDatabase.class);
        builder.addModelClass(MessageDatabase.class);
        builder.addModelClass(RecentWordDatabase.class);
        builder.addModelClass(DictionaryMappingDatabase.class);

        // The built configuration carries the context and the registered model classes.
        return builder.create();
    }
}

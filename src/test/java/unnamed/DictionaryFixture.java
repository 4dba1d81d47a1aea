package unnamed;

import android.app.Activity;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.altemex.learningenglish.FirstRun;
import com.altemex.learningenglish.Host;
import com.altemex.learningenglish.R;
import com.altemex.learningenglish.data.model.DictionaryMapping;
import com.altemex.learningenglish.data.model.LanguagePack;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.RuntimeEnvironment;

/**
 * State and steps the dictionary, recent and bookmark tests share: an installed dictionary (the
 * file and mapping the first-run setup leaves), the app started to its main screen, and finding
 * views as a user sees them.
 */
public final class DictionaryFixture {

    private DictionaryFixture() {
    }

    /**
     * Installs an English dictionary and its language pack of the given words (display form; ids ascend in the given
     * order). Each word has two definitions: "Meaning of W.\nmore" typed noun (the data writes the
     * line break as backslash-n) and "Also W." without a type.
     */
    public static void install(String... words) {
        Context context = RuntimeEnvironment.getApplication();
        File file = context.getDatabasePath("en_en.db");
        file.getParentFile().mkdirs();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null);
        try {
            db.execSQL("CREATE TABLE ms_dict_all_words (word_id INTEGER PRIMARY KEY, word TEXT, word_unsigned TEXT)");
            db.execSQL("CREATE TABLE ms_dict_detail (word_detail_id INTEGER PRIMARY KEY, word_id INTEGER, type TEXT, definition TEXT)");
            for (int i = 0; i < words.length; i++) {
                db.execSQL("INSERT INTO ms_dict_all_words VALUES (?, ?, ?)", new Object[]{i + 1, words[i], words[i].toLowerCase()});
                db.execSQL("INSERT INTO ms_dict_detail (word_id, type, definition) VALUES (?, ?, ?)",
                        new Object[]{i + 1, "noun", "Meaning of " + words[i] + ".\\nmore"});
                db.execSQL("INSERT INTO ms_dict_detail (word_id, type, definition) VALUES (?, ?, ?)",
                        new Object[]{i + 1, null, "Also " + words[i] + "."});
            }
        } finally {
            db.close();
        }
        map("EN_EN", "English", "/storage/langpack/en_en.db");
        LanguagePack pack = new LanguagePack();
        pack.setId(1L);
        pack.setName("English - English");
        pack.setFileName("en_en.db");
        pack.setDownloaded(true);
        pack.setSelectedDefault(true);
        LanguagePackRepository.getInstance().savePack(pack);
    }

    /** Stores the mapping of a language type to its dictionary file, as the packs screen does. */
    public static void map(String code, String name, String filePath) {
        DictionaryMapping mapping = new DictionaryMapping();
        mapping.setCode(code);
        mapping.setLangType(code);
        mapping.setName(name);
        mapping.setFilePath(filePath);
        DictionaryMappingRepository.getInstance().saveMapping(mapping);
    }

    /** Words named prefix + two digits, from 1 to count. */
    public static List<String> numbered(String prefix, int count) {
        List<String> words = new ArrayList<>();
        for (int i = 1; i <= count; i++) {
            words.add(String.format("%s%02d", prefix, i));
        }
        return words;
    }

    /** Taps the main screen's tab with this title and returns the tab's fragment. */
    public static <T extends Fragment> T openTab(Activity main, int title, Class<T> type) {
        text(main.getWindow().getDecorView(), main.getString(title)).performClick();
        Host.idle();
        return FirstRun.fragment(main, type);
    }

    /** Installs these words, starts the app and opens the Dictionary tab once its first page shows. */
    public static DictionaryListFragment openDictionaryTab(List<String> words) {
        install(words.toArray(new String[0]));
        DictionaryListFragment tab = openTab(FirstRun.launchToMainScreen(), R.string.lbl_tab_dictionaries, DictionaryListFragment.class);
        loaded(tab);
        return tab;
    }

    /** Waits until the tab's page load (search, next page) is done: its progress overlay hides. */
    public static void loaded(DictionaryListFragment tab) {
        Host.idleUntil(() -> !tab.presenter.loading.get());
        Host.idle();
    }

    /** Taps the list's row showing this text and returns the entry screen once its pages show. */
    public static Activity openEntry(RecyclerView list, String word) {
        list.findContainingItemView(text(list, word)).performClick();
        Activity detail = Host.startNextActivity();
        ViewPager pager = detail.findViewById(R.id.viewPager);
        Host.idleUntil(() -> pager.getAdapter().getCount() > 0);
        Host.idle();
        return detail;
    }

    /** The pager's current page (the app's pager adapters tag each page with its position). */
    public static View currentPage(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (Integer.valueOf(pager.getCurrentItem()).equals(pager.getChildAt(i).getTag())) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("page " + pager.getCurrentItem() + " is not shown");
    }

    /** The shown view whose text is exactly this, or null. */
    public static View text(View root, String text) {
        for (View view : find(root, text, View.FIND_VIEWS_WITH_TEXT)) {
            if (text.equals(String.valueOf(((android.widget.TextView) view).getText()))) {
                return view;
            }
        }
        return null;
    }

    /** The shown view with this content description, or null. */
    public static View described(View root, String description) {
        for (View view : find(root, description, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)) {
            if (description.equals(String.valueOf(view.getContentDescription()))) {
                return view;
            }
        }
        return null;
    }

    private static List<View> find(View root, String text, int flags) {
        ArrayList<View> views = new ArrayList<>();
        root.findViewsWithText(views, text, flags);
        return views;
    }
}

/*
 * Bundles a word DAO and a detail DAO over one helper opened for a dictionary code through its own
 * provider. Callers fetch the DAOs through the getters and call release when done, after which
 * both getters return null.
 */
package unnamed;

import android.content.Context;

public class DictionaryDatabase {

    private DatabaseHelperProvider<DictionaryDatabaseHelper> helperProvider;
    private DictionaryDatabaseHelper helper;
    private DictionaryWordDao wordDao;
    private DictionaryDetailDao detailDao;

    public DictionaryDatabase(Context context, String code) {
        helperProvider = new DatabaseHelperProvider<>();
        helper = helperProvider.open(context, DictionaryDatabaseHelper.class, code);

        wordDao = new DictionaryWordDaoImpl(helper);
        detailDao = new DictionaryDetailDaoImpl(helper);
    }

    public void release() {
        // Only a helper that was actually opened is released.
        if (helper != null && helperProvider != null) {
            helperProvider.release(helper);
        }

        wordDao = null;
        detailDao = null;
    }

    public DictionaryWordDao getWordDao() {
        return wordDao;
    }

    public DictionaryDetailDao getDetailDao() {
        return detailDao;
    }
}

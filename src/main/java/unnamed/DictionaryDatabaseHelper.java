package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.support.ConnectionSource;
import com.altemex.learningenglish.utils.database.entity.MsDictAllWords;
import com.altemex.learningenglish.utils.database.entity.MsDictDetail;

import java.sql.SQLException;

/**
 * Reads tables from a dictionary file that must already exist. The file name comes from
 * DatabaseConfig, so it must be set before this class is constructed.
 */
public class DictionaryDatabaseHelper extends OrmLiteSqliteOpenHelper {

    /**
     * The data access objects used to query the dictionary tables.
     */
    private Dao<MsDictAllWords, Integer> wordDao = null;
    private Dao<MsDictDetail, Integer> detailDao = null;

    private RuntimeExceptionDao<MsDictAllWords, Integer> wordRuntimeDao = null;
    private RuntimeExceptionDao<MsDictDetail, Integer> detailRuntimeDao = null;

    /**
     * Opens the database whose name was set in {@link DatabaseConfig}.
     */
    public DictionaryDatabaseHelper(Context context) {
        // The name is read only here, so a later DatabaseConfig change does not affect this
        // instance. The schema version is fixed at 1.
        super(context, DatabaseConfig.getDatabaseName(), null, 1);
    }

    /**
     * No tables are created or upgraded, so queries only work on a file that already has them.
     */
    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {

    }


    /**
     * Close the database connections and clear any cached DAOs.
     */
    @Override
    public void close() {
        // The DAOs are cleared after closing, so the next getter call fetches them again through
        // getDao.
        super.close();
        wordDao = null;
        wordRuntimeDao = null;
        detailDao = null;
        detailRuntimeDao = null;
    }

    @Override
    public SQLiteDatabase getWritableDatabase() {
        return super.getWritableDatabase();
    }

    /**
     * Returns the Database Access Object (DAO) for the MsDictAllWords class. It will create it or just give the cached
     * value.
     */
    public Dao<MsDictAllWords, Integer> getWordDao() throws SQLException {
        // Fetched once and cached until close(). There is no locking.
        if (wordDao == null) {
            wordDao = getDao(MsDictAllWords.class);
        }
        return wordDao;
    }

    public Dao<MsDictDetail, Integer> getDetailDao() throws SQLException {
        if (detailDao == null) {
            detailDao = getDao(MsDictDetail.class);
        }
        return detailDao;
    }

}

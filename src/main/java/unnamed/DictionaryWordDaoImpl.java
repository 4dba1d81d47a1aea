/*
 * Runs word queries through an OrmLite DAO fetched from the helper once at construction. Text is
 * compared on the word_unsigned column after WordUnsignedUtils.toUnsigned. Paged queries order by
 * word_id ascending, so the last id of one page can be passed as wordId to fetch the next. Every
 * query prints any SQL error and returns null.
 */
package unnamed;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.altemex.learningenglish.utils.database.entity.MsDictAllWords;

import java.sql.SQLException;
import java.util.List;

public class DictionaryWordDaoImpl implements DictionaryWordDao {
    private Dao<MsDictAllWords, Integer> wordDao;

    public DictionaryWordDaoImpl(DictionaryDatabaseHelper helper) {
        // If getting the DAO fails, the error is only printed and wordDao stays null.
        try {
            this.wordDao = helper.getWordDao();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public MsDictAllWords findWord(String word) {
        MsDictAllWords fWord = null;

        try {
            QueryBuilder<MsDictAllWords, Integer> queryBuilder = wordDao.queryBuilder();
            queryBuilder.where().eq("word_unsigned", WordUnsignedUtils.toUnsigned(word));
            PreparedQuery<MsDictAllWords> preparedQuery = queryBuilder.prepare();
            // queryForFirst gives the first matching row, or null when none matches.
            fWord = wordDao.queryForFirst(preparedQuery);
        } catch (SQLException e) {
            e.printStackTrace();
        }

        return fWord;
    }

    @Override
    public List<MsDictAllWords> searchWordsByPrefix(String prefix, int pageSize) {
        List<MsDictAllWords> words = null;

        try {
            QueryBuilder<MsDictAllWords, Integer> queryBuilder = wordDao.queryBuilder();
            // The pattern is built as prefix + "%" and then passed whole through toUnsigned, so
            // the trailing wildcard goes through the same conversion as the prefix.
            queryBuilder.where().like("word_unsigned", WordUnsignedUtils.toUnsigned(prefix + "%"));
            // pageSize caps the row count. Rows are ordered by word_id.
            queryBuilder.orderBy("word_id", true);
            queryBuilder.limit((long) pageSize);
            PreparedQuery<MsDictAllWords> preparedQuery = queryBuilder.prepare();
            words = wordDao.query(preparedQuery);
        } catch (SQLException e) {
            e.printStackTrace();
        }

        return words;
    }

    @Override
    public List<MsDictAllWords> searchWordsByPrefixAfterId(String prefix, long wordId, int pageSize) {
        List<MsDictAllWords> words = null;

        try {
            QueryBuilder<MsDictAllWords, Integer> queryBuilder = wordDao.queryBuilder();
            // To fetch the next page: with pageSize 20 and a previous page ending at id 140,
            // passing 140 returns up to 20 matching rows with ids above 140, in id order.
            queryBuilder.where().gt("word_id", wordId).and().like("word_unsigned", WordUnsignedUtils.toUnsigned(prefix + "%"));
            queryBuilder.orderBy("word_id", true);
            queryBuilder.limit((long) pageSize);
            PreparedQuery<MsDictAllWords> preparedQuery = queryBuilder.prepare();
            words = wordDao.query(preparedQuery);
        } catch (SQLException e) {
            e.printStackTrace();
        }

        return words;
    }

    @Override
    public List<MsDictAllWords> findWordsAfterId(long wordId, int pageSize) {
        List<MsDictAllWords> words = null;

        try {
            QueryBuilder<MsDictAllWords, Integer> queryBuilder = wordDao.queryBuilder();
            // Same paging without a prefix filter: rows with word_id greater than wordId,
            // ascending, capped at pageSize.
            queryBuilder.where().gt("word_id", wordId);
            queryBuilder.orderBy("word_id", true);
            queryBuilder.limit((long) pageSize);
            PreparedQuery<MsDictAllWords> preparedQuery = queryBuilder.prepare();
            words = wordDao.query(preparedQuery);
        } catch (SQLException e) {
            e.printStackTrace();
        }

        return words;
    }
}

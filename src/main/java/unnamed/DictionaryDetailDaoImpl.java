/*
 * Finds detail rows by word id through the helper's cached OrmLite DAO, taken once at
 * construction.
 */
package unnamed;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.altemex.learningenglish.utils.database.entity.MsDictDetail;

import java.sql.SQLException;
import java.util.List;

public class DictionaryDetailDaoImpl implements DictionaryDetailDao {

    private Dao<MsDictDetail, Integer> detailDao;

    public DictionaryDetailDaoImpl(DictionaryDatabaseHelper helper) {
        // If getting the DAO fails, the error is only printed and detailDao stays null.
        try {
            this.detailDao = helper.getDetailDao();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public List<MsDictDetail> findDetailsByWordId(long wordId) {
        List<MsDictDetail> details = null;

        // Without a DAO, null is returned instead of an empty list.
        if (detailDao == null) {
            return details;
        }

        try {
            QueryBuilder<MsDictDetail, Integer> queryBuilder = detailDao.queryBuilder();
            queryBuilder.where().eq("word_id", wordId);
            PreparedQuery<MsDictDetail> preparedQuery = queryBuilder.prepare();
            // Returns every row whose word_id column equals wordId; on a query error the error is
            // printed and null is returned.
            details = detailDao.query(preparedQuery);
        } catch (SQLException e) {
            e.printStackTrace();
        }

        return details;
    }
}

/*
 * Looks up the detail rows belonging to one dictionary word id.
 */
package unnamed;

import com.altemex.learningenglish.utils.database.entity.MsDictDetail;

import java.util.List;

public interface DictionaryDetailDao {
    List<MsDictDetail> findDetailsByWordId(long wordId);
}

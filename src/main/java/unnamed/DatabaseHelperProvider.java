/*
 * Opens one OrmLite helper per provider for the dictionary named by a code and keeps it until
 * release. The first mapping's file name is stored in DatabaseConfig before OpenHelperManager
 * builds the helper, which reads that name.
 */
package unnamed;

import android.content.Context;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.altemex.learningenglish.data.model.DictionaryMapping;

import java.util.List;

public class DatabaseHelperProvider<H extends OrmLiteSqliteOpenHelper> {

    private H helper;
    private DictionaryMappingRepository mappingManager;

    public H open(Context context, Class<H> clazz, String code) {

        if (helper == null) {
            mappingManager = DictionaryMappingRepository.getInstance();
            List<DictionaryMapping> mappings = mappingManager.getMappingsByCode(code);

            if (mappings != null && mappings.size() != 0) {
                DictionaryMapping mapping = mappings.get(0);

                String dbPath = mapping.getFilePath();
                // For "/data/dicts/en.db" lastIndex is 11 and the name becomes "en.db"; with no
                // slash, -1 keeps the whole path.
                int lastIndex = dbPath.lastIndexOf("/");
                DatabaseConfig.setDatabaseName(dbPath.substring(lastIndex + 1, dbPath.length()));

                helper = OpenHelperManager.getHelper(context, clazz);
            } else {
                // When the code has no mapping, null is returned and nothing is cached.
                return null;
            }
        }

        return helper;
    }

    public void release(H helper) {
        if (helper != null) {
            OpenHelperManager.releaseHelper();
            this.helper = null;
        }
    }
}

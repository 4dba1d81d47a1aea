/*
 * Stores dictionary mappings (code, name, file path, language type) in an ActiveAndroid table,
 * converting between rows and the DictionaryMapping model with ObjectConverter. Reads return lists
 * sorted by name, covering either all rows or only those with a given code. Each converted model
 * gets the row id copied in, and updateMapping later uses that id to find the row. saveMapping
 * inserts a row and writes the new id onto the passed model, and clearMappings empties the table.
 */
package unnamed;

import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.activeandroid.query.Update;
import com.altemex.learningenglish.data.model.DictionaryMapping;
import com.altemex.learningenglish.data.model.database.DictionaryMappingDatabase;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class DictionaryMappingLocalSource extends BaseLanguageManager implements DictionaryMappingSource {
    public static DictionaryMappingLocalSource instance = null;
    private PreferenceHelper preferences;
    private Gson helper;

    public static DictionaryMappingLocalSource getInstance() {
        if (instance == null) {
            instance = new DictionaryMappingLocalSource();
        }
        return instance;
    }

    public DictionaryMappingLocalSource() {
        preferences = PreferenceHelper.getInstance();
        helper = new Gson();
    }

    /**
     * Every mapping row in ascending name order; an empty table gives an empty list.
     */
    @Override
    public List<DictionaryMapping> getAllMappings() {
        List<DictionaryMapping> mappings = new ArrayList<>();
        List<DictionaryMappingDatabase> databases = new Select()
                .from(DictionaryMappingDatabase.class).orderBy("name asc").execute();
        if(databases != null) {
            for (DictionaryMappingDatabase database: databases) {
                DictionaryMapping mapping = ObjectConverter.convertObject(database, DictionaryMapping.class);
                // Copies the row id onto the model after conversion, since updateMapping matches
                // rows by this id.
                mapping.setId(database.getId());
                mappings.add(mapping);
            }
        }
        return mappings;
    }

    /**
     * Matches the code column exactly against the argument; no matching rows gives an empty list.
     */
    @Override
    public List<DictionaryMapping> getMappingsByCode(String languageType) {
        List<DictionaryMapping> mappings = new ArrayList<>();
        List<DictionaryMappingDatabase> databases = new Select().from(DictionaryMappingDatabase.class)
                .where("code= ? ", languageType).orderBy("name asc").execute();
        if(databases != null) {
            for(DictionaryMappingDatabase database: databases) {
                DictionaryMapping mapping = ObjectConverter.convertObject(database, DictionaryMapping.class);
                mapping.setId(database.getId());
                mappings.add(mapping);
            }
        }
        return mappings;
    }

    @Override
    public DictionaryMapping saveMapping(DictionaryMapping dictionaryMapping) {
        DictionaryMappingDatabase databases = ObjectConverter.convertObject(
                dictionaryMapping, DictionaryMappingDatabase.class);
        // save inserts the row and returns its new id, which is written back onto the caller's
        // model so it can be updated later.
        dictionaryMapping.setId(databases.save());
        return dictionaryMapping;
    }

    /**
     * Overwrites code, name, file_path and lang_type for the row with the mapping's id; unlike
     * saveMapping it never inserts.
     */
    @Override
    public DictionaryMapping updateMapping(DictionaryMapping mapping) {
        new Update(DictionaryMappingDatabase.class)
                .set("code= ?, name= ?, file_path= ?, lang_type= ? ",
                        mapping.getCode(), mapping.getName(), mapping.getFilePath(), mapping.getLangType())
                .where("id= ?", mapping.getId()).execute();
        return mapping;
    }

    /**
     * Deletes every mapping row, whatever its code or language type.
     */
    @Override
    public void clearMappings() {
        new Delete().from(DictionaryMappingDatabase.class).execute();
    }
}

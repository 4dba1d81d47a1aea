/*
 * Persists language packs in an ActiveAndroid table, converting rows to LanguagePack models with
 * ObjectConverter and copying the row id onto each model. getAllPacks also checks the file system:
 * a pack with a stored file path is marked downloaded only when that file exists. upsertPack ties
 * the other methods together. It looks the pack up by id, inserts it through savePack when none is
 * found, and otherwise copies fields onto the stored pack and writes them with updatePack.
 */
package unnamed;

import com.activeandroid.query.Select;
import com.activeandroid.query.Update;
import com.altemex.learningenglish.data.model.LanguagePack;
import com.altemex.learningenglish.data.model.database.LanguagePackDatabase;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class LanguagePackLocalSource extends BaseLanguageManager implements LanguagePackSource {
    public static LanguagePackLocalSource instance = null;
    private PreferenceHelper preferences;
    private Gson helper;

    public static LanguagePackLocalSource getInstance() {
        if (instance == null) {
            instance = new LanguagePackLocalSource();
        }
        return instance;
    }

    public LanguagePackLocalSource() {
        preferences = PreferenceHelper.getInstance();
        helper = new Gson();
    }

    /**
     * Converts the single row with this id; returns null when no row matches.
     */
    @Override
    public LanguagePack getPack(long packId) {
        LanguagePackDatabase databases = new Select().from(LanguagePackDatabase.class)
                .where("id = ?", packId).executeSingle();
        LanguagePack languagePack = null;
        if(databases != null) {
            languagePack = ObjectConverter.convertObject(databases, LanguagePack.class);
            languagePack.setId(databases.getId());
        }
        return languagePack;
    }

    @Override
    public List<LanguagePack> getAllPacks() {
        List<LanguagePack> mappings = new ArrayList<>();
        List<LanguagePackDatabase> databases = new Select()
                .from(LanguagePackDatabase.class).orderBy("name asc").execute();
        if(databases != null) {
            for (LanguagePackDatabase database: databases) {
                LanguagePack mapping = ObjectConverter.convertObject(database, LanguagePack.class);
                mapping.setId(database.getId());
                // The stored downloaded flag is replaced by a file-existence check, so deleting
                // the file makes the pack read as not downloaded. Packs without a path keep the
                // flag from the row.
                if(mapping.getStoredFilePath() != null) {
                    mapping.setDownloaded(isFileExists(mapping.getStoredFilePath()));
                }
                mappings.add(mapping);
            }
        }
        return mappings;
    }

    @Override
    public LanguagePack savePack(LanguagePack languagePack) {
        LanguagePackDatabase languagePackDatabase = ObjectConverter.convertObject(
                languagePack, LanguagePackDatabase.class);
        // save returns the new row id, which is written back so later updates can find the row.
        languagePack.setId(languagePackDatabase.save());
        return languagePack;
    }

    @Override
    public LanguagePack updatePack(LanguagePack languagePack) {
        // Without an id there is no row to target, so nothing is written and null is returned.
        if(languagePack.getId() == null) {
            return null;
        }
        // Overwrites all seven columns for the row whose id matches.
        new Update(LanguagePackDatabase.class)
                .set("name= ?, icon_data= ?, is_downloaded= ?, is_selected_default= ?, file_name= ?, stored_file_path= ?, url= ? ",
                        languagePack.getName(), languagePack.getIconData(), languagePack.isDownloaded(), languagePack.isSelectedDefault(), languagePack.getFileName(), languagePack.getStoredFilePath(), languagePack.getUrl())
                .where("id= ?", languagePack.getId()).execute();
        return languagePack;
    }

    /**
     * A pack with no id, or with an id that no row has, is inserted; otherwise the stored row is
     * overwritten field by field.
     */
    @Override
    public LanguagePack upsertPack(LanguagePack languagePack) {
        LanguagePack existingLanguagePack = null;
        if (languagePack.getId() != null) {
            existingLanguagePack = getPack(languagePack.getId());
        }

        if (existingLanguagePack == null) {
            savePack(languagePack);
        }  else {
            existingLanguagePack.setDownloaded(languagePack.isDownloaded());
            // Name, stored path, icon data and url go through TextHelper.valueOrDefault with an
            // empty-string default; fileName and both flags are copied directly.
            existingLanguagePack.setName(TextHelper.valueOrDefault(languagePack.getName(), ""));
            existingLanguagePack.setStoredFilePath(TextHelper.valueOrDefault(languagePack.getStoredFilePath(), ""));
            existingLanguagePack.setFileName(languagePack.getFileName());
            existingLanguagePack.setIconData(TextHelper.valueOrDefault(languagePack.getIconData(), ""));
            existingLanguagePack.setSelectedDefault(languagePack.isSelectedDefault());
            existingLanguagePack.setUrl(TextHelper.valueOrDefault(languagePack.getUrl(), ""));

            updatePack(existingLanguagePack);
        }

        // Returns the argument, not the stored copy. After an insert, savePack has set its id;
        // after an update it is unchanged.
        return languagePack;
    }

    /**
     * Any exception from the File check counts as not existing: the stack trace is printed and
     * false is returned.
     */
    private boolean isFileExists(String path) {
        boolean exists;
        try {
            exists = new File(path).exists();
        } catch (Exception e) {
            e.printStackTrace();
            exists = false;
        }
        return exists;
    }
}

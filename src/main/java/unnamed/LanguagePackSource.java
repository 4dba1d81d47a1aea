/*
 * Declares language pack storage: insert, update, insert-or-update, lookup by id and listing every
 * pack. LanguagePackLocalSource implements it.
 */
package unnamed;

import com.altemex.learningenglish.data.model.LanguagePack;

import java.util.List;

public interface LanguagePackSource {
    LanguagePack savePack(LanguagePack languagePack);
    List<LanguagePack> getAllPacks();
    LanguagePack getPack(long packId);
    LanguagePack updatePack(LanguagePack languagePack);
    LanguagePack upsertPack(LanguagePack languagePack);
}

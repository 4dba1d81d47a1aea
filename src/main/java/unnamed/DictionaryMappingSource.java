/*
 * Declares storage for dictionary mappings: insert, update, list all, list by code and clear all.
 * DictionaryMappingLocalSource implements it.
 */
package unnamed;

import com.altemex.learningenglish.data.model.DictionaryMapping;

import java.util.List;

public interface DictionaryMappingSource {
    DictionaryMapping saveMapping(DictionaryMapping dictionaryMapping);
    List<DictionaryMapping> getAllMappings();
    List<DictionaryMapping> getMappingsByCode(String code);
    DictionaryMapping updateMapping(DictionaryMapping dictionaryMapping);
    void clearMappings();
}

/*
 * Singleton facade over dictionary-mapping storage. Every DictionaryMapping method is passed
 * unchanged to localSource and returns its result, and no method here reaches remoteSource.
 */
package unnamed;

import com.altemex.learningenglish.data.model.DictionaryMapping;

import java.util.List;

public class DictionaryMappingRepository implements DictionaryMappingSource, DictionaryMappingRemoteSource {

    private DictionaryMappingSource localSource;
    private DictionaryMappingRemoteSource remoteSource;
    private static volatile DictionaryMappingRepository instance;

    /**
     * The public constructor lets callers supply other sources, but getInstance never returns such
     * an instance.
     */
    public DictionaryMappingRepository(DictionaryMappingSource localSource, DictionaryMappingRemoteSource remoteSource) {
        this.localSource = localSource;
        this.remoteSource = remoteSource;
    }

    /**
     * The first call builds the instance from the DictionaryMappingLocalSource and
     * ImageLocalDataSourceImpl singletons, and later calls return that same object.
     */
    public static DictionaryMappingRepository getInstance() {
        if (instance == null) {
            instance = new DictionaryMappingRepository(
                    DictionaryMappingLocalSource.getInstance(),
                    ImageLocalDataSourceImpl.getInstance());
        }
        return instance;
    }


    @Override
    public List<DictionaryMapping> getAllMappings() {
        return localSource.getAllMappings();
    }

    @Override
    public List<DictionaryMapping> getMappingsByCode(String code) {
        return localSource.getMappingsByCode(code);
    }

    @Override
    public DictionaryMapping saveMapping(DictionaryMapping mapping) {
        return localSource.saveMapping(mapping);
    }

    @Override
    public DictionaryMapping updateMapping(DictionaryMapping mapping) {
        return localSource.updateMapping(mapping);
    }

    @Override
    public void clearMappings() {
        localSource.clearMappings();
    }

}

package unnamed;

/**
 * The remote side of the dictionary mappings; it offers no calls.
 */
public interface DictionaryMappingRemoteSource {
}

/*
 * Supplies one shared instance, created by the first getInstance call. The class adds nothing else
 * to what it inherits.
 */
package unnamed;

public class ImageLocalDataSourceImpl extends BaseLanguageManager implements DictionaryMappingRemoteSource {

    public static volatile ImageLocalDataSourceImpl instance;

    public static ImageLocalDataSourceImpl getInstance() {
        if (instance == null) {
            instance = new ImageLocalDataSourceImpl();
        }
        return instance;
    }
}

/*
 * Supplies one shared instance, created lazily by getInstance. The class declares nothing beyond
 * that and its inherited members.
 */
package unnamed;

public class ImageRemoteDataSourceImpl extends BaseLanguageManager implements ImageRemoteDataSource {

    public static volatile ImageRemoteDataSourceImpl instance;

    public static ImageRemoteDataSourceImpl getInstance() {
        if (instance == null) {
            instance = new ImageRemoteDataSourceImpl();
        }
        return instance;
    }

}

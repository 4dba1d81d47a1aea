/*
 * Holds a single shared instance that getInstance creates on first use. There are no other members
 * beyond those inherited.
 */
package unnamed;

public class UploadRemoteDataSourceImpl extends BaseLanguageManager implements UploadRemoteDataSource {

    public static volatile UploadRemoteDataSourceImpl instance;

    public static UploadRemoteDataSourceImpl getInstance() {
        if (instance == null) {
            instance = new UploadRemoteDataSourceImpl();
        }
        return instance;
    }

}

package unnamed;

/**
 * The remote side of the words of the day; it offers no calls.
 */
public interface UploadRemoteDataSource {
}

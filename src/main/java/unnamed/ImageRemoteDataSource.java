package unnamed;

/**
 * The remote side of the messages; it offers no calls.
 */
public interface ImageRemoteDataSource {
}

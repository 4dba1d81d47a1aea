package unnamed;

import com.altemex.learningenglish.data.source.remote.request.DataRequest;
import com.altemex.learningenglish.data.source.remote.request.DownloadImageRequest;
import com.altemex.learningenglish.data.source.remote.request.LogoutRequest;
import com.altemex.learningenglish.data.source.remote.response.DownloadImageResponse;
import com.altemex.learningenglish.data.source.remote.response.LogoutResponse;

/**
 * Server calls for image download and logout. Both return their results wrapped in dvk.
 */
public interface UserRemoteDataSource {

    dvk<DownloadImageResponse> downloadImage(DataRequest<DownloadImageRequest> dataRequest);

    dvk<LogoutResponse> logout(LogoutRequest dataRequest);
}

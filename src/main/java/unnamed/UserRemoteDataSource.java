package unnamed;

import com.altemex.learningenglish.data.source.remote.request.DataRequest;
import com.altemex.learningenglish.data.source.remote.request.DownloadImageRequest;
import com.altemex.learningenglish.data.source.remote.request.LogoutRequest;
import com.altemex.learningenglish.data.source.remote.response.DownloadImageResponse;
import com.altemex.learningenglish.data.source.remote.response.LogoutResponse;

import rx.Observable;

/**
 * Server calls for image download and logout. Both return their results wrapped in Observable.
 */
public interface UserRemoteDataSource {

    Observable<DownloadImageResponse> downloadImage(DataRequest<DownloadImageRequest> dataRequest);

    Observable<LogoutResponse> logout(LogoutRequest dataRequest);
}

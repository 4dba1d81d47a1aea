/*
 * Exposes the image-download and logout server calls as Observables, taken from the server API
 * client. Each result is shaped before it reaches callers. Download responses arrive wrapped twice
 * and are unwrapped by a shared RxTransformers mapper, while logout results are checked here for
 * null. Both streams then pass through the same RxTransformers scheduler transformer.
 */
package unnamed;

import com.altemex.learningenglish.data.source.remote.request.DataRequest;
import com.altemex.learningenglish.data.source.remote.request.DownloadImageRequest;
import com.altemex.learningenglish.data.source.remote.request.LogoutRequest;
import com.altemex.learningenglish.data.source.remote.response.BaseErrorResponse;
import com.altemex.learningenglish.data.source.remote.response.BaseException;
import com.altemex.learningenglish.data.source.remote.response.DownloadImageResponse;
import com.altemex.learningenglish.data.source.remote.response.LogoutResponse;

import rx.Observable;
import rx.functions.Func1;

public class UserRemoteDataSourceImpl extends BaseLanguageManager implements UserRemoteDataSource {

    /**
     * Created by the first getInstance call and reused afterwards.
     */
    public static volatile UserRemoteDataSourceImpl instance;

    public static UserRemoteDataSourceImpl getInstance() {
        if (instance == null) {
            instance = new UserRemoteDataSourceImpl();
        }
        return instance;
    }

    @Override
    public Observable<DownloadImageResponse> downloadImage(DataRequest<DownloadImageRequest> dataRequest) {
        // The API emits a ServerDataResponse that holds a BaseResponse, which holds a
        // DownloadImageResponse. serverResponseMapper flattens this into a stream of the inner
        // DownloadImageResponse.
        return ApiClientFactory.getServerApi().downloadImage(dataRequest)
                .flatMap(RxTransformers.<DownloadImageResponse>serverResponseMapper())
                .compose(RxTransformers.<DownloadImageResponse>applyIoSchedulers());
    }

    @Override
    public Observable<LogoutResponse> logout(LogoutRequest dataRequest) {
        // Errors from the request itself bypass this mapping and pass straight to subscribers.
        return ApiClientFactory.getServerApi().logout(dataRequest)
                .flatMap(new Func1<LogoutResponse, Observable<LogoutResponse>>() {
                    @Override
                    public Observable<LogoutResponse> call(LogoutResponse logoutResponse) {
                        // A null response becomes a BaseException with code "000" and message
                        // "Logout failed.". Any other response is handed to Observable.just as it is.
                        if (logoutResponse == null) {
                            BaseErrorResponse baseErrorResponse = new BaseErrorResponse();
                            baseErrorResponse.setError("000", "Logout failed.");
                            return Observable.error(BaseException.toServerError(baseErrorResponse));
                        } else {
                            return Observable.just(logoutResponse);
                        }
                    }
                })
                .compose(RxTransformers.<LogoutResponse>applyIoSchedulers());
    }


}

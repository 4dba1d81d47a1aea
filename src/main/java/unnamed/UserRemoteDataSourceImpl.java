package unnamed;

import com.altemex.learningenglish.data.source.remote.request.DataRequest;
import com.altemex.learningenglish.data.source.remote.request.DownloadImageRequest;
import com.altemex.learningenglish.data.source.remote.request.LogoutRequest;
import com.altemex.learningenglish.data.source.remote.response.BaseErrorResponse;
import com.altemex.learningenglish.data.source.remote.response.BaseException;
import com.altemex.learningenglish.data.source.remote.response.DownloadImageResponse;
import com.altemex.learningenglish.data.source.remote.response.LogoutResponse;

public class UserRemoteDataSourceImpl extends BaseLanguageManager implements UserRemoteDataSource {

    public static volatile UserRemoteDataSourceImpl instance;

    public static UserRemoteDataSourceImpl getInstance() {
        if (instance == null) {
            instance = new UserRemoteDataSourceImpl();
        }
        return instance;
    }

    @Override
    public dvk<DownloadImageResponse> downloadImage(DataRequest<DownloadImageRequest> dataRequest) {
        // The response goes through serverResponseMapper before scheduling, unlike logout, whose
        // response is checked by hand.
        return ApiClientFactory.getServerApi().downloadImage(dataRequest)
                .a(RxTransformers.<DownloadImageResponse>serverResponseMapper())
                .a(RxTransformers.<DownloadImageResponse>applyIoSchedulers());
    }

    @Override
    public dvk<LogoutResponse> logout(LogoutRequest dataRequest) {
        return ApiClientFactory.getServerApi().logout(dataRequest)
                .a(new dwh<LogoutResponse, dvk<LogoutResponse>>() {
                    @Override
                    public dvk<LogoutResponse> a(LogoutResponse logoutResponse) {
                        // A null response becomes a BaseException with code "000" and message
                        // "Logout failed.". Any other response is handed to dvk.b as it is.
                        if (logoutResponse == null) {
                            BaseErrorResponse baseErrorResponse = new BaseErrorResponse();
                            baseErrorResponse.setError("000", "Logout failed.");
                            return dvk.b(BaseException.toServerError(baseErrorResponse));
                        } else {
                            return dvk.b(logoutResponse);
                        }
                    }
                })
                .a(RxTransformers.<LogoutResponse>applyIoSchedulers());
    }


}

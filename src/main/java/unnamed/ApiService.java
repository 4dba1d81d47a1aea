package unnamed;

import com.altemex.learningenglish.data.source.remote.request.DataRequest;
import com.altemex.learningenglish.data.source.remote.request.DownloadImageRequest;
import com.altemex.learningenglish.data.source.remote.request.LogoutRequest;
import com.altemex.learningenglish.data.source.remote.response.BaseResponse;
import com.altemex.learningenglish.data.source.remote.response.DownloadImageResponse;
import com.altemex.learningenglish.data.source.remote.response.GetWordOfTheDayResponse;
import com.altemex.learningenglish.data.source.remote.response.LogoutResponse;
import com.altemex.learningenglish.data.source.remote.response.ServerDataResponse;

import java.util.Map;

public interface ApiService {
    /**
     * The path "." resolves against the base URL, so this request targets the base URL's own path.
     */
    @dur(a = ".")
    dvk<GetWordOfTheDayResponse> getWordOfTheDay();

    /**
     * This returns the doubly wrapped type. UserRemoteDataSourceImpl exposes DownloadImageResponse
     * only after serverResponseMapper.
     */
    @duz(a = "/ApigwGateway/CoreService/UserRouting")
    dvk<ServerDataResponse<BaseResponse<DownloadImageResponse>>> downloadImage(@dum DataRequest<DownloadImageRequest> dataRequest);

    @duz(a = "/ApigwGateway/CoreService/UserLogout")
    dvk<LogoutResponse> logout(@dum LogoutRequest logoutRequest);

    /**
     * The client=gtx parameter is fixed in the path for every call.
     */
    @dur(a = "/translate_a/single?client=gtx")
    dvk<String> translate(@dvf Map<String,String> dataRequest);

}

/*
 * Declares the Retrofit endpoints that the data sources call. Each returns an RxJava 1 Observable
 * that emits the parsed response body.
 */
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

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import rx.Observable;

public interface ApiService {
    /**
     * "." resolves to the client's base URL itself, so the request goes to exactly that URL with
     * no extra path.
     */
    @GET(".")
    Observable<GetWordOfTheDayResponse> getWordOfTheDay();

    /**
     * A leading slash makes Retrofit resolve this path from the host root and drop any path part
     * of the base URL. The logout path below works the same way.
     */
    @POST("/ApigwGateway/CoreService/UserRouting")
    Observable<ServerDataResponse<BaseResponse<DownloadImageResponse>>> downloadImage(@Body DataRequest<DownloadImageRequest> dataRequest);

    @POST("/ApigwGateway/CoreService/UserLogout")
    Observable<LogoutResponse> logout(@Body LogoutRequest logoutRequest);

    /**
     * The map's entries are added as query parameters after the fixed client parameter, and the
     * body is declared as a plain String.
     */
    @GET("/translate_a/single?client=gtx")
    Observable<String> translate(@QueryMap Map<String,String> dataRequest);

}

/*
 * Serves the word of the day and translations from two separate API clients supplied by
 * ApiClientFactory. The same scheduler transformer is applied to both.
 */
package unnamed;

import com.altemex.learningenglish.data.source.remote.request.GetWordOfTheDayRequest;
import com.altemex.learningenglish.data.source.remote.response.GetWordOfTheDayResponse;

import java.util.Map;

import retrofit2.http.HeaderMap;
import rx.Observable;

public class WordOfTheDayRemoteDataSourceImpl extends BaseLanguageManager implements WordOfTheDayRemoteDataSource {

    public static volatile WordOfTheDayRemoteDataSourceImpl instance;

    public static WordOfTheDayRemoteDataSourceImpl getInstance() {
        if (instance == null) {
            instance = new WordOfTheDayRemoteDataSourceImpl();
        }
        return instance;
    }

    @Override
    public Observable<GetWordOfTheDayResponse> getWordOfTheDay(GetWordOfTheDayRequest request) {
        // The API call takes no parameters, so it fetches whatever that client's base URL serves.
        return ApiClientFactory.getUrbanApi().getWordOfTheDay()
                .flatMap(RxTransformers.<GetWordOfTheDayResponse>identityMapper())
                .compose(RxTransformers.<GetWordOfTheDayResponse>applyIoSchedulers());
    }

    @Override
    public Observable<String> translate(@HeaderMap Map<String, String> params) {
        // No mapping step is applied, so the response String reaches subscribers unchanged.
        return ApiClientFactory.getTranslateApi().translate(params).compose(RxTransformers.<String>applyIoSchedulers());
    }

}

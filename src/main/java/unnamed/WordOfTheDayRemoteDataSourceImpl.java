package unnamed;

import com.altemex.learningenglish.data.source.remote.request.GetWordOfTheDayRequest;
import com.altemex.learningenglish.data.source.remote.response.GetWordOfTheDayResponse;

import java.util.Map;

public class WordOfTheDayRemoteDataSourceImpl extends BaseLanguageManager implements WordOfTheDayRemoteDataSource {

    public static volatile WordOfTheDayRemoteDataSourceImpl instance;

    public static WordOfTheDayRemoteDataSourceImpl getInstance() {
        if (instance == null) {
            instance = new WordOfTheDayRemoteDataSourceImpl();
        }
        return instance;
    }

    @Override
    public dvk<GetWordOfTheDayResponse> getWordOfTheDay(GetWordOfTheDayRequest request) {
        // The request argument is not sent; the endpoint is called without parameters.
        return ApiClientFactory.getUrbanApi().getWordOfTheDay()
                .a(RxTransformers.identityMapper())
                .a(RxTransformers.applyIoSchedulers());
    }

    @Override
    public dvk<String> translate(@dup Map<String, String> params) {
        // The parameter map is passed on unchanged, and only the IO scheduler transformer is
        // applied.
        return ApiClientFactory.getTranslateApi().translate(params).a(RxTransformers.applyIoSchedulers());
    }

}

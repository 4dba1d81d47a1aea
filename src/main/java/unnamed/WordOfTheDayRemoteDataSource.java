/*
 * Declares the remote calls that fetch the word of the day and translate text, each returning an
 * Observable of the response.
 */
package unnamed;

import com.altemex.learningenglish.data.source.remote.request.GetWordOfTheDayRequest;
import com.altemex.learningenglish.data.source.remote.response.GetWordOfTheDayResponse;

import java.util.Map;

import retrofit2.http.HeaderMap;
import rx.Observable;

public interface WordOfTheDayRemoteDataSource {

    Observable<GetWordOfTheDayResponse> getWordOfTheDay(GetWordOfTheDayRequest request);

    Observable<String> translate(@HeaderMap Map<String,String> request);

}

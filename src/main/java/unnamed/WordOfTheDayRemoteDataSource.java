package unnamed;

import com.altemex.learningenglish.data.source.remote.request.GetWordOfTheDayRequest;
import com.altemex.learningenglish.data.source.remote.response.GetWordOfTheDayResponse;

import java.util.Map;

/**
 * Remote calls for the word of the day and for text translation.
 */
public interface WordOfTheDayRemoteDataSource {

    dvk<GetWordOfTheDayResponse> getWordOfTheDay(GetWordOfTheDayRequest request);

    dvk<String> translate(@dup Map<String,String> request);

}

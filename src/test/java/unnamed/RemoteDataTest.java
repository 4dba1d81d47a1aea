/*
 * Exercises the app's remote calls under Robolectric against a locally started stub server. Before
 * each test, setUp starts the server, initializes the AWS mobile client, then downloads a
 * dictionary and registers it. Each call's Observable goes to subscribe, which attaches a
 * ResponseCallback and runs the host until one of its methods has recorded an answer in a Result.
 * The failure test points app.translate.url at an unreachable address and nulls
 * ApiClientFactory.translateApi, and its finally block restores the URL and nulls the field again.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.altemex.learningenglish.Host;
import com.altemex.learningenglish.StubServer;
import com.altemex.learningenglish.data.source.remote.request.GetWordOfTheDayRequest;
import com.altemex.learningenglish.data.source.remote.response.BaseException;
import com.altemex.learningenglish.data.source.remote.response.GetWordOfTheDayResponse;
import com.amazonaws.mobile.client.AWSMobileClient;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The network layer as the app joins it, against the stub server: a dictionary file from storage
 * through LanguagePackRepository (TransferService run by the host; the pack list takes the same
 * path in InitDataActivityTest), the word of the day and a translation through
 * DictionaryRepository, and a server that is down reaching ResponseCallback.onFailure.
 */
@RunWith(RobolectricTestRunner.class)
public class RemoteDataTest {

    /**
     * URL returned by StubServer.start(); the failure test writes it back into app.translate.url
     * when it finishes.
     */
    private String baseUrl;
    private Application app;

    /** Installs the default dictionary as the first-run setup does: downloaded and mapped. */
    @Before
    public void setUp() {
        baseUrl = StubServer.start();
        app = RuntimeEnvironment.getApplication();
        // The AWS mobile client is set up for this Robolectric application before the storage
        // download that follows.
        AWSMobileClient.getInstance().initialize(app).execute();
        // The target is the app's database directory, and the file's path is then handed to
        // DictionaryFixture.map under the EN_EN code.
        File file = download("dictionaries/en_en.db", app.getDatabasePath("en_en.db"));
        DictionaryFixture.map("EN_EN", null, file.getPath());
    }

    @Test
    public void wordOfTheDayAndTranslationComeFromTheServer() throws Exception {
        // Expected word, meaning and example are read from the server's root document, not written
        // as fixed strings, so the test follows whatever the server serves.
        JSONObject served = new JSONObject(StubServer.get("/"));
        Result<GetWordOfTheDayResponse> word = subscribe(
                DictionaryRepository.getInstance().getWordOfTheDay(new GetWordOfTheDayRequest()));
        // Checked first: a failure leaves value null, and the asserts below would then stop with a
        // NullPointerException instead of showing the failure.
        assertNull(word.failure.get());
        assertEquals(served.getString("word"), word.value.get().getWord());
        assertEquals(served.getString("meaning"), word.value.get().getMeaning());
        assertEquals(served.getString("example"), word.value.get().getExample());

        Result<String> translation = subscribe(DictionaryRepository.getInstance().translate(
                params("Good morning, my friend. Thank you!")));
        assertNull(translation.failure.get());
        // The answer is nested JSON arrays: element 0 lists the sentences, and element 0 of each
        // sentence is its translation, here "Bonjour, mon ami." and "Merci!".
        JSONArray sentences = new JSONArray(translation.value.get()).getJSONArray(0);
        assertEquals("Bonjour, mon ami.", sentences.getJSONArray(0).getString(0));
        assertEquals("Merci!", sentences.getJSONArray(1).getString(0));
    }

    @Test
    public void serverDownReachesOnFailure() throws Exception {
        // Nothing listens at this address, so the request fails with an I/O error.
        System.setProperty("app.translate.url", StubServer.unreachable());
        // Set to null along with the property change; the finally block does the same after
        // restoring the URL, so no API object from this test carries over.
        ApiClientFactory.translateApi = null;
        try {
            Result<String> result = subscribe(DictionaryRepository.getInstance().translate(params("hello")));

            // A failed call records no value, and the BaseException carries the underlying
            // IOException as its cause.
            assertNull(result.value.get());
            assertTrue(result.failure.get().getCause() instanceof IOException);
        } finally {
            // Runs even when an assert fails; system properties last for the whole JVM, so later
            // tests would otherwise keep the unreachable URL.
            System.setProperty("app.translate.url", baseUrl);
            ApiClientFactory.translateApi = null;
        }
    }

    /**
     * Builds a new query map on each call: source en, target fr, dt set to t, and the text under
     * q.
     */
    private static Map<String, String> params(String text) {
        Map<String, String> params = new HashMap<>();
        params.put("sl", "en");
        params.put("tl", "fr");
        params.put("dt", "t");
        params.put("q", text);
        return params;
    }

    /** Downloads a storage object through the app's LanguagePackRepository. */
    private File download(String key, File target) {
        // Final holders the anonymous callback can write into; being atomic, a write made on
        // another thread is visible to the polling below.
        AtomicReference<File> downloaded = new AtomicReference<>();
        AtomicReference<Exception> error = new AtomicReference<>();
        LanguagePackRepository.getInstance().download(app, key, target.getPath(), new FileDownloader.DownloadCallback() {
            @Override
            public void onSuccess(File file) {
                downloaded.set(file);
            }

            @Override
            public void onError(Exception e) {
                error.set(e);
            }
        });
        // Robolectric does not run a started service by itself, so the download only advances once
        // the host runs it; without this neither callback fires.
        Host.runStartedServices();
        // Waits for either callback; assertTrue fails when idleUntil returns false.
        assertTrue(Host.idleUntil(() -> downloaded.get() != null || error.get() != null));
        // A failed download stops setUp here with its exception, instead of handing a null file to
        // map().
        assertNull(error.get());
        return downloaded.get();
    }

    /**
     * One call's outcome: onSuccess fills value, onFailure fills failure, and each then raises
     * done.
     */
    private static final class Result<T> {
        final AtomicReference<T> value = new AtomicReference<>();
        final AtomicReference<BaseException> failure = new AtomicReference<>();
        /**
         * Volatile, so the polling in subscribe sees a flag set on another thread; it is written
         * after the value, so reading true also makes the value visible.
         */
        volatile boolean done;
    }

    /** Subscribes a ResponseCallback, as the app's callers do, and waits for its answer. */
    private static <T> Result<T> subscribe(rx.Observable<T> call) {
        final Result<T> result = new Result<>();
        call.subscribe(new ResponseCallback<T>() {
            @Override
            public void onSuccess(T object) {
                result.value.set(object);
                result.done = true;
            }

            @Override
            public void onFailure(BaseException failureException) {
                result.failure.set(failureException);
                result.done = true;
            }
        });
        // Runs the host until either callback has fired; a call that never answers fails this
        // assert.
        assertTrue(Host.idleUntil(() -> result.done));
        return result;
    }
}

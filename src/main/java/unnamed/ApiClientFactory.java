/*
 * Builds Retrofit ApiService clients for three backends. The server and urban clients parse JSON
 * with Gson, and the translate client reads responses as plain strings. Each create method makes a
 * new OkHttp client with 30-second connect and read timeouts and the logging interceptor. On
 * request it also adds a bearer-token or a multipart interceptor, and it plugs in
 * ErrorHandlingCallAdapterFactory for call adaptation. The get methods build a client without the
 * extra interceptors on first use and keep it in a public static field for later calls.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class ApiClientFactory {

    /**
     * Filled lazily by getServerApi; if it is set back to null, the next get call builds a new
     * client.
     */
    public static ApiService serverApi;
    public static ApiService translateApi;
    public static ApiService urbanApi;

    public static ApiService getServerApi() {
        if (serverApi == null) {
            // The cached client has neither the token nor the multipart interceptor, so callers
            // that need either must call createServerApi directly.
            serverApi = createServerApi(false, false);
        }
        return serverApi;
    }

    public static ApiService getTranslateApi() {
        if (translateApi == null) {
            translateApi = createTranslateApi(false, false);
        }
        return translateApi;
    }

    public static ApiService getUrbanApi() {
        if (urbanApi == null) {
            urbanApi = createUrbanApi(false, false);
        }
        return urbanApi;
    }

    public static ApiService createServerApi(boolean isAddToken, boolean isMultipart) {
        HttpLoggingInterceptor loggingInterceptor = createLoggingInterceptor();
        OkHttpClient.Builder client = new OkHttpClient.Builder();
        client.connectTimeout(30L, TimeUnit.SECONDS);
        client.readTimeout(30L, TimeUnit.SECONDS);
        client.addInterceptor(loggingInterceptor);

        // Interceptors run in the order they are added: the logging interceptor sees each request
        // first, then the token one, then the multipart one.
        if (isAddToken) {
            client.addInterceptor(createTokenInterceptor());
        }

        if (isMultipart) {
            client.addInterceptor(createMultipartInterceptor());
        }

        // The base URL comes from the app.server.url system property, and the default applies only
        // when that property is unset.
        return new Retrofit.Builder().addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(ErrorHandlingCallAdapterFactory.create())
                .baseUrl(System.getProperty("app.server.url", "http://203.0.113.1:8123"))
                .client(client.build()).build().create(ApiService.class);
    }

    public static ApiService createTranslateApi(boolean isAddToken, boolean isMultipart) {
        HttpLoggingInterceptor loggingInterceptor = createLoggingInterceptor();
        OkHttpClient.Builder client = new OkHttpClient.Builder();
        client.connectTimeout(30L, TimeUnit.SECONDS);
        client.readTimeout(30L, TimeUnit.SECONDS);
        client.addInterceptor(loggingInterceptor);

        if (isAddToken) {
            client.addInterceptor(createTokenInterceptor());
        }

        if (isMultipart) {
            client.addInterceptor(createMultipartInterceptor());
        }

        // Scalars conversion hands response bodies over as strings instead of parsing them as
        // JSON.
        return new Retrofit.Builder().addConverterFactory(ScalarsConverterFactory.create())
                .addCallAdapterFactory(ErrorHandlingCallAdapterFactory.create())
                .baseUrl(System.getProperty("app.translate.url", "https://translate.googleapis.com"))
                .client(client.build()).build().create(ApiService.class);
    }

    public static ApiService createUrbanApi(boolean isAddToken, boolean isMultipart) {
        HttpLoggingInterceptor loggingInterceptor = createLoggingInterceptor();
        OkHttpClient.Builder client = new OkHttpClient.Builder();
        client.connectTimeout(30L, TimeUnit.SECONDS);
        client.readTimeout(30L, TimeUnit.SECONDS);
        client.addInterceptor(loggingInterceptor);

        if (isAddToken) {
            client.addInterceptor(createTokenInterceptor());
        }

        if (isMultipart) {
            client.addInterceptor(createMultipartInterceptor());
        }

        return new Retrofit.Builder().addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(ErrorHandlingCallAdapterFactory.create())
                .baseUrl(System.getProperty("app.wotd.url", "http://daily-term.example"))
                .client(client.build()).build().create(ApiService.class);
    }

    private static HttpLoggingInterceptor createLoggingInterceptor() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // Level NONE logs nothing; changing the level here changes logging for every client this
        // class builds.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        return loggingInterceptor;
    }

    private static Interceptor createTokenInterceptor() {
        return chain -> {
            // The token is read again on each request, so a newly stored token applies to the next
            // call without rebuilding the client.
            String token = UserLocalDataSourceImpl.getInstance().getDefaultValue();
            String bearerToken = "Bearer " + token;

            // header replaces any existing value of that name, while addHeader appends; copying
            // the method and body leaves the rest of the request as the caller built it.
            Request originalRequest = chain.request();
            // Adds cache control to header
            Request cacheControlRequest = originalRequest.newBuilder()
                    .addHeader("Cache-Control", "no-cache")
                    .header("Content-Type", "application/json")
                    .header("Authorization", bearerToken)
                    .method(originalRequest.method(), originalRequest.body())
                    .build();
            return chain.proceed(cacheControlRequest);
        };
    }

    private static Interceptor createMultipartInterceptor() {
        return chain -> {
            Request originalRequest = chain.request();

            // Like the token interceptor, this rebuilds the request with its original method and
            // body and changes only headers.
            Request cacheControlRequest = originalRequest.newBuilder()
                    .addHeader("Content-Type", "multipart/form-data")
                    .header("Authorization", "no")
                    .method(originalRequest.method(), originalRequest.body())
                    .build();
            return chain.proceed(cacheControlRequest);
        };
    }
}

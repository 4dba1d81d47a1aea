package unnamed;

import java.util.concurrent.TimeUnit;

public class ApiClientFactory {

    public static ApiService serverApi;
    public static ApiService translateApi;
    public static ApiService urbanApi;

    public static ApiService getServerApi() {
        if (serverApi == null) {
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
        LoggingInterceptor loggingInterceptor = createLoggingInterceptor();
        HttpClient.Builder client = new HttpClient.Builder();
        client.connectTimeout(30L, TimeUnit.SECONDS);
        client.readTimeout(30L, TimeUnit.SECONDS);
        client.addInterceptor(loggingInterceptor);

        if (isAddToken) {
            client.addInterceptor(createTokenInterceptor());
        }

        if (isMultipart) {
            client.addInterceptor(createMultipartInterceptor());
        }

        return new Retrofit.Builder().addConverterFactory(ConverterFactory.create())
                .addCallAdapterFactory(ErrorHandlingCallAdapterFactory.create())
                .baseUrl("http://203.0.113.1:8123")
                .client(client.build()).build().create(ApiService.class);
    }

    public static ApiService createTranslateApi(boolean isAddToken, boolean isMultipart) {
        LoggingInterceptor loggingInterceptor = createLoggingInterceptor();
        HttpClient.Builder client = new HttpClient.Builder();
        client.connectTimeout(30L, TimeUnit.SECONDS);
        client.readTimeout(30L, TimeUnit.SECONDS);
        client.addInterceptor(loggingInterceptor);

        if (isAddToken) {
            client.addInterceptor(createTokenInterceptor());
        }

        if (isMultipart) {
            client.addInterceptor(createMultipartInterceptor());
        }

        return new Retrofit.Builder().addConverterFactory(TranslateConverterFactory.create())
                .addCallAdapterFactory(ErrorHandlingCallAdapterFactory.create())
                .baseUrl("https://translate.googleapis.com")
                .client(client.build()).build().create(ApiService.class);
    }

    public static ApiService createUrbanApi(boolean isAddToken, boolean isMultipart) {
        LoggingInterceptor loggingInterceptor = createLoggingInterceptor();
        HttpClient.Builder client = new HttpClient.Builder();
        client.connectTimeout(30L, TimeUnit.SECONDS);
        client.readTimeout(30L, TimeUnit.SECONDS);
        client.addInterceptor(loggingInterceptor);

        if (isAddToken) {
            client.addInterceptor(createTokenInterceptor());
        }

        if (isMultipart) {
            client.addInterceptor(createMultipartInterceptor());
        }

        return new Retrofit.Builder().addConverterFactory(ConverterFactory.create())
                .addCallAdapterFactory(ErrorHandlingCallAdapterFactory.create())
                .baseUrl("http://daily-term.example")
                .client(client.build()).build().create(ApiService.class);
    }

    private static LoggingInterceptor createLoggingInterceptor() {
        LoggingInterceptor loggingInterceptor = new LoggingInterceptor();
        loggingInterceptor.setLevel(LoggingInterceptor.Level.NONE);
        return loggingInterceptor;
    }

    private static Interceptor createTokenInterceptor() {
        return chain -> {
            String token = UserLocalDataSourceImpl.getInstance().getDefaultValue();
            String bearerToken = "Bearer " + token;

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

            Request cacheControlRequest = originalRequest.newBuilder()
                    .addHeader("Content-Type", "multipart/form-data")
                    .header("Authorization", "no")
                    .method(originalRequest.method(), originalRequest.body())
                    .build();
            return chain.proceed(cacheControlRequest);
        };
    }
}

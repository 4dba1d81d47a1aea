/*
 * Wraps RxJava's default Retrofit call adapter so that any error emitted by an Observable service
 * call is replaced by a BaseException. get asks the default factory for an adapter and wraps it.
 * adapt hands the call to that adapter and attaches onErrorResumeNext, which sends every failure
 * through toBaseException. That method sorts errors into network, server, HTTP and unexpected
 * cases. For HTTP errors it reads the error body once and parses it as a BaseErrorResponse.
 */
package unnamed;

import android.util.Log;

import com.altemex.learningenglish.data.source.remote.response.BaseErrorResponse;
import com.altemex.learningenglish.data.source.remote.response.BaseException;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import com.google.gson.JsonSyntaxException;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.HttpException;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import rx.Observable;
import rx.functions.Func1;

public class ErrorHandlingCallAdapterFactory extends CallAdapter.Factory {

    /**
     * Created once per factory and asked about every return type, so it decides which service
     * methods this factory supports.
     */
    private final RxJavaCallAdapterFactory defaultFactory = RxJavaCallAdapterFactory.create();

    private ErrorHandlingCallAdapterFactory() {
    }

    public static CallAdapter.Factory create() {
        return new ErrorHandlingCallAdapterFactory();
    }

    @Override
    public CallAdapter<?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        CallAdapter<?> adapter = defaultFactory.get(returnType, annotations, retrofit);
        if (adapter == null) {
            // Returning null tells Retrofit that this factory cannot handle the return type, and
            // Retrofit moves on to the next registered factory.
            return null;
        }
        return new ErrorHandlingCallAdapter(retrofit, adapter);
    }

    static class ErrorHandlingCallAdapter implements CallAdapter {
        final Retrofit retrofit;
        final CallAdapter<?> callAdapter;

        @Override
        public Object adapt(Call call) {
            return adaptWithErrorHandling(call);
        }

        ErrorHandlingCallAdapter(Retrofit retrofit, CallAdapter<?> callAdapter) {
            this.retrofit = retrofit;
            this.callAdapter = callAdapter;
        }

        @Override
        public Type responseType() {
            // Delegated so that the converter is chosen for the same body type the wrapped adapter
            // expects.
            return callAdapter.responseType();
        }

        // Turns every error of the wrapped call into a BaseException
        public <R> Observable<?> adaptWithErrorHandling(Call<R> call) {
            // The cast relies on the wrapped RxJava adapter producing an Observable for this
            // method's return type.
            return ((Observable) callAdapter.adapt(call)).onErrorResumeNext(new Func1<Throwable, Observable<?>>() {
                @Override
                public Observable<?> call(Throwable throwable) {
                    return Observable.error(toBaseException(throwable));
                }
            });
        }

        private BaseException toBaseException(Throwable cause) {
            BaseException ex;
            // An error that is already a BaseException is passed on unchanged.
            if (cause instanceof BaseException) {
                ex = (BaseException) cause;
            } else if (cause instanceof IOException) {
                // Connection and read failures, which Retrofit reports as IOException, become
                // network errors.
                ex = BaseException.toNetworkError(cause);
            } else if (cause instanceof HttpException) {
                final Response<?> response = ((HttpException) cause).response();

                // When errorBody() is null, parsing is skipped and the HTTP error is built from the
                // response alone.
                if (response.errorBody() == null) {
                    return BaseException.toHttpError(response);
                }

                try {
                    // A response body can be read only once, so it is copied into a String before
                    // parsing.
                    String errorBody = response.errorBody().string();
                    final BaseErrorResponse errorResponse = parseErrorResponse(errorBody);
                    // Only a parsed body that reports itself as an error becomes a server error. A
                    // null parse result or a non-error body falls back to the plain HTTP error.
                    if (errorResponse != null && errorResponse.isError()) {
                        ex = BaseException.toServerError(errorResponse);
                    } else {
                        ex = BaseException.toHttpError(response);
                    }
                } catch (IOException ioException) {
                    // A failure while reading the body is logged and reported as unexpected, with
                    // the original HttpException kept as the cause.
                    Log.e(getClass().getSimpleName(), ioException.getMessage());
                    ex = BaseException.toUnexpectedError(cause);
                }
            } else {
                ex = BaseException.toUnexpectedError(cause);
            }

            return ex;
        }

        // Returns null when the error body is not a valid error response
        private BaseErrorResponse parseErrorResponse(String errBodyStr) {
            BaseErrorResponse baseErrorResponse = null;
            try {
                // A JsonSyntaxException thrown while parsing is swallowed, so malformed bodies never escape as
                // exceptions from here.
                baseErrorResponse = GsonUtils.fromJson(errBodyStr, BaseErrorResponse.class);
            } catch (JsonSyntaxException parseException) {
            }
            return baseErrorResponse;
        }
    }
}

package unnamed;

import android.util.Log;

import com.altemex.learningenglish.data.source.remote.response.BaseErrorResponse;
import com.altemex.learningenglish.data.source.remote.response.BaseException;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

/**
 * Wraps each adapter from defaultFactory so the errors of every call come out as BaseException.
 */
public class ErrorHandlingCallAdapterFactory extends dto.a {

    private final due defaultFactory = due.a();

    private ErrorHandlingCallAdapterFactory() {
    }

    /**
     * The constructor is private, and each call returns a new factory.
     */
    public static dto.a create() {
        return new ErrorHandlingCallAdapterFactory();
    }

    @Override
    public dto<?> a(Type returnType, Annotation[] annotations, dtx retrofit) {
        return new ErrorHandlingCallAdapter(retrofit, defaultFactory.a(returnType, annotations, retrofit));
    }

    static class ErrorHandlingCallAdapter implements dto {
        final dtx retrofit;
        final dto<?> callAdapter;

        @Override
        public Object b(dtn call) {
            return adaptWithErrorHandling(call);
        }

        ErrorHandlingCallAdapter(dtx retrofit, dto<?> callAdapter) {
            this.retrofit = retrofit;
            this.callAdapter = callAdapter;
        }

        @Override
        public Type a() {
            // Reports the wrapped adapter's value, so wrapping leaves it unchanged.
            return callAdapter.a();
        }

        // Turns every error of the wrapped call into a BaseException
        public <R> dvk<?> adaptWithErrorHandling(dtn<R> call) {
            return ((dvk) callAdapter.b(call)).c(new dwh<Throwable, dvk<?>>() {
                @Override
                public dvk<?> a(Throwable throwable) {
                    return dvk.b(toBaseException(throwable));
                }
            });
        }

        private BaseException toBaseException(Throwable cause) {
            BaseException ex;
            // An existing BaseException is passed through as it is, so it is never wrapped twice.
            if (cause instanceof BaseException) {
                ex = (BaseException) cause;
            } else if (cause instanceof IOException) {
                ex = BaseException.toNetworkError(cause);
            } else if (cause instanceof dub) {
                final dtw response = ((dub) cause).a();

                // When e() is null, parsing is skipped and the HTTP error is built from the
                // response alone.
                if (response.e() == null) {
                    return BaseException.toHttpError(response);
                }

                try {
                    String errorBody = response.e().g();
                    final BaseErrorResponse errorResponse = parseErrorResponse(errorBody);
                    // A body that fails to parse, or parses without isError set, falls back to the
                    // HTTP error.
                    if (errorResponse != null && errorResponse.isError()) {
                        ex = BaseException.toServerError(errorResponse);
                    } else {
                        ex = BaseException.toHttpError(response);
                    }
                } catch (IOException ioException) {
                    Log.e(getClass().getSimpleName(), ioException.getMessage());
                    // A failure while reading the body gives an unexpected error that wraps the
                    // original cause, not the IOException.
                    ex = BaseException.toUnexpectedError(cause);
                }
            } else {
                // Anything else, runtime exceptions included, becomes an unexpected error.
                ex = BaseException.toUnexpectedError(cause);
            }

            return ex;
        }

        // Returns null when the error body is not a valid error response
        private BaseErrorResponse parseErrorResponse(String errBodyStr) {
            BaseErrorResponse baseErrorResponse = null;
            try {
                // A cvx thrown while parsing is swallowed, so malformed bodies never escape as
                // exceptions from here.
                baseErrorResponse = GsonUtils.fromJson(errBodyStr, BaseErrorResponse.class);
            } catch (cvx parseException) {
            }
            return baseErrorResponse;
        }
    }
}

/*
 * Reusable RxJava pieces for network calls. A transformer subscribes on the io scheduler and
 * delivers on the Android main thread. Functions for flatMap turn a wrapped server response into
 * its data, or into an error carrying the server's code and message.
 */
package unnamed;

import com.altemex.learningenglish.data.source.remote.response.BaseErrorResponse;
import com.altemex.learningenglish.data.source.remote.response.BaseException;
import com.altemex.learningenglish.data.source.remote.response.BaseResponse;
import com.altemex.learningenglish.data.source.remote.response.ServerDataResponse;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class RxTransformers {

    public static <T> Observable.Transformer<T, T> applyIoSchedulers() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> call) {
                // subscribeOn moves the upstream work to the io pool; observeOn hands the results
                // to the main thread.
                return call.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    public static <T> Func1<ServerDataResponse<BaseResponse<T>>, Observable<T>> serverResponseMapper() {
        return new Func1<ServerDataResponse<BaseResponse<T>>, Observable<T>>() {
            @Override
            public Observable<T> call(ServerDataResponse<BaseResponse<T>> response) {
                // Two layers are checked: the outer code must be "S200", then the inner result
                // code must be "0". Only then is the inner data emitted.
                if (!response.getErrorCode().equals("S200")) {
                    BaseErrorResponse errorResponse = new BaseErrorResponse();
                    errorResponse.setError(response.getErrorCode(), response.getErrorMessage());
                    // Observable.error ends the stream with the server error, so subscribers get
                    // onError instead of a value.
                    return Observable.error(BaseException.toServerError(errorResponse));
                } else {
                    // The inner result is read only after the outer code is "S200", so an outer
                    // failure never touches it.
                    if (!response.getResult().getErrorCode().equals("0")) {
                        BaseErrorResponse errorResponse = new BaseErrorResponse();
                        errorResponse.setError(response.getResult().getErrorCode(), response.getResult().getErrorMessage());
                        return Observable.error(BaseException.toServerError(errorResponse));
                    } else {
                        return Observable.just(response.getResult().getData());
                    }
                }
            }
        };
    }

    /**
     * Emits each value unchanged through Observable.just.
     */
    public static <T> Func1<T, Observable<T>> identityMapper() {
        return new Func1<T, Observable<T>>() {
            @Override
            public Observable<T> call(T response) {
                return toApiCall(response);
            }

            public Observable<T> toApiCall(T response) {
                return Observable.just(response);
            }
        };
    }
}

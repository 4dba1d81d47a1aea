package unnamed;

import com.altemex.learningenglish.data.source.remote.response.BaseErrorResponse;
import com.altemex.learningenglish.data.source.remote.response.BaseException;
import com.altemex.learningenglish.data.source.remote.response.BaseResponse;
import com.altemex.learningenglish.data.source.remote.response.ServerDataResponse;

import rx.schedulers.Schedulers;

public class RxTransformers {

    public static <T> dvk.c<T, T> applyIoSchedulers() {
        return new dvk.c<T, T>() {
            @Override
            public dvk<T> a(dvk<T> call) {
                return call.b(Schedulers.io())
                        .a(dvu.a());
            }
        };
    }

    /**
     * Two checks in order: the outer errorCode must be "S200", then the result errorCode must be
     * "0". The first failing check emits a server-error BaseException with its code and message.
     * Only when both pass is the inner data emitted.
     */
    public static <T> dwh<ServerDataResponse<BaseResponse<T>>, dvk<T>> serverResponseMapper() {
        return new dwh<ServerDataResponse<BaseResponse<T>>, dvk<T>>() {
            @Override
            public dvk<T> a(ServerDataResponse<BaseResponse<T>> response) {
                if (!response.getErrorCode().equals("S200")) {
                    BaseErrorResponse errorResponse = new BaseErrorResponse();
                    errorResponse.setError(response.getErrorCode(), response.getErrorMessage());
                    return dvk.b(BaseException.toServerError(errorResponse));
                } else {
                    if (!response.getResult().getErrorCode().equals("0")) {
                        BaseErrorResponse errorResponse = new BaseErrorResponse();
                        errorResponse.setError(response.getResult().getErrorCode(), response.getResult().getErrorMessage());
                        return dvk.b(BaseException.toServerError(errorResponse));
                    } else {
                        return dvk.b(response.getResult().getData());
                    }
                }
            }
        };
    }

    /**
     * Emits each value unchanged through dvk.b.
     */
    public static <T> dwh<T, dvk<T>> identityMapper() {
        return new dwh<T, dvk<T>>() {
            @Override
            public dvk<T> a(T response) {
                return toApiCall(response);
            }

            public dvk<T> toApiCall(T response) {
                return dvk.b(response);
            }
        };
    }
}

package com.altemex.learningenglish.data.source.remote.response;

import retrofit2.Response;

/**
 * The error every remote call ends with: a server error (the reply carried an error code), an HTTP
 * error (a non-2xx status without a readable error body), a network error or an unexpected one.
 */
public class BaseException extends RuntimeException {

    /**
     * The server's error code, or the HTTP status code as text; empty for network and unexpected
     * errors.
     */
    private final String serverErrorCode;

    private BaseException(String message, String serverErrorCode, Throwable cause) {
        super(message, cause);
        this.serverErrorCode = serverErrorCode != null ? serverErrorCode : "";
    }

    public static BaseException toServerError(BaseErrorResponse errorResponse) {
        return new BaseException(errorResponse.getErrorMessage(), errorResponse.getErrorCode(), null);
    }

    public static BaseException toHttpError(Response<?> response) {
        return new BaseException(response.code() + " " + response.message(), String.valueOf(response.code()), null);
    }

    public static BaseException toNetworkError(Throwable cause) {
        return new BaseException(cause.getMessage(), "", cause);
    }

    public static BaseException toUnexpectedError(Throwable cause) {
        return new BaseException(cause.getMessage(), "", cause);
    }

    public String getServerErrorCode() {
        return serverErrorCode;
    }
}

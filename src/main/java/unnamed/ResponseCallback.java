package unnamed;

import android.util.Log;

import com.altemex.learningenglish.MSApplication;
import com.altemex.learningenglish.data.source.remote.response.BaseException;

import rx.Subscriber;

/**
 * Keeps the last value from onNext and passes it to onSuccess in onCompleted. onStart runs right before
 * onSuccess or onFailure.
 */
public abstract class ResponseCallback<T> extends Subscriber<T> {

    private T value;

    public abstract void onSuccess(T object);

    public abstract void onFailure(BaseException failureException);

    public void onStart() {
    }

    @Override
    public void onCompleted() {
        onStart();
        // If onNext was never called, onSuccess receives null.
        onSuccess(value);
    }

    @Override
    public void onError(Throwable e) {
        onStart();

        BaseException thrown;
        if (e instanceof BaseException) {
            thrown = (BaseException) e;
        } else {
            thrown = BaseException.toUnexpectedError(e);

        }
        // A server code of "S401" or "401" logs the user out before onFailure runs.
        if (thrown != null &&
                (thrown.getServerErrorCode().equals("S401") || thrown.getServerErrorCode().equals("401"))) {
            Log.d("SPECC", "auto logout: " + thrown.getServerErrorCode());
            LogoutHelper.logout(MSApplication.getAppContext());
        }
        onFailure(thrown);

    }

    @Override
    public void onNext(T o) {
        value = o;
    }
}

/*
 * Logs the user out on the server with the stored username and session id, then clears the stored
 * login and user info only after the server call succeeds. A failure response shows its message in
 * an OK dialog. Errors thrown while building the request or subscribing are only printed.
 */
package unnamed;

import android.content.Context;

import com.altemex.learningenglish.data.source.remote.request.LogoutRequest;
import com.altemex.learningenglish.data.source.remote.response.BaseException;
import com.altemex.learningenglish.data.source.remote.response.LogoutResponse;

import rx.subscriptions.CompositeSubscription;

public class LogoutHelper {
    public static void logout(final Context context) {
        try {
            final CompositeSubscription eventTracker = new CompositeSubscription();
            AccountRepository accountRepository = AccountRepository.getInstance();
            LogoutRequest logoutRequest = new LogoutRequest();
            // If getLoginInfo returns null, this line throws, the outer catch prints the error and
            // no request is sent.
            logoutRequest.setUsername(accountRepository.getLoginInfo().getUserName());
            logoutRequest.setSessionId(accountRepository.getLoginInfo().getSessionId());
            eventTracker.add(accountRepository.logout(logoutRequest).subscribe(new ResponseCallback<LogoutResponse>() {
                @Override
                public void onSuccess(LogoutResponse logoutResponse) {
                    try {
                        clearUserData(context);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(final BaseException e) {
                    // The context must be able to show a dialog. The error appears without a
                    // title, and OK only dismisses it.
                    DialogHelper.createOkDialog(context, null, e.getMessage(), null);
                }

                @Override
                public void onCompleted() {
                    super.onCompleted();
                }
            }));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void clearUserData(final Context context) {
        PreferenceHelper preferenceHelper = PreferenceHelper.getInstance();
        // Can be called on its own to wipe the stored login and user info without contacting the
        // server.
        preferenceHelper.remove("LOGIN_INFO");
        preferenceHelper.remove("USER_INFO");
    }

}

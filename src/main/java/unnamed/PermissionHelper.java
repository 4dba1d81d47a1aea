/*
 * Static helpers for runtime permissions. A request stores the callback in a shared map under a
 * time-based key, then starts PermissionActivity with the permissions, the key and the tip
 * options. takeCallback removes a callback by that key. Below API 23 no request is made and the
 * callback receives the requested permissions at once. The remaining helpers check current grants
 * and the results of a request.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.content.ContextCompat;

import com.altemex.learningenglish.permission.PermissionActivity;

import java.io.Serializable;
import java.util.HashMap;

public class PermissionHelper {
	/**
	 * Static, so pending callbacks live as long as the process; each entry stays until
	 * takeCallback removes it.
	 */
	public static HashMap<String, StringArrayListener> pendingCallbacks  = new HashMap<String, StringArrayListener>();

	public static void requestPermissions(Activity activity, StringArrayListener callback, String[] permission){
		// Defaults to showing the tip, with no tip content.
		requestPermissions(activity, callback, permission, true, null);
	}

	public static void requestPermissions(Activity activity, StringArrayListener callback, String[] permission, boolean withTip, TipInfo info){
		// Runtime permissions start at API 23; earlier versions grant them at install time, so the
		// callback gets the whole array.
		if (Build.VERSION.SDK_INT < 23) {
			callback.onWordsAdded(permission);
			return;
		}

		// A millisecond timestamp serves as the lookup key passed to the activity.
		String key = String.valueOf(System.currentTimeMillis());
		// With no callback, nothing is started on API 23 and above.
		if (callback != null) {
			pendingCallbacks.put(key, callback);

			Intent permissionActivity = new Intent(activity, PermissionActivity.class);
			permissionActivity.putExtra("permission", permission);
			permissionActivity.putExtra("key", key);
			permissionActivity.putExtra("showTip", withTip);
			// TipInfo is Serializable, so it can be sent as an intent extra; null is accepted.
			permissionActivity.putExtra("tip", info);

			activity.startActivity(permissionActivity);
		}
	}

	/**
	 * Stops at the first missing permission; an empty argument list returns true.
	 */
	public static boolean hasPermissions(Context context, String... permissions) {
		boolean result = true;
		for (String permission : permissions) {
			if (!hasPermission(context, permission)) {
				result = false;
				break;
			}
		}

		return result;
	}

	public static boolean hasPermission(Context context, String permission){
		int permissionCheck = ContextCompat.checkSelfPermission(context,
				permission);

		return permissionCheck == PackageManager.PERMISSION_GRANTED;
	}

	/**
	 * Any DENIED entry makes the result false; an empty array returns true.
	 */
	public static boolean verifyPermissions(int[] grantResults) {
		boolean result = true;

		for(int perm : grantResults){
			if (perm == PackageManager.PERMISSION_DENIED) {
				result = false;
				break;
			}
		}
		return result;
	}

	public static StringArrayListener takeCallback(String key) {
		// remove returns null for an unknown or already taken key, so each callback is handed out
		// once.
		StringArrayListener listener = pendingCallbacks.remove(key);

		return listener;
	}

	/**
	 * Texts sent along with a request when a tip is wanted.
	 */
	public static class TipInfo implements Serializable {
		public String title;
		public String message;
		public String positiveText;
		public String negativeText;

		public TipInfo(String title, String message, String positiveText, String negativeText) {
			this.title = title;
			this.message = message;
			this.positiveText = positiveText;
			this.negativeText = negativeText;
		}
	}
}

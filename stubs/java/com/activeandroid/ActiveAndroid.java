// Stands in for ActiveAndroid (not served): entry point that opens the database of a Configuration.
package com.activeandroid;

import android.content.ContentProviderClient;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

public final class ActiveAndroid {

    private ActiveAndroid() {
    }

    /**
     * Uses the configuration of the app's ActiveAndroid content provider, which registers the
     * tables; a device starts it before the application, a host that starts providers on first use
     * starts it here. Without such a provider, a configuration read from the manifest's meta-data.
     */
    public static void initialize(Context context) {
        if (Cache.isInitializedFor(context)) {
            return;
        }
        startContentProvider(context);
        if (Cache.isInitializedFor(context)) {
            return;
        }
        initialize(new Configuration.Builder(context).create());
    }

    public static void initialize(Configuration configuration) {
        Cache.initialize(configuration);
    }

    private static void startContentProvider(Context context) {
        try {
            PackageInfo info = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_PROVIDERS);
            if (info.providers == null) {
                return;
            }
            for (ProviderInfo provider : info.providers) {
                Class<?> type = Class.forName(provider.name, false, context.getClassLoader());
                if (com.activeandroid.content.ContentProvider.class.isAssignableFrom(type)) {
                    ContentProviderClient client = context.getContentResolver()
                            .acquireContentProviderClient(provider.authority);
                    if (client != null) {
                        client.release();
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
            e.printStackTrace();
        }
    }
}

package unnamed;

import android.content.Context;

import com.altemex.learningenglish.R;
import com.altemex.learningenglish.data.model.AwsClientConfig;
import com.altemex.learningenglish.data.model.CredentialsProvider;

/**
 * The storage client's settings, read once from res/raw/awsconfiguration.json (its
 * "CredentialsProvider" section).
 */
public class AppConfigManager {

    private static volatile AppConfigManager instance;

    private final AwsClientConfig clientConfig;

    private AppConfigManager(Context context) {
        clientConfig = JsonResourceLoader.loadJsonResource(context.getResources(), R.raw.awsconfiguration,
                AwsClientConfig.class).orNull();
    }

    public static AppConfigManager getInstance(Context context) {
        if (instance == null) {
            instance = new AppConfigManager(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * The identity whose default entry holds the credential id and key.
     */
    public CredentialsProvider.CognitoIdentity getConfig() {
        return clientConfig.getCredentialsProvider().getCognitoIdentity();
    }
}

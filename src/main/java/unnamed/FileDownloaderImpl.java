/*
 * Downloads an S3 object to a local file with the AWS TransferUtility and turns the transfer's
 * state events into DownloadCallback calls. Every download builds its own S3 client. The client
 * uses the default credentials from AppConfigManager and the configuration read from
 * AWSMobileClient.
 */
package unnamed;

import android.content.Context;

import com.amazonaws.auth.BasicAWSCredentials;
import com.amazonaws.mobile.client.AWSMobileClient;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.services.s3.AmazonS3Client;

import java.io.File;

public class FileDownloaderImpl extends BaseLanguageManager implements FileDownloader {

    /**
     * Shared instance, created by the first getInstance call and reused afterwards.
     */
    public static volatile FileDownloaderImpl instance;

    public static FileDownloaderImpl getInstance() {
        if (instance == null) {
            instance = new FileDownloaderImpl();
        }
        return instance;
    }


    @Override
    public void download(Context context, String fileNameS3, String destinationPath, final DownloadCallback callback) {
        // This same File object is the one later handed to onSuccess.
        final File file = new File(destinationPath);
        AppConfigManager appConfigs = AppConfigManager.getInstance(context);
        // Both values come from the default section of the app config, and a new client is built
        // on every call.
        BasicAWSCredentials credentials = new BasicAWSCredentials(appConfigs.getConfig().getDefault().getCredentialId(), appConfigs.getConfig().getDefault().getKeyId());
        AmazonS3Client amazonS3Client = new AmazonS3Client(credentials);
        TransferUtility transferUtility = TransferUtility.builder()
                .context(context)
                .awsConfiguration(AWSMobileClient.getInstance().getConfiguration())
                .s3Client(amazonS3Client)
                .build();
        // Set after build(), which sets the region and with it the region's endpoint.
        amazonS3Client.setEndpoint(System.getProperty("app.s3.endpoint", amazonS3Client.getEndpoint()));
        // No bucket argument is given, so the bucket comes from the AWS configuration passed to
        // the builder. The transfer runs in the background and this method returns at once.
        TransferObserver observer = transferUtility.download(
                fileNameS3,     /* The key of the object to download */
                file);    /* The file to download the object to */

        observer.setTransferListener(new TransferListener() {

            @Override
            public void onStateChanged(int id, TransferState state) {
                // Only COMPLETED and CANCELED reach the callback from here. Other states are
                // ignored, and failures arrive through onError below.
                if (TransferState.COMPLETED == state) {
                    // Handle a completed download.
                    if (callback != null) {
                        callback.onSuccess(file);
                    }
                } else if (TransferState.CANCELED == state) {
                    if (callback != null) {
                        callback.onError(new Exception("Cancelled!"));
                    }
                }
            }

            @Override
            public void onProgressChanged(int id, long current, long total) {
            }

            @Override
            public void onError(int id, Exception ex) {
                // The callback is optional; when it is null, the outcome is dropped without
                // notice.
                if (callback != null) {
                    callback.onError(ex);
                }
            }

        });
    }


}

/*
 * Defines an asynchronous download of a stored object to a local path, which reports the saved
 * File or the failure through a callback.
 */
package unnamed;

import android.content.Context;

import java.io.File;

public interface FileDownloader {

    void download(Context context, String fileNameS3, String destinationPath, DownloadCallback callback);

    interface DownloadCallback {

        void onSuccess(File file);

        void onError(Exception e);

    }

}

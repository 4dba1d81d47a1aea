package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.Environment;

import com.altemex.learningenglish.data.model.LanguagePack;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Downloads a language pack file from storage into the langpack folder and moves downloaded
 * dictionary files to the app's databases folder, where the dictionary helper opens them by name.
 */
public class FileOperations {

    public interface Callback {
        void onSuccess(String filePath);

        void onCancel();

        void onError();
    }

    private final Context context;

    public FileOperations(Context context) {
        this.context = context;
    }

    /**
     * Fetches "dictionaries/<fileName>" of the pack into "<external storage>/langpack/<fileName>"
     * (the app's own external files folder from API 29). The callback gets the saved file's path.
     */
    public void download(LanguagePack pack, final Callback callback) {
        File dir = Build.VERSION.SDK_INT >= 29 ? context.getExternalFilesDir(null) : Environment.getExternalStorageDirectory();
        File langPackDir = new File(dir, "langpack");
        langPackDir.mkdirs();
        String target = new File(langPackDir, pack.getFileName()).getAbsolutePath();
        LanguagePackRepository.getInstance().download(context, "dictionaries/" + pack.getFileName(), target,
                new FileDownloader.DownloadCallback() {
                    @Override
                    public void onSuccess(File file) {
                        callback.onSuccess(file.getAbsolutePath());
                    }

                    @Override
                    public void onError(Exception e) {
                        callback.onError();
                    }
                });
    }

    /**
     * Moves the file at the request's path to context.getDatabasePath(name), replacing a file of
     * that name. The callback gets the new path.
     */
    public void moveFile(FileMoveRequest request, Callback callback) {
        File source = new File(request.getPath());
        File target = context.getDatabasePath(request.getName());
        try {
            target.getParentFile().mkdirs();
            if (source.getCanonicalPath().equals(target.getCanonicalPath())) {
                callback.onSuccess(target.getAbsolutePath());
                return;
            }
            if (!source.renameTo(target)) {
                copy(source, target);
                source.delete();
            }
        } catch (IOException e) {
            e.printStackTrace();
            callback.onError();
            return;
        }
        callback.onSuccess(target.getAbsolutePath());
    }

    private static void copy(File source, File target) throws IOException {
        InputStream in = new FileInputStream(source);
        try {
            OutputStream out = new FileOutputStream(target);
            try {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
    }
}

/*
 * Runs first-run data setup behind a dialog. If a dictionary mapping with a file path and at least
 * one language pack already exist, the dialog is dismissed at once. Otherwise it creates the
 * langpack folder, asks for storage permissions, downloads the list of available packs and upserts
 * every listed pack. For each pack selected by default it asks for permissions again, downloads
 * the pack file, moves it and records a dictionary mapping. On that path the dialog is dismissed
 * only after a mapping is saved, and statusMessage, progress and isLoading report the chain to
 * data binding.
 */
package unnamed;

import android.content.Context;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.os.Build;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.altemex.learningenglish.R;
import com.altemex.learningenglish.data.model.AvailableLangPacks;
import com.altemex.learningenglish.data.model.DictionaryMapping;
import com.altemex.learningenglish.data.model.LanguagePack;

import com.google.gson.Gson;

import java.io.File;
import java.util.List;

public class DataInitPresenter implements ScreenCaptureDialogContract.Presenter {
    private Context context;
    private ScreenCaptureDialogContract.View view;
    private LanguagePackRepository languagePackManager;
    private AppConfigManager prefs;
    /**
     * This shared FileOperations is used only for moving downloaded files, while each download
     * creates its own FileOperations.
     */
    private FileOperations fileDownloader;
    private DictionaryMappingRepository dictionaryMappingRepo;
    /**
     * Observable status text, progress value and loading flag that data binding reads while the
     * setup chain runs.
     */
    public ObservableField<String> statusMessage;
    public ObservableField<Integer> progress;
    public ObservableBoolean isLoading;
    /**
     * This is the folder downloads are saved to. createStorageDirectory sets it, and it is read
     * when the pack list is downloaded.
     */
    private String storageDirPath;
    public ObservableBoolean isFirstRun;

    /**
     * The context must be an AppCompatActivity, because the permission requests cast it to one.
     */
    public DataInitPresenter(Context context, ScreenCaptureDialogContract.View view) {
        this.context = context;
        this.view = view;
        initialize();
    }

    private void initialize() {
        prefs = AppConfigManager.getInstance(context);
        languagePackManager = LanguagePackRepository.getInstance();
        dictionaryMappingRepo = DictionaryMappingRepository.getInstance();
        fileDownloader = new FileOperations(context);
        statusMessage = new ObservableField<String>();
        progress = new ObservableField<Integer>(0);
        isLoading = new ObservableBoolean();
        isFirstRun = new ObservableBoolean(true);

        // One mapping with a non-null file path is enough to count as initialized. An exception
        // while reading mappings leaves this false, so setup runs again.
        boolean isInitialized = false;

        //检查是否初始化
        try {
            List<DictionaryMapping> mappings = dictionaryMappingRepo.getAllMappings();
            for (DictionaryMapping dictionaryMapping : mappings) {
                if (dictionaryMapping.getFilePath() != null) {
                    isInitialized = true;
                }
            }
        } catch (Exception ex) {
            //ignore
        }

        // Both a stored mapping path and a non-empty pack list are required, and missing either
        // one restarts the full setup.
        if (isInitialized && languagePackManager.getAllPacks() != null && languagePackManager.getAllPacks().size() > 0) {
            // The stored data is already usable, so the dialog closes without asking for
            // permissions.
            view.dismissDialog();
        } else {
            createStorageDirectory();
            // Only onWordsAdded starts the pack-list download, and onWordsRemoved does nothing.
            PermissionHelper.requestPermissions((AppCompatActivity) context,
                    new StringArrayListener() {
                        @Override
                        public void onWordsAdded(String[] words) {
                            downloadDictionaryList();
                        }

                        @Override
                        public void onWordsRemoved(String[] words) {

                        }
                    }, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"});
        }
    }

    /**
     * Sets storageDirPath to "<external storage>/langpack" and creates the folder if it is
     * missing. From API 29 the shared storage root is closed to apps, so the app's own external
     * files folder is used there. A failure is only logged. When external storage is null,
     * storageDirPath stays unset.
     */
    private void createStorageDirectory() {
        File dbDir = Build.VERSION.SDK_INT >= 29 ? context.getExternalFilesDir(null) : Environment.getExternalStorageDirectory();
        if (dbDir != null) {
            storageDirPath = dbDir.getAbsolutePath() + "/langpack";

            File temp = new File(storageDirPath);
            if (!temp.exists()) {
                if (!temp.mkdirs()) {
                    Log.e("InitData", "failed to create file storage directory.");
                }
            }
        } else {
            Log.e("InitData", "failed to create file storage directory, " + "getExternalFilesDir is null.");
        }
    }

    private void downloadDictionaryList() {
        isLoading.set(true);
        statusMessage.set(context.getString(R.string.lbl_init_data_connect_server));

        // With no slash in the name, lastIndexOf returns -1 and substring from 0 keeps the whole
        // name, so the list is saved as avai_dicts.json inside the storage folder.
        String baseUrl = "avai_dicts.json";
        int index = baseUrl.lastIndexOf("/");
        String fileName = baseUrl.substring(index + 1, baseUrl.length());
        String saveFilePath = storageDirPath + "/" + fileName;
        languagePackManager.download(context, "dictionaries/avai_dicts.json",
                saveFilePath, new FileDownloader.DownloadCallback() {
                    @Override
                    public void onSuccess(File file) {
                        Log.d("InitData", "Parsing language packs...");
                        parseLanguagePacks(file);
                        Log.d("InitData", "Parsing completed");
                    }

                    @Override
                    public void onError(Exception e) {
                        Log.d("InitData", "Cannot download required file!");
                        statusMessage.set(context.getString(R.string.msg_init_data_fetch_from_server_fail));
                        isLoading.set(false);
                        dictionaryMappingRepo.clearMappings();
                    }
                });
    }

    /**
     * Every listed pack is upserted. Each pack marked as selected by default starts its own
     * permission request and download. If an exception occurs, the remaining packs are skipped,
     * the fetch failure is shown and loading stops.
     */
    private void parseLanguagePacks(File file) {
        try {
            Gson gson = new Gson();
            // Gson returns null for empty content, which skips the loop without showing any
            // message.
            String jsonContent = TextHelper.readFile(context, file);
            AvailableLangPacks availableLangPacks = gson.fromJson(jsonContent, AvailableLangPacks.class);
            if (availableLangPacks != null) {
                for (LanguagePack langPack : availableLangPacks.getItems()) {
                    languagePackManager.upsertPack(langPack);
                    if (langPack.isSelectedDefault()) {
                        requestDownloadPermission(langPack);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            statusMessage.set(context.getString(R.string.msg_init_data_fetch_from_server_fail));
            isLoading.set(false);
        }
    }

    /**
     * Each default pack triggers its own permission request, and only that request's grant
     * callback starts the pack's download.
     */
    private void requestDownloadPermission(final LanguagePack languagePack) {
        PermissionHelper.requestPermissions((AppCompatActivity) context,
                new StringArrayListener() {
                    @Override
                    public void onWordsAdded(String[] words) {
                        startDownload(languagePack);
                    }

                    @Override
                    public void onWordsRemoved(String[] words) {

                    }
                }, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"});
    }

    private void startDownload(final LanguagePack languagePack) {
        try {
            // Packs without a file name are skipped silently. An exception here only clears the
            // loading flag and leaves statusMessage as it was.
            if (languagePack != null && languagePack.getFileName() != null) {
                fetchPack(languagePack);
            }
        } catch (Exception e) {
            e.printStackTrace();
            isLoading.set(false);
        }
    }

    private void fetchPack(final LanguagePack languagePack) {
        Log.d("InitData", "Downloading: " + languagePack.getFileName());
        downloadFile(languagePack);
    }

    private void downloadFile(final LanguagePack languagePack) {
        isLoading.set(true);
        // Progress jumps straight to 50 and is not updated by the download callbacks in this
        // class.
        progress.set(50);

        FileOperations fileOperations = new FileOperations(context);
        fileOperations.download(languagePack, new FileOperations.Callback() {
            @Override
            public void onSuccess(String filePath) {
                if (languagePack != null) {
                    // The pack is recorded as downloaded before the move is attempted, so it stays
                    // marked as downloaded even if the move fails.
                    languagePack.setStoredFilePath(filePath);
                    languagePack.setDownloaded(true);
                    languagePackManager.updatePack(languagePack);
                }

                //Move database into database folder in post processing
                moveDatabase(languagePack, filePath);
                // Loading is cleared as soon as moveDatabase returns.
                isLoading.set(false);
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onError() {
                statusMessage.set(context.getString(R.string.msg_init_data_download_fail));
                isLoading.set(false);
            }
        });
    }

    private void moveDatabase(final LanguagePack languagePack, final String filePath) {
        try {
            final File file = new File(filePath);
            if (!file.exists()) {
                Log.d("InitData", "File doesn't exist: " + filePath);
            } else {
                // The name for the move request is the text after the last slash, so
                // "/storage/langpack/en.db" gives "en.db".
                String baseUrl = filePath;
                int index = baseUrl.lastIndexOf("/");
                String fileName = baseUrl.substring(index + 1, baseUrl.length());
                FileMoveRequest req = new FileMoveRequest();
                req.setName(fileName);
                req.setPath(filePath);

                fileDownloader.moveFile(req, new FileOperations.Callback() {
                    @Override
                    public void onSuccess(String newFilePath) {
                        Log.d("InitData", "moved database successfully");
                        try {
                            // The mapping is saved with filePath. A false result or an exception
                            // takes the same route as a failed move, so the dialog stays open and
                            // shows the download-failure message.
                            if (!saveMapping(languagePack, filePath)) {
                                onError();
                            } else {
                                view.dismissDialog();
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            ErrorReporter.report(ex);
                            onError();
                        }
                    }

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onError() {
                        // A failed move sets the failure message but leaves isLoading unchanged.
                        Log.d("InitData", "cannot move database!");
                        statusMessage.set(context.getString(R.string.msg_init_data_download_fail));
                    }
                });
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Updates the first mapping found for the pack's code, or creates one if none exists, and
     * writes the code into both code and langType. Other mappings with that code are left alone.
     * Returns true only when the save or update finishes without an exception, and false for a
     * null pack.
     */
    private boolean saveMapping(LanguagePack languagePack, String filePath) {
        boolean success = false;
        if (languagePack != null) {
            try {
                List<DictionaryMapping> mappings = dictionaryMappingRepo.getMappingsByCode(
                        languagePack.getCode());
                if (mappings == null || mappings.size() == 0)
                {
                    DictionaryMapping newMapping = new DictionaryMapping();
                    newMapping.setFilePath(filePath);
                    newMapping.setCode(languagePack.getCode());
                    newMapping.setLangType(languagePack.getCode());
                    newMapping.setName(languagePack.getName());
                    dictionaryMappingRepo.saveMapping(newMapping);
                } else {
                    DictionaryMapping existingMapping = mappings.get(0);
                    existingMapping.setFilePath(filePath);
                    existingMapping.setCode(languagePack.getCode());
                    existingMapping.setLangType(languagePack.getCode());
                    existingMapping.setName(languagePack.getName());
                    dictionaryMappingRepo.updateMapping(existingMapping);
                }

                Log.d("InitData", "updated mapping info");
                success = true;
            } catch (Exception e) {
                e.printStackTrace();
                ErrorReporter.report(e);
            }
        }
        return success;
    }

    @Override
    public void onShown() {

    }

    @Override
    public void onHidden() {

    }

    public void onDestroy() {

    }
}

/*
 * Drives the language pack download screen. It loads packs from LanguagePackRepository into a
 * LanguagePackAdapter, which the screen obtains through getAdapter. requestDownload asks for
 * storage permissions, downloads the pack from S3 into a langpack folder on external storage and
 * records the stored file on the pack. It then moves the file through FileOperations and saves or
 * updates the pack's DictionaryMapping. Each stage reports to the adapter: downloading and
 * progress during the transfer, downloaded once the mapping is saved, and paused, cancelled or
 * failed on the matching transfer states and errors.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.amazonaws.ClientConfiguration;
import com.amazonaws.Protocol;
import com.amazonaws.auth.BasicAWSCredentials;
import com.amazonaws.mobile.client.AWSMobileClient;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.services.s3.AmazonS3Client;
import com.altemex.learningenglish.data.model.DictionaryMapping;
import com.altemex.learningenglish.data.model.LanguagePack;

import java.io.File;
import java.util.List;

public class LanguagePackDownloadPresenter implements LanguagePackDownloadContract.Presenter {

    private Context context;

    private LanguagePackAdapter adapter;
    private LanguagePackDownloadContract.View view;
    private List<LanguagePack> packs;
    private LanguagePackRepository packRepository;
    private DictionaryMappingRepository mappingRepository;
    private FileOperations fileTransferHelper;
    private AppConfigManager credentialsManager;

    /**
     * Absolute path of the langpack folder; stays null when no external directory is available.
     */
    private String languagePackDir;

    public LanguagePackDownloadPresenter(Context context, LanguagePackDownloadContract.View view){
        this.context = context;
        this.view = view;
        initDependencies();
        // loadPacks reads the packs again, clears the adapter's recorded rows and notifies it, so
        // the adapter must already exist.
        loadPacks();
    }

    private void initDependencies() {
        credentialsManager = AppConfigManager.getInstance(context);
        packRepository = LanguagePackRepository.getInstance();
        mappingRepository = DictionaryMappingRepository.getInstance();
        fileTransferHelper = new FileOperations(context);
        packs = packRepository.getAllPacks();
        adapter = new LanguagePackAdapter(context, packs);
        createStorageDirectory();
    }

    private void createStorageDirectory() {
        // From API level 29 the app-specific external files folder is used, and below it the
        // shared external storage root; in both cases /langpack is appended.
        File dir = Build.VERSION.SDK_INT >= 29 ? context.getExternalFilesDir(null) : Environment.getExternalStorageDirectory();
        if (dir != null) {
            languagePackDir = dir.getAbsolutePath() + "/langpack";
            File file = new File(languagePackDir);
            if (!file.exists()) {
                // A failed mkdirs is only logged, and later downloads still target this path.
                if (!file.mkdirs()) {
                    Log.e("GetLangPack", "failed to create file storage directory.");
                }
            }
        } else {
            Log.e("GetLangPack", "failed to create file storage directory, getExternalFilesDir"
                        + " is null.");
        }
    }

    /**
     * Replaces the adapter's list and clears its recorded rows before notifying, so every row
     * rebinds with a fresh view model.
     */
    public void loadPacks(){
        packs = packRepository.getAllPacks();
        adapter.setPacks(packs);
        adapter.notifyDataSetChanged();
    }


    private void moveDatabase(final LanguagePack pack, final String path){
        try {
            File file = new File(path);
            // A missing file is only logged, and this method gives the row no final status.
            if (!file.exists()){
                Log.d("GetLangPack", "File doesn't exist: " + path);
            } else {
                // The name is the text after the last slash, so /x/langpack/en.db gives en.db.
                String fileName = path.substring(path.lastIndexOf("/") + 1, path.length());

                FileMoveRequest moveRequest = new FileMoveRequest();
                moveRequest.setName(fileName);
                moveRequest.setPath(path);

                // updateMapping records the downloaded path, not the url this callback receives.
                fileTransferHelper.moveFile(moveRequest, new FileOperations.Callback() {
                    @Override
                    public void onSuccess(String url) {
                        Log.d("GetLangPack", "moved database successfully");
                        try {
                            // A mapping failure or exception goes to onError, so the row ends up
                            // paused rather than downloaded.
                            boolean success = updateMapping(pack, path);
                            if (!success){
                                onError();
                            } else {
                                adapter.markDownloaded(pack);
                            }
                        } catch (Exception ex){
                            ex.printStackTrace();
                            ErrorReporter.report(ex);
                            onError();
                        }
                    }

                    @Override
                    public void onError() {
                        Log.d("GetLangPack", "cannot move database!");
                        // A failed move leaves the row paused, which the adapter shows like a
                        // failure.
                        adapter.markPaused(pack);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }
        } catch (Exception ex){
            ex.printStackTrace();
            ErrorReporter.report(ex);
        }
    }

    /**
     * Returns false for a null pack or when the repository throws. Otherwise it saves a new
     * mapping when none exists for the pack's code, or rewrites only the first existing one; the
     * pack code fills both code and langType.
     */
    private boolean updateMapping(LanguagePack pack, String filePath){
        if (pack == null){
            return false;
        }
        try {
            List<DictionaryMapping> mappings =
                    mappingRepository.getMappingsByCode(pack.getCode());

            if (mappings == null || mappings.size() == 0){
                DictionaryMapping mapping = new DictionaryMapping();
                mapping.setFilePath(filePath);
                mapping.setCode(pack.getCode());
                mapping.setLangType(pack.getCode());
                mapping.setName(pack.getName());
                mappingRepository.saveMapping(mapping);
            } else {
                DictionaryMapping mapping = mappings.get(0);
                mapping.setFilePath(filePath);
                mapping.setCode(pack.getCode());
                mapping.setLangType(pack.getCode());
                mapping.setName(pack.getName());
                mappingRepository.updateMapping(mapping);
            }
            Log.d("GetLangPack", "updated mapping info");
            return true;
        } catch (Exception ex){
            ex.printStackTrace();
            return false;
        }
    }

    @Override
    public void onShown() {
    }

    @Override
    public void onHidden() {
    }

    public void onDestroy(){
    }

    public void onPause() {
    }

    /**
     * The context must be an AppCompatActivity. Storage read and write permissions are requested first,
     * and a denial does nothing.
     */
    public void requestDownload(final LanguagePack pack){
        PermissionHelper.requestPermissions((AppCompatActivity) context, new StringArrayListener() {
            @Override
            public void onWordsAdded(String[] permissions) {
                startDownload(pack);
            }

            @Override
            public void onWordsRemoved(String[] permissions) {

            }
        }, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"});
    }

    /**
     * A null pack or file name does nothing, and an exception while setting up the download marks
     * the row failed.
     */
    private void startDownload(LanguagePack pack){
        try {
            if (pack != null && pack.getFileName() != null){
                downloadPack(pack);
            }
        } catch (Exception ex){
            ex.printStackTrace();
            if (adapter != null){
                adapter.markFailed(pack);
            }
        }
    }

    private void downloadPack(final LanguagePack pack){
        Log.d("GetLangPack", "Downloading: " + pack.getFileName());
        if (adapter != null){
            adapter.markDownloading(pack);
        }

        final File file = new File(languagePackDir + "/" + pack.getFileName());
        BasicAWSCredentials credentials = new BasicAWSCredentials(credentialsManager.getConfig().getDefault().getCredentialId(),
                credentialsManager.getConfig().getDefault().getKeyId());
        ClientConfiguration clientConfiguration = new ClientConfiguration();
        // Up to 3 retries, 30-second connect and socket timeouts, and HTTPS.
        clientConfiguration.withMaxErrorRetry(3);
        clientConfiguration.withConnectionTimeout(30 * 1000);
        clientConfiguration.withSocketTimeout(30 * 1000);
        clientConfiguration.setProtocol(Protocol.HTTPS);
        AmazonS3Client s3Client = new AmazonS3Client(credentials, clientConfiguration);

        TransferUtility transferUtility = TransferUtility.builder()
                .context(context)
                .awsConfiguration(AWSMobileClient.getInstance().getConfiguration())
                .s3Client(s3Client)
                .build();
        // Set after build(), which sets the region and with it the region's endpoint.
        s3Client.setEndpoint(System.getProperty("app.s3.endpoint", s3Client.getEndpoint()));


        TransferObserver observer = transferUtility.download(
                "dictionaries/" + pack.getFileName(), file);
        observer.setTransferListener(new TransferListener() {

            @Override
            public void onStateChanged(int id, TransferState state) {
                // The stored path and downloaded flag are saved to the repository before the move,
                // and the row turns downloaded only after the mapping succeeds.
                if (TransferState.COMPLETED == state) {
                    Log.d("GetLangPack", "Downloaded: " + pack.getFileName());
                    if (pack == null) return;

                    pack.setStoredFilePath(file.getAbsolutePath());
                    pack.setDownloaded(true);
                    packRepository.updatePack(pack);
                    moveDatabase(pack, file.getAbsolutePath());
                } else if (TransferState.PAUSED == state){
                    if (adapter != null){
                        adapter.markCancelled(pack);
                    }
                } else if (TransferState.RESUMED_WAITING == state) {
                    if (adapter != null) {
                        adapter.markResumed(pack);
                    }
                } else if (TransferState.CANCELED == state) {
                    if (adapter != null) {
                        adapter.markFailed(pack);
                    }
                }
            }

            @Override
            public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
                // The percent is truncated, so 512 of 2048 bytes gives 25. With bytesTotal 0, 0/0
                // is NaN and casts to 0, while a positive byte count gives infinity and casts to
                // Integer.MAX_VALUE.
                float f = ((float)bytesCurrent/bytesTotal*100);
                int percent = (int) f;
                Log.d("GetLangPack", "Downloaded %: " + pack.getFileName() + ", " + percent + "%");
                if (adapter != null){
                    adapter.setProgress(pack, percent);
                }
            }

            @Override
            public void onError(int id, Exception ex) {
                Log.d("GetLangPack", "Error occurred: " + pack.getFileName() + "\n" + '\t'
                        + ex.getMessage());
                if (adapter != null){
                    adapter.markPaused(pack);
                }
            }
        });
    }

    public void cancelDownload(LanguagePack pack) {

    }

    /**
     * Only asks the view to redraw; the packs are not reloaded here.
     */
    public void refresh() {
        view.showDownloads();
    }

    public LanguagePackAdapter getAdapter() {
        return adapter;
    }
}

/*
 * Combines the local account interface and the remote user interface behind one object that holds
 * a local source and a remote source. Login state, token, language, image and upload-record calls
 * go to the local source. downloadImage and logout return the remote source's Observable as it
 * comes back. getInstance lazily builds a shared instance from the two implementations' own
 * singletons, and the public constructor lets callers supply other instances. The repository keeps
 * no state of its own beyond the two delegates.
 */
package unnamed;

import com.altemex.learningenglish.data.model.Image;
import com.altemex.learningenglish.data.model.LoginInfo;
import com.altemex.learningenglish.data.model.database.ImageDataBase;
import com.altemex.learningenglish.data.model.database.UploadImage;
import com.altemex.learningenglish.data.source.remote.request.DataRequest;
import com.altemex.learningenglish.data.source.remote.request.DownloadImageRequest;
import com.altemex.learningenglish.data.source.remote.request.LogoutRequest;
import com.altemex.learningenglish.data.source.remote.request.UploadImageRequest;
import com.altemex.learningenglish.data.source.remote.response.DownloadImageResponse;
import com.altemex.learningenglish.data.source.remote.response.LogoutResponse;
import com.altemex.learningenglish.data.source.remote.response.UploadImageResponse;

import java.util.List;

import rx.Observable;

public class AccountRepository implements AccountLocalSource, UserRemoteDataSource {

    /**
     * Shared instance, created by the first getInstance call; volatile makes the assigned
     * reference visible to other threads once it is written.
     */
    private static volatile AccountRepository instance = null;
    /**
     * Typed by interface, so the rest of the class depends only on AccountLocalSource even though
     * the constructor takes the concrete class.
     */
    private AccountLocalSource local;
    private UserRemoteDataSource remote;

    public AccountRepository(UserLocalDataSourceImpl localDataSource, UserRemoteDataSourceImpl remoteDataSource) {
        this.local = localDataSource;
        this.remote = remoteDataSource;
    }

    /**
     * Builds the instance when the field is still null; every later call returns that same object.
     */
    public static AccountRepository getInstance() {
        if (instance == null) {
            instance = new AccountRepository(
                    UserLocalDataSourceImpl.getInstance(), UserRemoteDataSourceImpl.getInstance());
        }
        return instance;
    }

    @Override
    public LoginInfo getLoginInfo() {
        return local.getLoginInfo();
    }

    @Override
    public String getToken() {
        return local.getToken();
    }

    @Override
    public void setToken(String token) {
        local.setToken(token);
    }

    @Override
    public String getUserId() {
        return local.getUserId();
    }

    @Override
    public List<UploadImage> getUploadImages(@UploadImage.StatusUpload String status) {
        return local.getUploadImages(status);
    }

    @Override
    public List<UploadImage> getUploadQueue(@UploadImage.StatusUpload String status) {
        return local.getUploadQueue(status);
    }

    /**
     * The path is handed on unchanged as the local source's file-path lookup key.
     */
    @Override
    public UploadImage getUploadImage(String path) {
        return local.getUploadImage(path);
    }

    @Override
    public boolean isLoggedIn() {
        return local.isLoggedIn();
    }

    @Override
    public void setLoggedIn(boolean isLoggedIn) {
        local.setLoggedIn(isLoggedIn);
    }

    @Override
    public List<Image> getImages() {
        return local.getImages();
    }

    @Override
    public List<Image> getImagesByPage(int page) {
        return local.getImagesByPage(page);
    }

    /**
     * Despite the parameter name here, the value is passed on as the local source's userImageId
     * key.
     */
    @Override
    public ImageDataBase getImageData(String path) {
        return local.getImageData(path);
    }

    /**
     * Hands back the remote Observable directly; this method adds no scheduling, mapping or error
     * handling.
     */
    @Override
    public Observable<DownloadImageResponse> downloadImage(DataRequest<DownloadImageRequest> request) {
        return remote.downloadImage(request);
    }

    public Observable<UploadImageResponse> uploadImage(DataRequest<UploadImageRequest> request) {
        return null;
    }

    @Override
    public Observable<LogoutResponse> logout(LogoutRequest logoutRequest) {
        return remote.logout(logoutRequest);
    }

    @Override
    public String getLanguage() {
        return local.getLanguage();
    }
}

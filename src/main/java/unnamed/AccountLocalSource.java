/*
 * Declares the local account operations: reading the user's id, login info, token and language,
 * setting the token and logged-in flag, and looking up stored images and upload records by page,
 * upload status, image id or file path. AccountRepository passes each of these calls to an
 * implementation of it.
 */
package unnamed;

import com.altemex.learningenglish.data.model.Image;
import com.altemex.learningenglish.data.model.LoginInfo;
import com.altemex.learningenglish.data.model.database.ImageDataBase;
import com.altemex.learningenglish.data.model.database.UploadImage;

import java.util.List;

public interface AccountLocalSource {
    String getUserId();
    LoginInfo getLoginInfo();
    String getToken();
    String getLanguage();
    void setToken(String token);
    boolean isLoggedIn();
    void setLoggedIn(boolean isLoggedIn);
    List<Image> getImages();
    List<Image> getImagesByPage(int page);
    List<UploadImage> getUploadImages(@UploadImage.StatusUpload String status);
    List<UploadImage> getUploadQueue(@UploadImage.StatusUpload String status);
    ImageDataBase getImageData(String userImageId);
    UploadImage getUploadImage(String filePath);
}

/*
 * Keeps the signed-in user's local state. String and flag values live in PreferenceHelper, and
 * upload and image rows are queried through ActiveAndroid. Login info is stored as JSON and
 * decoded with Gson on each read. Image rows are converted to Image models with ObjectConverter.
 */
package unnamed;

import android.text.TextUtils;

import com.activeandroid.query.Select;
import com.altemex.learningenglish.data.model.Image;
import com.altemex.learningenglish.data.model.LoginInfo;
import com.altemex.learningenglish.data.model.database.ImageDataBase;
import com.altemex.learningenglish.data.model.database.UploadImage;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class UserLocalDataSourceImpl extends BaseLanguageManager implements AccountLocalSource {

    /**
     * Created by the first getInstance call and reused afterwards.
     */
    public static UserLocalDataSourceImpl instance;

    public static UserLocalDataSourceImpl getInstance() {
        if (instance == null) {
            instance = new UserLocalDataSourceImpl();
        }
        return instance;
    }

    private PreferenceHelper preferences = PreferenceHelper.getInstance();
    private Gson jsonConverter = new Gson();

    public String getDefaultValue() {
        return null;
    }

    @Override
    public LoginInfo getLoginInfo() {
        // A missing or empty entry returns null. Otherwise the stored JSON is parsed with Gson,
        // which throws on malformed text.
        String loginInfo = preferences.getString("LOGIN_INFO", "");
        if (!TextUtils.isEmpty(loginInfo)) {
            return jsonConverter.fromJson(loginInfo, LoginInfo.class);
        } else {
            return null;
        }
    }

    @Override
    public String getToken() {
        return preferences.getString("LOGIN_USER_NAME", "");
    }

    @Override
    public void setToken(String token) {
        // The value is stored under "LANGUAGE", the same key that getUserId reads.
        preferences.putString("LANGUAGE", token);
    }

    @Override
    public String getUserId() {
        // Returns null when nothing has been stored under this key.
        return preferences.getString("LANGUAGE", null);
    }

    @Override
    public List<UploadImage> getUploadImages(@UploadImage.StatusUpload String status) {
        // Runs the same query as getUploadQueue.
        return new Select().from(UploadImage.class).where("status = ?", status).execute();
    }

    @Override
    public List<UploadImage> getUploadQueue(@UploadImage.StatusUpload String status) {
        // Selects every upload row with the given status.
        return new Select().from(UploadImage.class).where("status = ?", status).execute();
    }

    @Override
    public UploadImage getUploadImage(String name) {
        // Returns the first row with this image name, or null when none matches.
        return new Select().from(UploadImage.class).where("image_name = ?", name).executeSingle();
    }

    @Override
    public boolean isLoggedIn() {
        // The login flag is kept under "create_data_area" and reads false until setLoggedIn stores
        // a value.
        return preferences.getBoolean("create_data_area", false);
    }

    @Override
    public void setLoggedIn(boolean isLoggedIn) {
        preferences.putBoolean("create_data_area", isLoggedIn);
    }

    @Override
    public List<Image> getImages() {
        List<ImageDataBase> listImageDB = new Select().from(ImageDataBase.class).execute();
        List<Image> listImage = new ArrayList<>();
        // An empty table gives a new empty list, never null.
        if (listImageDB == null || listImageDB.size() == 0) {
            return listImage;
        }
        for (ImageDataBase imgDB : listImageDB) {
            Image img = ObjectConverter.convertObject(imgDB, Image.class);
            listImage.add(img);
        }
        return listImage;
    }

    @Override
    public List<Image> getImagesByPage(int size) {
        // Keeps rows whose image_status equals the argument and returns every match, converted the
        // same way as in getImages.
        List<ImageDataBase> listImageDB = new Select().from(ImageDataBase.class).where("image_status = ?", size).execute();
        List<Image> listImage = new ArrayList<>();
        if (listImageDB == null || listImageDB.size() == 0) {
            return listImage;
        }
        for (ImageDataBase imgDB : listImageDB) {
            Image img = ObjectConverter.convertObject(imgDB, Image.class);
            listImage.add(img);
        }
        return listImage;
    }

    @Override
    public ImageDataBase getImageData(String imageId) {
        ImageDataBase img = new Select().from(ImageDataBase.class).where("image_id = ?", imageId).executeSingle();
        return img;
    }

    @Override
    public String getLanguage() {
        // Falls back to "EN_EN" when no language type has been stored.
        return preferences.getString("LANGUAGE_TYPE", "EN_EN");
    }

}

/*
 * Builds paths for JPEG images kept in an image_resouce folder under the app's cache directory,
 * and creates that folder whenever a path is asked for.
 */
package unnamed;

import android.content.Context;

import java.io.File;

public class ImageCacheFiles {
    public static String getImageCacheDir(Context context){
        File file = context.getCacheDir();
        String cacheDir = file.getPath() + File.separator + "image_resouce";
        file = new File(cacheDir);
        if (!file.exists()) {
            file.mkdirs();
        }
        return cacheDir;
    }

    public static String getImageFilePath(Context context, String imageName){
        // For imageName "cat" this yields <cache>/image_resouce/cat.jpg. The file itself is not
        // created.
        return getImageCacheDir(context) + File.separator + imageName + ".jpg";
    }

    public static File getImageFile(Context context, String imageName){
        return new File(getImageFilePath(context, imageName));
    }
}

/*
 * Holds one language pack row's display state for data binding: a progress value that is -1 or 100
 * at creation and set from 0 up while a download runs, and the isDownloadRunning flag, both
 * changed by the mark methods the adapter calls. The row's open and delete actions go to the
 * hosting GetLangPackActivity.
 */
package unnamed;

import android.content.Context;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.altemex.learningenglish.data.model.LanguagePack;
import com.altemex.learningenglish.screen.getlangpack.GetLangPackActivity;

public class LanguagePackItemViewModel {
    public ObservableBoolean isDownloading;
    public ObservableBoolean isDownloadRunning;
    public ObservableField<Integer> progress;

    private Context context;
    private LanguagePack pack;
    private boolean isLastItem;

    public LanguagePackItemViewModel(Context context, LanguagePack pack, boolean lastItem, boolean hasMappings){
        this.context = context;
        this.pack = pack;
        isLastItem = lastItem;
        isDownloading = new ObservableBoolean(false);
        isDownloadRunning = new ObservableBoolean(false);
        // Starts at 100 only when the pack exists, has a stored file path and has mappings;
        // otherwise it starts at -1.
        progress = new ObservableField<>(pack == null || pack.getStoredFilePath() == null || !hasMappings ? -1 : 100);
    }

    public LanguagePack getPack() {
        return pack;
    }

    /**
     * Decodes the pack's Base64 icon data. The result is null without icon data, and BitmapFactory
     * also gives null for bytes it cannot decode.
     */
    public Bitmap getIconBitmap(){
        Bitmap bitmap = null;
        if (pack.getIconData() != null){
            byte[] iconData = Base64.decode(pack.getIconData(), Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(iconData, 0, iconData.length);
        }
        return bitmap;
    }

    /**
     * The context must be a GetLangPackActivity, both here and in deletePack.
     */
    public void openPack(){
        ((GetLangPackActivity)context).selectPack(pack);
    }

    public void deletePack(){
        ((GetLangPackActivity)context).removePack(pack);
    }

    public void markDownloading(){
        progress.set(0);
        isDownloading.set(false);
        isDownloadRunning.set(true);
    }

    public void markFailed(){
        progress.set(-1);
        isDownloadRunning.set(false);
    }

    public void setProgress(int percent){
        isDownloading.set(false);
        progress.set(percent);
    }

    public void markDownloaded() {
        progress.set(100);
        isDownloadRunning.set(false);
    }
}

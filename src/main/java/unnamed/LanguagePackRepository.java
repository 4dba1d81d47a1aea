/*
 * Serves callers as both a LanguagePackSource and a FileDownloader through one object. Each pack
 * method returns localSource's result unchanged, and download is a plain pass-through.
 */
package unnamed;

import android.content.Context;

import com.altemex.learningenglish.data.model.LanguagePack;

import java.util.List;

/**
 * Pack storage goes to localSource. Only download reaches remoteSource.
 */
public class LanguagePackRepository implements LanguagePackSource, FileDownloader {
  private LanguagePackSource localSource;
  private FileDownloader remoteSource;

  private static volatile LanguagePackRepository instance;

  public LanguagePackRepository(LanguagePackSource localSource, FileDownloader remoteSource) {
    this.localSource = localSource;
    this.remoteSource = remoteSource;
  }

  /**
   * The first call builds the instance from LanguagePackLocalSource and FileDownloaderImpl, and
   * later calls return it.
   */
  public static LanguagePackRepository getInstance() {
    if (instance == null) {
      instance = new LanguagePackRepository(
              LanguagePackLocalSource.getInstance(),
              FileDownloaderImpl.getInstance());
    }
    return instance;
  }

  @Override
  public LanguagePack getPack(long id) {
    return localSource.getPack(id);
  }

  @Override
  public List<LanguagePack> getAllPacks() {
    return localSource.getAllPacks();
  }

  @Override
  public LanguagePack savePack(LanguagePack languagePack) {
    return localSource.savePack(languagePack);
  }

  @Override
  public LanguagePack updatePack(LanguagePack languagePack) {
    return localSource.updatePack(languagePack);
  }

  @Override
  public LanguagePack upsertPack(LanguagePack languagePack) {
    return localSource.upsertPack(languagePack);
  }

  @Override
  public void download(Context context, String fileUrl, String identifier, DownloadCallback callback) {
    remoteSource.download(context, fileUrl, identifier, callback);
  }
}

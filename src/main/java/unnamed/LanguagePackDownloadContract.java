/*
 * Pairs a view that can show the download list with a ScreenVisibility presenter.
 */
package unnamed;

public interface LanguagePackDownloadContract {

    interface View {
        void showDownloads();
    }
    interface Presenter extends ScreenVisibility {
    }
}

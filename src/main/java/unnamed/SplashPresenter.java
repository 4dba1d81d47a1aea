package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

public class SplashPresenter implements LoadingContract.LoadingPresenterContract {
    private Context context;
    private LoadingContract.LoadingViewContract view;
    private boolean cacheReady = false;
    private LanguagePackRepository session;
    private DictionaryMappingRepository dictionaryRepository;
    private DictionaryRepository cache;

    public SplashPresenter(Context context, LoadingContract.LoadingViewContract contract){
        this.context = context;
        view = contract;
        initialize();
    }

    private void initialize(){
        session = LanguagePackRepository.getInstance();
        dictionaryRepository = DictionaryMappingRepository.getInstance();
        try{
            // A trial search shows whether the dictionary cache opens. Any exception clears the
            // mappings and leaves cacheReady false.
            cache = DictionaryRepository.getInstance();
            cache.searchWords(1,"");
            cacheReady = true;
        }catch (Exception e){
            dictionaryRepository.clearMappings();
        }
        // After one second, the main screen opens only if the cache opened and at least one
        // language pack exists; otherwise onboarding opens. A splash finished in the meantime
        // (the first run's language restart) opens nothing.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (context instanceof Activity && ((Activity) context).isFinishing()) return;
                if(cacheReady && session.getAllPacks() != null && session.getAllPacks().size() != 0){
                    view.showMain();
                }else{
                    view.showOnboarding();
                }
            }
        }, 1000);
    }

    @Override
    public void onShown() {
    }

    @Override
    public void onHidden() {
    }
}

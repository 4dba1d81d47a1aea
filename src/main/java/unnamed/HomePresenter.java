/*
 * Home screen presenter whose only action forwards onNextClicked to the view's showNextScreen. It
 * also holds the context, the pager adapter and the AccountRepository instance, and its visibility
 * callbacks do nothing.
 */
package unnamed;

import android.content.Context;

public class HomePresenter implements HomeContract.HomeContractPresenter {
    private Context context;
    private AccountRepository appSettings;
    private HomeContract.HomeContractView view;
    private MainPagerAdapter adapter;

    public HomePresenter(Context context, HomeContract.HomeContractView view, MainPagerAdapter adapter) {
        this.context = context;
        this.view = view;
        this.adapter = adapter;
        appSettings = AccountRepository.getInstance();
    }

    @Override
    public void onShown() {

    }

    @Override
    public void onHidden() {

    }

    public void onNextClicked() {
        this.view.showNextScreen();
    }
}

/*
 * Stores its context and view and does nothing when the screen is shown or hidden.
 */
package unnamed;

import android.content.Context;

public class PlaceholderPresenter implements EmptyContract.EmptyPresenterContract {
    private Context context;
    private EmptyContract.EmptyViewContract view;

    public PlaceholderPresenter(Context context, EmptyContract.EmptyViewContract contract){
        this.context = context;
        view = contract;
    }

    @Override
    public void onShown() {
    }

    @Override
    public void onHidden() {
    }
}

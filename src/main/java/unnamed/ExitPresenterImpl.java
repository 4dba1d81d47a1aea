/*
 * Small presenter for the exit screen whose only behaviour is passing a close click to the view;
 * init and the visibility callbacks are empty.
 */
package unnamed;

import android.content.Context;

public class ExitPresenterImpl implements ExitContract.ExitPresenter {
    private ExitContract.ExitView view;
    private Context context;

    public ExitPresenterImpl(Context context, ExitContract.ExitView bubbleView) {
        this.context = context;
        this.view = bubbleView;
        init();
    }

    private void init() {

    }

    @Override
    public void onShown() {

    }

    @Override
    public void onHidden() {

    }

    public void onCloseClicked() {
        view.onClose();
    }

}

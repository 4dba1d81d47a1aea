/*
 * Presenter for the bubble settings screen. On construction it sets the view's switch from the
 * dictionary activity's readiness and fills a guideline list that is shown through
 * GuidelineAdapter. Toggling the switch passes the value to the dictionary activity and stores it
 * under the "enable_screen_bubble" preference. A close click is handed back to the view.
 */
package unnamed;

import android.content.Context;

import com.altemex.learningenglish.data.model.BubbleGuideline;
import com.altemex.learningenglish.screen.maindictionary.MSMainDictionaryActivity;

import java.util.ArrayList;
import java.util.List;

public class BubbleSettingsPresenter implements BubbleContract.BubblePresenter {

    private BubbleContract.BubbleView view;
    private Context context;
    private GuidelineAdapter adapter;
    private List<BubbleGuideline> guidelines;

    public BubbleSettingsPresenter(Context context, BubbleContract.BubbleView bubbleView) {
        this.context = context;
        this.view = bubbleView;
        // loadData calls the view, so view must be assigned before this line.
        loadData();
    }

    private void loadData() {
        view.setBubbleEnabled( MSMainDictionaryActivity.getInstance().isReady());
        guidelines = new ArrayList<>();
        // The adapter and the presenter share this one list instance, so entries added to it
        // afterwards show up through the adapter.
        adapter = new GuidelineAdapter(context, guidelines);

        addDemoGuidelines();
    }

    @Override
    public void onShown() {

    }

    @Override
    public void onHidden() {

    }

    /**
     * Writes the same value to the activity's loading flag and to the stored preference; neither
     * is read back here.
     */
    public void onBubbleToggled(boolean enabled) {
        MSMainDictionaryActivity.getInstance().setLoading(enabled);
        PreferenceHelper.getInstance().putBoolean("enable_screen_bubble", enabled);
    }

    public void onCloseClicked() {
        view.onClose();
    }

    public GuidelineAdapter getAdapter() {
        return adapter;
    }

    private void addDemoGuidelines() {
        BubbleGuideline guideline1 = new BubbleGuideline();

        guideline1.setTitle("demo recent");

        BubbleGuideline guideline2 = new BubbleGuideline();

        guideline2.setTitle("demo recent");

        BubbleGuideline guideline3 = new BubbleGuideline();

        guideline3.setTitle("demo recent");

        BubbleGuideline guideline4 = new BubbleGuideline();

        guideline4.setTitle("demo recent");

        guidelines.add(guideline1);
        guidelines.add(guideline2);
        guidelines.add(guideline3);
        guidelines.add(guideline4);

        // Hands the same list to the adapter again, then notifyDataSetChanged redraws the four
        // entries.
        adapter.setGuidelines(guidelines);
        adapter.notifyDataSetChanged();
    }
}

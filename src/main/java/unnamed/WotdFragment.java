/*
 * Hosts the word-of-the-day list. initData creates the presenter, which loads the first page,
 * binds it, configures the recycler view and registers a receiver that reloads on
 * "notify_wotd_changed". Tapping a word opens the detail activity with the word as JSON. When that
 * activity returns, bookmark and status flags are refreshed, and onDestroyView unregisters the
 * receiver.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v7.widget.DefaultItemAnimator;
import android.view.View;

import com.altemex.learningenglish.R;
import com.altemex.learningenglish.data.model.WordOfTheDay;
import com.altemex.learningenglish.screen.wotddetail.WOTDDetailActivity;

public class WotdFragment extends ModelFragment<WordOfTheDayFragmentBinding, WotdListPresenter> implements WotdContract.View2 {

    /**
     * Stays null until initData runs, so onDestroyView skips unregistering if the view is
     * destroyed earlier.
     */
    private BroadcastReceiver wotdReceiver = null;

    public static WotdFragment newInstance() {
        return new WotdFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_word_of_the_day;
    }

    @Override
    protected void initViews() {
    }

    @Override
    public void setupViews() {
    }

    @Override
    protected void initData() {
        // Building the presenter loads the first page at once, so the binding must exist before
        // this line.
        presenter = new WotdListPresenter(getContext(), this);
        binding.setViewModel(presenter);

        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setNestedScrollingEnabled(false);

        // Registered here and unregistered in onDestroyView(), and both calls must use this same receiver
        // instance.
        wotdReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction().equals("notify_wotd_changed")) {
                    presenter.reload();
                }
            }
        };

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("notify_wotd_changed");
        getContext().registerReceiver(wotdReceiver, intentFilter);
    }

    @Override
    public void setLoading(boolean show) {

    }

    @Override
    public void showWord(WordOfTheDay word, int position) {
        if (word != null) {
            Intent intent = new Intent(getContext(), WOTDDetailActivity.class);
            // The word travels as a JSON string under "item_list", so the receiving screen must
            // deserialize it from that key.
            intent.putExtra("item_list", GsonUtils.toJson(word));
            // Request code 101 must match the check in onActivityResult, which refreshes
            // bookmarks and status when the detail screen returns.
            startActivityForResult(intent, 101);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is ignored, so the refresh runs whether the detail screen finished normally
        // or was cancelled.
        if (requestCode == 101) {
            presenter.refreshBookmarks();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Exceptions are caught because unregisterReceiver throws for a receiver that is not
        // registered.
        try {
            if (wotdReceiver != null) {
                getContext().unregisterReceiver(wotdReceiver);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Can be called before initData; it does nothing while presenter is null.
     */
    public void filterWords(String searchText) {
        if (presenter != null) {
            presenter.onSearch(searchText);
        }
    }

    /**
     * Returns the binding root, so calling this before the layout is inflated fails.
     */
    @Override
    public View getView() {
        return binding.getRoot();
    }
}

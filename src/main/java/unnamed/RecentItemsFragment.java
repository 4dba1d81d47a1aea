/*
 * Shows the dashboard's two short lists, recent messages and recent words, through a
 * RecentItemsPresenter bound as the view model. Two broadcast receivers registered on the activity
 * reload either list when its change action arrives, and they are unregistered when the view is
 * destroyed. Item clicks open detail screens with request codes 101 and 102. A successful return
 * refreshes message status or word bookmarks.
 */
package unnamed;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v7.widget.DefaultItemAnimator;
import android.view.View;

import com.altemex.learningenglish.R;
import com.altemex.learningenglish.data.model.Message;

import com.altemex.learningenglish.data.model.RecentWord;
import com.altemex.learningenglish.screen.dictionarydetail.DictionaryDetailActivity;
import com.altemex.learningenglish.screen.messagedetail.MessageDetailActivity;

public class RecentItemsFragment extends ModelFragment<DashboardBinding, RecentItemsPresenter> implements RecentWordContract.RecentWordView {

    private BroadcastReceiver newMessageReceiver = null;

    private BroadcastReceiver recentWordReceiver = null;

    public static RecentItemsFragment newInstance() {
        RecentItemsFragment fragment = new RecentItemsFragment();
        return fragment;
    }

    @Override
    protected void initData() {
        presenter = new RecentItemsPresenter(getActivity(), this);
        binding.setViewModel(presenter);

        binding.scrollView.setSmoothScrollingEnabled(true);
        // Both lists sit inside a scroll view, so nested scrolling is turned off and the outer
        // view scrolls them together.
        binding.firstList.setItemAnimator(new DefaultItemAnimator());
        binding.firstList.setHasFixedSize(true);
        binding.firstList.setNestedScrollingEnabled(false);

        binding.secondList.setItemAnimator(new DefaultItemAnimator());
        binding.secondList.setHasFixedSize(true);
        binding.secondList.setNestedScrollingEnabled(false);

        // Each receiver checks its action again, though its filter admits only that one action.
        newMessageReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if ("notify_new_message_changed".equals(intent.getAction())) {
                    // Reloads the five most recent messages and the count shown in the title.
                    presenter.reloadMessages();
                }
            }
        };

        recentWordReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if ("notify_recent_word_changed".equals(intent.getAction())) {
                    presenter.reloadRecentWords();
                }
            }
        };

        IntentFilter newMessageFilter = new IntentFilter();
        newMessageFilter.addAction("notify_new_message_changed");

        IntentFilter recentWordFilter = new IntentFilter();
        recentWordFilter.addAction("notify_recent_word_changed");

        // They are registered on the activity, not the fragment, so they must be unregistered in
        // onDestroyView or they outlive the view.
        getActivity().registerReceiver(newMessageReceiver, newMessageFilter);
        getActivity().registerReceiver(recentWordReceiver, recentWordFilter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dashboard;
    }

    @Override
    protected void initViews() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 102 is the recent word detail and 101 the message detail; nothing is refreshed when a
        // screen returns without RESULT_OK.
        if (requestCode == 102 && resultCode == Activity.RESULT_OK) {
            presenter.refreshRecentWordBookmarks();

        } else if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            presenter.refreshMessageStatus();
        }
    }

    @Override
    public void setupViews() {

    }

    @Override
    public void setLoading(boolean loading) {

    }

    /**
     * Returns the binding root. The presenter uses this view as the Snackbar anchor. This also
     * answers the Fragment's own getView(), which the pager asks before the view exists.
     */
    @Override
    public View getView() {
        return binding != null ? binding.getRoot() : null;

    }

    @Override
    public void showMessage(Message message) {
        Intent intent = new Intent(getActivity(), MessageDetailActivity.class);
        // The message travels as JSON under "item_list".
        intent.putExtra("item_list", GsonUtils.toJson(message));
        startActivityForResult(intent, 101);
    }

    @Override
    public void showRecentWord(RecentWord recentWord) {
        Intent intent = new Intent(getActivity(), DictionaryDetailActivity.class);
        // Only the word's Dictionary is serialized, under the same "item_list" key a list launch
        // uses, with form_type added beside it.
        intent.putExtra("item_list", GsonUtils.toJson(recentWord.getDictionary()));
        intent.putExtra("form_type", "recent_word");
        startActivityForResult(intent, 102);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Each receiver is unregistered in its own try block, so a failure on one, such as it not
        // being registered, still lets the other be removed.
        try {
            if (recentWordReceiver != null) {
                getActivity().unregisterReceiver(recentWordReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (newMessageReceiver != null) {
                getActivity().unregisterReceiver(newMessageReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

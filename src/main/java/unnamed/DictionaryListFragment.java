/*
 * Hosts the dictionary list screen: it builds the presenter, binds it as the view model and wires
 * the RecyclerView to paged loading. Scroll events report the first visible row to the presenter
 * and ask for the next page using the host activity's search text. The presenter calls back to
 * scroll. Row clicks open a detail screen, and its return triggers a bookmark refresh.
 */
package unnamed;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.altemex.learningenglish.R;
import com.altemex.learningenglish.data.model.Dictionary;
import com.altemex.learningenglish.screen.dictionarydetail.DictionaryDetailActivity;
import com.altemex.learningenglish.screen.maindictionary.MSMainDictionaryActivity;

public class DictionaryListFragment extends ModelFragment<DictionaryLookupBinding, DictionaryListPresenterImpl> implements DictionaryListContract.DictionaryListView {

    public static DictionaryListFragment newInstance() {
        DictionaryListFragment fragment = new DictionaryListFragment();
        return fragment;
    }

    @Override
    protected void initData() {
        // The presenter must exist before it is bound, and its constructor already starts the
        // first unfiltered fetch.
        presenter = new DictionaryListPresenterImpl(getActivity(), this);
        binding.setViewModel(presenter);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        binding.resultsList.setLayoutManager(layoutManager);
        binding.resultsList.setItemAnimator(new DefaultItemAnimator());
        binding.resultsList.setHasFixedSize(true);
        binding.resultsList.addOnScrollListener(new EndlessScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                try {
                    super.onScrolled(rv, dx, dy);
                    // The first visible row drives the presenter's initial-letter display; any
                    // failure here is printed and scrolling carries on.
                    int last = ((LinearLayoutManager)binding.resultsList.getLayoutManager()).findFirstVisibleItemPosition();
                    presenter.onItemVisible(last);

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onLoadMore() {
                // Assumes the host activity is MSMainDictionaryActivity, from which the current
                // search text is read for the next page.
                presenter.loadMore(((MSMainDictionaryActivity)getActivity()).getSearchText());
            }
        });

        binding.progressBar.setIndeterminate(true);
        // Tints the spinner white, with SRC_IN keeping only the drawable's shape.
        binding.progressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(getActivity(), R.color.colorWhite), PorterDuff.Mode.SRC_IN);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dictionary_lookup;
    }

    @Override
    protected void initViews() {

    }

    @Override
    public void setupViews() {

    }

    @Override
    public void setLoading(boolean loading) {

    }

    @Override
    public void onDictionaryClick(Dictionary dictionary, int position) {
        if (dictionary != null) {
            Intent intent = new Intent(getActivity(), DictionaryDetailActivity.class);
            // The detail screen receives the entry as JSON under "item_list"; request code 101 is
            // matched in onActivityResult.
            intent.putExtra("item_list", GsonUtils.toJson(dictionary));
            startActivityForResult(intent, 101);
        }
    }

    @Override
    public void scrollToLoadedPosition(final int startFrom) {
        ((AppCompatActivity) getActivity()).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                int index = ((LinearLayoutManager)binding.resultsList.getLayoutManager()).findLastVisibleItemPosition();

                binding.resultsList.scrollToPosition(index + 1);
            }
        });
    }

    @Override
    public void scrollToTop() {
        binding.resultsList.scrollToPosition(0);

    }

    public void searchDictionaries(String searchText) {
        // Does nothing until initData has created the presenter.
        if(presenter != null) {
            presenter.search(searchText);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Bookmarks may have changed in the detail screen, so the flags are re-read whatever the
        // result code.
        if(requestCode == 101)
        {
            presenter.saveBookmarks();
        }
    }
}

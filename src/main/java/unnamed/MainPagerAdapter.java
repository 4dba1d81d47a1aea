/*
 * Supplies a ViewPager with a list of ModelFragments and their titles, and also listens to its
 * page changes. Selecting a page asks the host MSMainActivity to reload its data and start
 * services, and puts the selected fragment into its loading state. It then hides the activity's
 * search and sort panels and refreshes its content. Every scroll-state change runs setupViews
 * again on the last selected fragment.
 */
package unnamed;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.altemex.learningenglish.screen.main.MSMainActivity;

import java.util.List;

public class MainPagerAdapter extends FragmentPagerAdapter implements ViewPager.OnPageChangeListener {

    /**
     * This must be an MSMainActivity, because the page callbacks cast it to one.
     */
    private final Context context;
    private List<ModelFragment> fragments;
    private List<String> titles;
    private int currentPosition;

    public MainPagerAdapter(Context context, FragmentManager fragmentManager, List<ModelFragment> fragments, List<String> titles) {
        super(fragmentManager);
        this.context = context;
        this.fragments = fragments;
        this.titles = titles;
    }

    /**
     * Replaces both lists without notifying the pager, so callers must call notifyDataSetChanged
     * themselves.
     */
    public void setData(List<ModelFragment> fragments, List<String> titles) {
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return this.fragments.get(position);
    }

    @Override
    public int getCount() {
        return this.fragments != null ? this.fragments.size() : 0;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return this.titles != null ? this.titles.get(position) : null;
    }

    public void selectFragment(int position) {
        ModelFragment selectedFragment = this.fragments.get(position);
        selectedFragment.setLoading(true);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // currentPosition starts at 0, so before any page is selected this sets up the first
        // fragment. The call repeats for each state change: dragging, settling and idle.
        this.fragments.get(this.currentPosition).setupViews();
    }

    @Override
    public void onPageSelected(int position) {
        this.currentPosition = position;
        ((MSMainActivity)this.context).reloadData();
        ((MSMainActivity)this.context).initServices();

        selectFragment(position);

        ((MSMainActivity) this.context).runOnUiThread(new RefreshMainTask());
    }


    class RefreshMainTask implements Runnable {
        @Override
        public void run() {
            ((MSMainActivity)context).hideSearchPanel();
            ((MSMainActivity)context).hideSortPanel();
            ((MSMainActivity)context).refreshContent();
        }
    }
}

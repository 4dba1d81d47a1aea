/*
 * Pages through a list of words in a loop. Two extra pages wrap around: the first shows the last
 * word and the last shows the first. Each page inflates its own binding with a new item view
 * model.
 */
package unnamed;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.altemex.learningenglish.data.model.WordOfTheDay;

import java.util.List;

public class WordOfTheDayPagerAdapter extends PagerAdapter {
    private final Context context;
    private List<WordOfTheDay> wotdList;

    public WordOfTheDayPagerAdapter(Context context, List<WordOfTheDay> wotdList) {
        this.context = context;
        this.wotdList = wotdList;
    }

    public void setWotdList(List<WordOfTheDay> wotdList) {
        // Only swaps the reference. The pager shows the new list after notifyDataSetChanged.
        this.wotdList = wotdList;
    }

    public List<WordOfTheDay> getWotdList() {
        return wotdList;
    }

    public WordOfTheDay getLastWotd(){
        WordOfTheDay lastWotd = null;
        if(wotdList != null && wotdList.size() > 0){
            lastWotd = wotdList.get(wotdList.size() - 1);
        }
        return  lastWotd;
    }

    @Override
    public int getCount() {
        // Two more than the list size, so 3 words give the pager 5 pages.
        return wotdList != null ? wotdList.size() + 2 : 0;
    }

    public int getRealCount() {
        return wotdList != null ? wotdList.size() : 0;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        int realPosition = getRealPosition(position);
        WordOfTheDay wotd = wotdList.get(realPosition);
        LayoutInflater inflater = LayoutInflater.from(this.context);
        WordOfTheDayContentBinding binding = WordOfTheDayContentBinding.inflate(inflater, container, false);
        WordOfTheDayItemViewModel viewModel = new WordOfTheDayItemViewModel(this.context, wotd);
        binding.setViewModel(viewModel);
        // The tag is the pager position, not the index in the list.
        binding.getRoot().setTag(position);
        container.addView(binding.getRoot());
        return binding.getRoot();
    }

    // The first and last pages are extra copies of the last and first items.
    private int getRealPosition(int position) {
        // With 3 words, pager positions 0 to 4 map to list indexes 2, 0, 1, 2, 0.
        if (position == 0) {
            position = getRealCount() - 1;
        } else if (position == getRealCount() + 1) {
            position = 0;
        } else {
            position = position - 1;
        }
        return position;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page's root view, so the page object and its view are the
        // same.
        return view.equals(object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        position = getRealPosition(position);
        return wotdList != null ? wotdList.get(position).getName() : null;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}

/*
 * Feeds a ViewPager one DictionaryItemPresenter page per dictionary, plus two extra pages so the
 * list wraps around: position 0 repeats the last dictionary and the final position repeats the
 * first. instantiateItem inflates a new binding and presenter for every position it is asked for.
 * It tags the root with the pager position and returns the root itself, which isViewFromObject
 * then matches by equality.
 */
package unnamed;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.altemex.learningenglish.data.model.Dictionary;

import java.util.List;

public class DictionaryPagerAdapter extends PagerAdapter {

    private List<Dictionary> dictionaries;
    private final Context context;

    public DictionaryPagerAdapter(Context context, List<Dictionary> dictionaries){
        this.context = context;
        this.dictionaries = dictionaries;
    }


    /**
     * Replaces the list only; the pager picks up the new count after notifyDataSetChanged is
     * called.
     */
    public void setDictionaries(List<Dictionary> dictionaries) {
        this.dictionaries = dictionaries;
    }

    public List<Dictionary> getDictionaries() {
        return dictionaries;
    }

    /**
     * Returns null for a null or empty list.
     */
    public Dictionary getLastDictionary(){
        if (dictionaries != null && dictionaries.size() > 0){
            return dictionaries.get(dictionaries.size() - 1);
        }
        return null;
    }

    @Override
    public int getCount() {
        // Example: three dictionaries give five positions, while an empty or null list gives none.
        return dictionaries != null && !dictionaries.isEmpty() ? dictionaries.size() + 2 : 0;
    }

    public int getDictionaryCount(){
        return dictionaries != null ? dictionaries.size() : 0;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        int realIndex = mapPosition(position);
        Dictionary dictionary = dictionaries.get(realIndex);
        ViewDictionaryContentBinding binding = ViewDictionaryContentBinding.inflate(LayoutInflater.from(context), container, false);

        DictionaryItemPresenter presenter = new DictionaryItemPresenter(context, dictionary, binding);
        binding.setViewModel(presenter);
        binding.getRoot().setTag(position);
        container.addView(binding.getRoot());
        return binding.getRoot();
    }

    /**
     * Map position received from the ViewPager to real index of dictionaries list.
     * @param position the position received from the ViewPager.
     * @return the real index of the dictionaries list.
     */
    private int mapPosition(int position){
        // Example with three dictionaries: positions 0, 1, 2, 3 and 4 map to indexes 2, 0, 1, 2
        // and 0.
        if (position == 0){
            return getDictionaryCount() - 1;
        } else if (position == getDictionaryCount() + 1){
            return 0;
        }
        return position - 1;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view.equals(o);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        int realIndex = mapPosition(position);
        return dictionaries != null ? dictionaries.get(realIndex).getName() : null;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}

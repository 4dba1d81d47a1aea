/*
 * Shows dictionary entries in a swipeable pager that wraps around at both ends, records each
 * viewed entry as a recent word, and tells the caller whether any bookmark changed. initView
 * builds the adapter and presenter, then setupPager wires paging, loads the entry passed as JSON
 * under "item_list" and registers a broadcast receiver for bookmark changes. The presenter adds
 * pages through showDictionaries and jumps to a given entry through showDictionary. onBackPressed
 * turns the bookmark flag into the "action_type" extra, and onDestroy unregisters whichever
 * receiver was registered.
 */
package com.altemex.learningenglish.screen.dictionarydetail;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.altemex.learningenglish.R;
import com.altemex.learningenglish.data.model.Dictionary;

import java.util.List;

import unnamed.BaseBindingActivity;
import unnamed.DictionaryContract;
import unnamed.DictionaryDetailBinding;
import unnamed.DictionaryListPresenter;
import unnamed.DictionaryPagerAdapter;
import unnamed.EndlessRecyclerScrollListener;
import unnamed.GsonUtils;
import unnamed.PermissionHelper;
import unnamed.ScreenshotSharer;
import unnamed.StringArrayListener;

public class DictionaryDetailActivity extends BaseBindingActivity<DictionaryDetailBinding, DictionaryListPresenter> implements DictionaryContract.DictionaryView {

    private DictionaryPagerAdapter pagerAdapter;

    /**
     * Only one of the two receivers is ever created: this one when the screen was not opened from
     * a recent word, the other one when it was.
     */
    private BroadcastReceiver dictionaryReceiver = null;
    private BroadcastReceiver recentReceiver = null;
    /**
     * Set by either receiver and read only in onBackPressed.
     */
    private boolean bookmarkChanged = false;
    private boolean fromRecentWord = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dictionary_detail;
    }

    @Override
    protected void initView() {

        // Starts with no list; showDictionaries later either sets the first list or appends to it.
        pagerAdapter=new DictionaryPagerAdapter(this,null);
        presenter = new DictionaryListPresenter(this,this);
        binding.setViewModel(presenter);
        setupPager();
    }

    private void setupPager(){
        binding.viewPager.setAdapter(pagerAdapter);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // Page to jump to once scrolling settles, or -1 when no jump is pending.
            private int pendingPosition = -1;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The first and last pages wrap around to the other end
                if (position == 0) {
                    // Pager positions are shifted by one against the list, with an extra page at
                    // each end. With 3 entries the pages run 0 to 4: selecting page 0 queues a
                    // jump to 3 (the last entry) and selecting page 4 queues a jump to 1 (the
                    // first).
                    pendingPosition = pagerAdapter.getDictionaryCount();
                } else if (position == pagerAdapter.getDictionaryCount() + 1) {
                    pendingPosition = 1;
                }

                // Page p shows list item p-1, so the end pages (0 and count+1) fall outside the
                // list and are not saved as recent words.
                if ((position - 1 > -1) && (position - 1 < pagerAdapter.getDictionaries().size())) {
                    presenter.saveRecentWord(pagerAdapter.getDictionaries().get(position-1));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Jumping only when the scroll is idle, and without animation, avoids interrupting
                // the swipe that reached the end page.
                if ((state == ViewPager.SCROLL_STATE_IDLE) && (pendingPosition >= 0)) {
                    binding.viewPager.setCurrentItem(pendingPosition, false);
                    pendingPosition = -1;
                }
            }
        });
        // Start our ViewPager at position = 1
        binding.viewPager.setCurrentItem(1, false);

        // Setup the TabLayout with the ViewPager
        binding.tabLayout.setUpWithViewPager(binding.viewPager);

        binding.tabLayout.addListener(new EndlessRecyclerScrollListener() {
            @Override
            public void onLoadMore() {
                // Asks the presenter for the pages that follow the last entry currently in the
                // adapter.
                presenter.refreshDictionaryPage(pagerAdapter.getLastDictionary());
            }
        });

        binding.autoCompleteText.setDropDownAnchor(R.id.spacer);

        //Load dictionary
        Bundle bundle=getIntent().getExtras();
        if(bundle!=null){
            if(bundle.containsKey("item_list")){
                // Unlike the picker screen, "item_list" holds a single Dictionary here, not a
                // list.
                Dictionary dictionary=GsonUtils.fromJson(bundle.getString("item_list"), Dictionary.class);
                presenter.loadDictionaryPage(dictionary);
            }

            if(bundle.containsKey("form_type")){
                // Throws if "form_type" is present but mapped to null, because equals is called on
                // the value.
                fromRecentWord=bundle.getString("form_type").equals("recent_word");
            }
        }

        // The presenter is told whether the screen was opened from a recent word before any page
        // is selected.
        presenter.setIgnoreNextSave(fromRecentWord);

        IntentFilter filter = new IntentFilter();
        filter.addAction("notify_dictionary_bookmark_changed");
        if(!fromRecentWord) {
            dictionaryReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    String action = intent.getAction();
                    if (action.equals("notify_dictionary_bookmark_changed")) {
                        bookmarkChanged = true;
                    }
                }
            };


            // Both branches listen for the same action and set the same flag; they differ only in
            // which field holds the receiver, which onDestroy relies on.
            registerReceiver(dictionaryReceiver, filter);
        }else{
            recentReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    String action = intent.getAction();
                    if (action.equals("notify_dictionary_bookmark_changed")) {
                        bookmarkChanged = true;
                    }
                }
            };
            registerReceiver(recentReceiver, filter);
        }
    }

    public void search(String text){
        presenter.search(text);
    }

    @Override
    public void showDictionary(Dictionary dictionary) {
        if(dictionary!=null){
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    boolean isFound=false;
                    int index=0;
                    for(int i=0;i<pagerAdapter.getDictionaryCount();i++){
                        Dictionary d = pagerAdapter.getDictionaries().get(i);
                        if(d.getDictId().equals(dictionary.getDictId())){
                            isFound=true;
                            index=i;
                            break;
                        }
                    }
                    if(isFound) {
                        binding.viewPager.setCurrentItem(index+1, true);
                    }
                }
            });

        }

    }

    @Override
    public void showDictionaries(List<Dictionary> dictionaries) {
        // Appends when the adapter already has a list and uses the given list as its own when it
        // has none. notifyDataSetChanged then refreshes the pages, end pages included.
        if(pagerAdapter!=null && pagerAdapter.getDictionaries()!=null){
                for(Dictionary dictionary:dictionaries){
                    pagerAdapter.getDictionaries().add(dictionary);
                }
        }else if(pagerAdapter!=null && pagerAdapter.getDictionaries()==null){
            pagerAdapter.setDictionaries(dictionaries);
        }

        pagerAdapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        Intent intent=new Intent();

        if(bookmarkChanged){
            // The extra is added only when a bookmark changed; otherwise the caller gets RESULT_OK
            // with no extra.
            intent.putExtra("action_type", true);
        }
        setResult(Activity.RESULT_OK,intent);
        finish();
    }

    @Override
    public void goBack(){
        onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each unregister sits in its own try block so that a failure on one receiver still lets
        // the other be unregistered.
        try{
            if(dictionaryReceiver !=null) {
                unregisterReceiver(dictionaryReceiver);
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }

        try{
            if(recentReceiver !=null) {
                unregisterReceiver(recentReceiver);
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    public void exportWithPermission(){
        // Both storage permissions are requested together. The callback checks both again before
        // capturing, so a partial grant shares nothing.
        PermissionHelper.requestPermissions(DictionaryDetailActivity.this, new StringArrayListener() {
            @Override
            public void onWordsAdded(String[] words) {
                if((PermissionHelper.hasPermission(DictionaryDetailActivity.this,Manifest.permission.READ_EXTERNAL_STORAGE)) &&
                        (PermissionHelper.hasPermission(DictionaryDetailActivity.this,Manifest.permission.WRITE_EXTERNAL_STORAGE))) {
                    ScreenshotSharer.getInstance().captureAndShare(DictionaryDetailActivity.this);
                }
            }

            @Override
            public void onWordsRemoved(String[] words) {

            }
        }, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
    }
}

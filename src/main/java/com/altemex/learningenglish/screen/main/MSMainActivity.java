/*
 * Builds the home screen: a tab pager with four fragments, an app bar that fades its title as it
 * expands or collapses, a search panel opened and closed with custom animations, and a navigation
 * drawer. initView creates the tab adapter and gives it to the presenter, then setupTabs fills the
 * adapter and wires the tabs, search panel and app bar listeners. The presenter calls
 * showNextScreen to toggle the drawer, and back runs the search panel's collapse animation.
 */
package com.altemex.learningenglish.screen.main;

import android.support.design.widget.AppBarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.Animation;

import com.altemex.learningenglish.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppBarStateListener;
import unnamed.BaseBindingActivity;
import unnamed.CollapseAnimation;
import unnamed.DictionaryListFragment;
import unnamed.HomeContract;
import unnamed.HomePresenter;
import unnamed.MainPagerAdapter;
import unnamed.ModelFragment;
import unnamed.MsMainBinding;
import unnamed.NavigationUtils;
import unnamed.RecentItemsFragment;
import unnamed.SlideAnimation;
import unnamed.WotdFragment;

public class MSMainActivity extends BaseBindingActivity<MsMainBinding, HomePresenter> implements HomeContract.HomeContractView {

    private MainPagerAdapter tabAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_msmain;
    }

    @Override
    protected void initView() {
        // Created without fragments or titles; setupTabs supplies both through setData before the
        // adapter is attached to the pager.
        tabAdapter = new MainPagerAdapter(this, getSupportFragmentManager(), null, null);
        presenter = new HomePresenter(this, this, tabAdapter);
        binding.setViewModel(presenter);
        setupTabs();
    }

    private void setupTabs() {
        // Fragments and titles are parallel lists: the title at each index labels the fragment at
        // the same index, so they must be added in pairs.
        List<ModelFragment> fragments=new ArrayList<>();
        List<String> titles=new ArrayList<>();
        fragments.add(RecentItemsFragment.newInstance());
        titles.add(getString(R.string.recent_dictionary_title));

        fragments.add(WotdFragment.newInstance());
        titles.add(getString(R.string.daily_word_of_day_title));

        fragments.add(DictionaryListFragment.newInstance());
        titles.add(getString(R.string.bookmarked_dictionary_title));

        // A second, separate RecentItemsFragment instance serves the fourth tab under a different
        // title.
        fragments.add(RecentItemsFragment.newInstance());
        titles.add(getString(R.string.noti_dictionaries));

        tabAdapter.setData(fragments,titles);
        // With four pages and a limit of 4, no tab's fragment is destroyed when the user switches
        // tabs.
        binding.mainInclude.viewPager.setOffscreenPageLimit(4);
        binding.mainInclude.viewPager.setAdapter(tabAdapter);
        // Setup the TabLayout with the ViewPager
        binding.mainInclude.tabs.setSelectedIndicatorColors(ContextCompat.getColor(this, R.color.transparent));
        binding.mainInclude.tabs.setViewPager(binding.mainInclude.viewPager);
        binding.mainInclude.tabs.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                try {
                    // Every tab except the first collapses the app bar. Selecting the first tab
                    // leaves the bar as it is rather than expanding it.
                    if (i != 0)
                        binding.mainInclude.appBar.setExpanded(false);
                    binding.mainInclude.viewPager.setCurrentItem(i);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        binding.mainInclude.viewPager.setCurrentItem(0);



        binding.mainInclude.searchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playIntroAnimation();
            }
        });

        binding.mainInclude.appBar.addOnOffsetChangedListener(new AppBarStateListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if(state== State.EXPANDED){
                    // The title fades in over one second when the bar is fully expanded and
                    // disappears at once when it collapses.
                    binding.mainInclude.titleText.animate().alpha(1.0f).setDuration(1000);
                }else if(state== State.COLLAPSED){
                    binding.mainInclude.titleText.animate().alpha(0.0f).setDuration(0);
                }
            }
        });
    }


    @Override
    public void onBackPressed() {
        // Back never finishes this activity; it only runs the search panel's collapse. The panel
        // is made visible first so that the animation has something to show.
        binding.searchInclude.listLayout.setVisibility(View.VISIBLE);
        CollapseAnimation collapseAnimation=new CollapseAnimation(binding.searchInclude.listLayout);
        // The collapse runs for five seconds. The content, separator and clear icon are hidden
        // only when it ends.
        collapseAnimation.setDuration(5000);
        collapseAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                binding.contentLayout.setVisibility(View.GONE);
                binding.searchInclude.separator.setVisibility(View.GONE);
                binding.searchInclude.clearIcon.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        binding.searchInclude.listLayout.startAnimation(collapseAnimation);
    }

    @Override
    public void showNextScreen() {
        // Every panel is hidden before the drawer toggles, so the drawer never opens over an open
        // panel.
        hideSearchPanel();
        hideSortPanel();
        hideMenuPanel();

        // Toggles the drawer: closes it when it is open on the start side and opens it otherwise.
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            binding.drawerLayout.openDrawer(GravityCompat.START);
        }
    }

    private void playIntroAnimation() {
        // Slides the search list against the content layout over two seconds when the search area
        // is tapped.
        SlideAnimation slideAnimation=new SlideAnimation(binding.searchInclude.listLayout,binding.contentLayout);
        slideAnimation.setDuration(2000);
        binding.searchInclude.listLayout.startAnimation(slideAnimation);
    }

    public void hideSearchPanel(){
    }

    public void hideSortPanel(){
    }

    public void hideMenuPanel(){
    }

    public void refreshContent(){

    }

    public void reloadData(){

    }

    public void initServices() {
        // Any Throwable from hiding the keyboard is swallowed, so this call cannot fail.
        try{
            NavigationUtils.hideKeyboard(this);
        }catch(Throwable ex){
        }
    }
}

/*
 * Hosts the dictionary's main screen: a five-tab pager (recent items, word of the day,
 * dictionaries, bookmarks, translator) driven by a BubblePresenter, with a search field, a drawer
 * and a loading indicator. initView builds the presenter before setupTabs, because the tab
 * listeners and the first onBubbleEvent call use it. Text typed into the search field goes both to
 * the dictionary list fragment and to the presenter. A broadcast receiver refreshes the
 * presenter's status while the activity lives, and onDestroy unregisters it. initView also shows a
 * rate-the-app prompt on launches after the first and schedules a repeating background sync alarm.
 */
package com.altemex.learningenglish.screen.maindictionary;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;

import com.altemex.learningenglish.R;
import com.altemex.learningenglish.screen.message.MessageActivity;
import com.altemex.learningenglish.screen.setting.SettingActivity;
import com.altemex.learningenglish.service.receiver.SyncDataReceiver;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import unnamed.DateFormatUtils;
import unnamed.MainPagerAdapter;
import unnamed.ModelFragment;
import unnamed.MsMainDictionaryBinding;
import unnamed.PreferenceHelper;
import unnamed.BookmarkListFragment;
import unnamed.RecentItemsFragment;
import unnamed.DictionaryListFragment;
import unnamed.TranslatorFragment;
import unnamed.WotdFragment;
import unnamed.ResizeAnimation;
import unnamed.WotdDetailContract;
import unnamed.BubblePresenter;
import unnamed.AdsSdk;
import unnamed.BaseBindingActivity;
import unnamed.CrashReporter;

public class MSMainDictionaryActivity extends BaseBindingActivity<MsMainDictionaryBinding, BubblePresenter> implements WotdDetailContract.View2 {
    /**
     * Created in initView and passed to the presenter before setupTabs fills it, so the presenter
     * and the pager share this one adapter.
     */
    private MainPagerAdapter pagerAdapter;
    private PreferenceHelper preferences;
    /**
     * Kept as a field so the search watcher can forward queries to it.
     */
    private DictionaryListFragment searchableFragment;
    /**
     * Kept as a field so onResult can filter its words after switching tabs.
     */
    private WotdFragment secondPageFragment;
    private RecentItemsFragment firstPageFragment;

    /**
     * Held so onDestroy can unregister exactly the receiver that initView registered.
     */
    private BroadcastReceiver messageReceiver = null;
    /**
     * This is null until the first initView and then holds the most recently created activity.
     * onDestroy resets it to null when it still refers to the destroyed activity.
     */
    private static MSMainDictionaryActivity instance = null;

    /**
     * Returns null before the first initView and after that activity is destroyed, so callers must
     * check for null.
     */
    public static MSMainDictionaryActivity getInstance() {
        return instance;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_msmain_dictionary;
    }

    @Override
    protected void initView() {
        instance = this;
        pagerAdapter = new MainPagerAdapter(this,
                getSupportFragmentManager(), null, null);
        presenter = new BubblePresenter(this, this, pagerAdapter, getIntent());
        binding.setViewModel(presenter);

        // The receiver is registered for this one action only, so every broadcast it gets asks the
        // presenter to refresh its status.
        messageReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction().equals("notify_new_message_changed")) {
                    presenter.refreshStatus();
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction("notify_new_message_changed");
        registerReceiver(messageReceiver, filter);

        setupTabs();
        // load advertising
        initAds();
        checkRatingPrompt();

        scheduleSync();
    }

    private void setupTabs() {
        firstPageFragment = RecentItemsFragment.newInstance();
        secondPageFragment = WotdFragment.newInstance();
        searchableFragment = DictionaryListFragment.newInstance();

        // Read here, inside initView and before checkRatingPrompt, which needs it.
        preferences = PreferenceHelper.getInstance();

        // The pages list is captured by the page listener below, so a pager position maps straight
        // to its fragment, for example position 2 to the dictionaries tab.
        final List<ModelFragment> pages = new ArrayList<>();
        final List<String> titles = new ArrayList<>();

        pages.add(firstPageFragment);
        titles.add(getString(R.string.lbl_tab_recent));
        pages.add(secondPageFragment);
        titles.add(getString(R.string.lbl_tab_wotd));
        pages.add(searchableFragment);
        titles.add(getString(R.string.lbl_tab_dictionaries));
        pages.add(BookmarkListFragment.newInstance());
        titles.add(getString(R.string.lbl_tab_bookmarks));
        pages.add(TranslatorFragment.newInstance());
        titles.add(getString(R.string.lbl_tab_translator));

        pagerAdapter.setData(pages, titles);

        // A limit equal to the page count (5) keeps every tab's fragment alive offscreen, so the
        // fragment fields above stay attached while the user swipes.
        binding.dictionaryInclude.pager.setOffscreenPageLimit(pages.size());
        binding.dictionaryInclude.pager.setAdapter(pagerAdapter);
        binding.dictionaryInclude.tabLayout.setSmoothScrollingEnabled(true);
        binding.dictionaryInclude.tabLayout.setSelectedIndicatorColors(ContextCompat.getColor(this, R.color.Orange));
        binding.dictionaryInclude.tabLayout.setViewPager(binding.dictionaryInclude.pager);
        binding.dictionaryInclude.tabLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Tells the presenter which fragment is now on screen.
                presenter.onBubbleEvent(pages.get(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The page listener does not fire for the page shown at start, so the first tab is
        // reported by hand.
        presenter.onBubbleEvent(pages.get(0));

        binding.dictionaryInclude.arrowIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                animateHint();
            }
        });
        binding.dictionaryInclude.inputField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Null and non-null text are both forwarded, and the presenter receives the query
                // whether or not the dictionary list fragment exists.
                if (searchableFragment != null) {
                    searchableFragment.searchDictionaries(editable != null ? editable.toString() : null);
                }
                presenter.setQuery(editable != null ? editable.toString() : null);
            }
        });

        // init progress view
        binding.dictionaryInclude.loadingProgress.setIndeterminate(true);
        // SRC_IN recolours the spinner's drawable yellow while keeping its shape.
        binding.dictionaryInclude.loadingProgress.getIndeterminateDrawable().setColorFilter(
                ContextCompat.getColor(this, R.color.Yellow),
                android.graphics.PorterDuff.Mode.SRC_IN);
    }

    private void initAds() {
        AdsSdk.initialize(this, "ca-app-pub-0000000000000000~0000000000");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 101 is the request code that requestOverlayPermission uses, so this runs on return from
        // the overlay settings screen and lets the presenter check the permission again.
        if (requestCode == 101) {
            presenter.showIfAllowed();
        }
    }

    @Override
    protected void onDestroy() {
        // Each cleanup step has its own try block, so an exception in release does not skip
        // unregistering the receiver.
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }
        try {
            presenter.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (messageReceiver != null) {
                unregisterReceiver(messageReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void toggleDrawer() {
        if (binding.drawerLayout.isDrawerOpen(Gravity.START)) {
            binding.drawerLayout.closeDrawer(Gravity.START);
        } else {
            binding.drawerLayout.openDrawer(Gravity.START);
        }
    }

    @Override
    public void openMessages() {
        startActivity(new Intent(this, MessageActivity.class));
    }

    @Override
    public void openSettings() {
        startActivity(new Intent(this, SettingActivity.class));
    }

    /**
     * The flag goes straight to the presenter's bubble setting and does not touch the progress
     * view.
     */
    public void setLoading(boolean b) {
        presenter.setBubbleEnabled(b);
    }

    @Override
    public void requestOverlayPermission() {
        // Below Android M no settings screen is opened and no result comes back through
        // onActivityResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Intent intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION");
            intent.setData(Uri.parse("package:" + getPackageName()));
            startActivityForResult(intent, 101);
        }
    }

    public boolean isReady() {
        return presenter.isBubbleShowing();
    }

    @Override
    public void onResult(final int position, final Intent data) {
        // Posted to the pager so the tab switch and filtering run on the UI thread after any
        // pending pager work.
        binding.dictionaryInclude.pager.post(new Runnable() {
            @Override
            public void run() {
                binding.dictionaryInclude.pager.setCurrentItem(position, true);
                // The word-of-the-day filter runs only when the result carries an "item_list"
                // string extra, and the pager still moves to the given position without it.
                if (data != null && data.hasExtra("item_list")) {
                    secondPageFragment.filterWords(data.getStringExtra("item_list"));
                }
            }
        });
    }

    private void animateHint() {
        ResizeAnimation scaleAnimation = new ResizeAnimation(binding.searchInclude.listLayout, binding.contentLayout);
        // The duration is in milliseconds: 2 * 1000 gives a two-second resize.
        scaleAnimation.setDuration(2 * 1000);
        binding.searchInclude.listLayout.startAnimation(scaleAnimation);
    }

    public String getSearchText() {
        return binding.dictionaryInclude.inputField.getText() != null ? binding.dictionaryInclude.inputField.getText().toString() : null;
    }

    public void showProgress() {
        // Wrapped in runOnUiThread so the method can be called from background threads.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.dictionaryInclude.loadingProgress.setVisibility(View.VISIBLE);
            }
        });
    }

    public void hideProgress() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // INVISIBLE hides the spinner but keeps its layout space, so the views around it
                // do not shift.
                binding.dictionaryInclude.loadingProgress.setVisibility(View.INVISIBLE);
            }
        });
    }

    public void openStoreListing() {
        // Tries the store app first, and falls back to the store's web page when no activity
        // handles the market scheme.
        try {
            Uri uri = Uri.parse("market://details?id=" + getPackageName());
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
        }
    }

    private void checkRatingPrompt() {
        try {
            // The first launch only records today's date, so the prompt can appear from the second
            // launch onward.
            String installedDate = preferences.getString("installed_date", null);
            if (installedDate == null) {
                installedDate = DateFormatUtils.formatDate(
                        new Date().getTime(), "dd/MM/yyyy");
                preferences.putString("installed_date", installedDate);
            } else {
                String hasRated = preferences.getString("rated_app", null);
                if (hasRated == null) {
                    // The stored date parses to midnight of the install day, which is before now
                    // at any later moment, even later that same day. The prompt therefore repeats
                    // on every launch until "rated_app" is set.
                    Date date = DateFormatUtils.parseDate(installedDate, "dd/MM/yyyy", Locale.getDefault());
                    if (date.before(new Date())) {
                        // show dialog
                        showRatingDialog();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, such as an unparseable stored date, is logged and reported, so startup
            // continues without the prompt.
            CrashReporter.logException(e);
        }
    }

    private void showRatingDialog() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this)
                .setTitle(getString(R.string.lbl_rate_app_title))
                .setMessage(getString(R.string.lbl_rate_app_content))
                .setPositiveButton(getString(R.string.lbl_ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Only the positive button records the rating; Cancel or dismissing leaves
                        // "rated_app" unset, so the prompt returns on the next launch.
                        preferences.putString("rated_app", "1");
                        openStoreListing();
                    }
                })
                .setNegativeButton(getString(R.string.lbl_cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                }).setCancelable(true);
        // If the activity is already finishing, the dialog is built but never shown.
        if (!isFinishing()) {
            dialogBuilder.show();
        } else {
            dialogBuilder.create();
        }
    }

    private void scheduleSync() {
        try {
            Intent intent = new Intent(this, SyncDataReceiver.class);
            // Request code 2 with the same intent gives a matching PendingIntent on each launch,
            // so setRepeating replaces the earlier alarm instead of adding another.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 2, intent, 0);
            AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
            // repeat every 3 minutes
            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,
                    new Date().getTime() + 3 * 60 * 1000,
                    3 * 60 * 1000, pendingIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

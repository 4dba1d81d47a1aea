/*
 * Runs one background sync pass each time it receives a broadcast, but only when a network is
 * available. It first prepares a "langpack" directory on external storage. It then fetches the
 * word of the day and, if that word is new, shows a notification, stores the word and announces
 * the change. It also downloads the list of available language packs into that directory and
 * merges each entry into the local pack store. Both requests start from startSync and finish in
 * their own callbacks, so their results may arrive in either order.
 */
package com.altemex.learningenglish.service.receiver;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import com.altemex.learningenglish.R;
import com.altemex.learningenglish.data.model.AvailableLangPacks;
import com.altemex.learningenglish.data.model.LanguagePack;
import com.altemex.learningenglish.data.model.WordOfTheDay;
import com.altemex.learningenglish.data.source.remote.request.GetWordOfTheDayRequest;
import com.altemex.learningenglish.data.source.remote.response.BaseException;
import com.altemex.learningenglish.data.source.remote.response.GetWordOfTheDayResponse;
import com.altemex.learningenglish.screen.maindictionary.MSMainDictionaryActivity;

import java.io.File;
import java.util.Date;

import com.google.gson.Gson;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;
import unnamed.DictionaryRepository;
import unnamed.FileDownloader;
import unnamed.LanguagePackRepository;
import unnamed.MessageRepository;
import unnamed.NetworkUtils;
import unnamed.NotificationHelper;
import unnamed.PreferenceHelper;
import unnamed.ResponseCallback;
import unnamed.TextHelper;
import unnamed.WordOfTheDayRepository;

public class SyncDataReceiver extends BroadcastReceiver
{
    /**
     * Stays null when no external storage directory is available, and downloadAvailableDicts then
     * skips the download.
     */
    private String langPackDir;
    private MessageRepository cacheManager;
    private DictionaryRepository wordOfTheDayApi;
    private WordOfTheDayRepository wordOfTheDayStore;
    private LanguagePackRepository langPackStore;
    /**
     * Holds the word-of-the-day subscription created in fetchWordOfTheDay.
     */
    private CompositeSubscription subscriptions;
    private PreferenceHelper preferences;

    @Override
    public void onReceive(final Context context, Intent arg1)
    {
        // Without a network nothing is attempted, not even creating the directory, and this
        // broadcast is simply dropped.
        if(NetworkUtils.isNetworkAvailable(context))
        {
            createLangPackDir(context);
            startSync(context);
        }
    }

    private void createLangPackDir(Context context)
    {
        // From API 29 the app-specific external directory is used, and on older releases the
        // shared external storage root, so the pack folder sits at a different place depending on
        // the release.
        File dir = (Build.VERSION.SDK_INT >= 29 ? context.getExternalFilesDir(null) : Environment.getExternalStorageDirectory());
        if(dir != null)
        {
            // If mkdirs fails below, the path is still kept, so a later download may still target
            // a directory that does not exist.
            langPackDir = dir.getAbsolutePath() + "/langpack";

            File langPackDirFile = new File(langPackDir);
            if(!langPackDirFile.exists())
            {
                if(!langPackDirFile.mkdirs())
                {
                    Log.e("SyncData", "failed to create file storage directory.");
                }
            }
        }
        else
        {
            Log.e("SyncData", "failed to create file storage directory, getExternalFilesDir is null.");
        }
    }

    private void startSync(final Context context)
    {
        try
        {
            // The repositories are fetched here rather than in a constructor, so their fields are
            // null until a sync actually starts.
            cacheManager = MessageRepository.getInstance();
            wordOfTheDayApi = DictionaryRepository.getInstance();
            wordOfTheDayStore = WordOfTheDayRepository.getInstance();
            langPackStore = LanguagePackRepository.getInstance();
            preferences = PreferenceHelper.getInstance();
            subscriptions = new CompositeSubscription();

            // The word-of-the-day fetch does not use langPackDir, but the download must come after
            // createLangPackDir, which onReceive already ran.
            fetchWordOfTheDay(context);
            downloadAvailableDicts(context);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    private void downloadAvailableDicts(final Context context)
    {
        if(langPackDir == null)
        {
            Log.d("SyncData", "Cannot sync required file, no storage directory.");
            return;
        }
        String dictFile = "dictionaries/avai_dicts.json";
        // This takes the text after the last slash, so "dictionaries/avai_dicts.json" becomes
        // "avai_dicts.json" and the file is saved as langPackDir/avai_dicts.json.
        String newFileName = dictFile.substring(dictFile.lastIndexOf("/") + 1, dictFile.length());
        String targetFilePath = langPackDir + "/" + newFileName;
        langPackStore.download(context, dictFile, targetFilePath, new FileDownloader.DownloadCallback()
        {
            @Override
            public void onSuccess(File file)
            {
                Log.d("SyncData", "Parsing language packs...");
                // The file is parsed inside the success callback, so parsing only happens after
                // the download completes.
                parseLangPacks(context, file);
                Log.d("SyncData", "Parsing completed");
            }

            @Override
            public void onError(Exception e)
            {
                Log.d("SyncData", "Cannot sync required file!\n\t" + e.getMessage());
            }
        });
    }

    private void parseLangPacks(Context context, File file)
    {
        try
        {
            String json = TextHelper.readFile(context, file);
            Gson jsonConverter = new Gson();
            // Gson returns null for empty input, and that case leaves the store unchanged.
            AvailableLangPacks availLangPacks = jsonConverter.fromJson(json, AvailableLangPacks.class);
            if(availLangPacks != null)
            {
                for(LanguagePack langPack : availLangPacks.getItems())
                {
                    LanguagePack existingPack = null;
                    // A pack without an id is never looked up, so it is always saved as a new
                    // record, and repeated syncs add it again each time.
                    if(langPack.getId() != null)
                    {
                        existingPack = langPackStore.getPack(langPack.getId().longValue());
                    }
                    if(existingPack == null)
                    {
                        langPackStore.savePack(langPack);
                    }
                    else
                    {
                        // Only the catalogue fields are copied from the downloaded entry; the
                        // stored file path keeps the local value and is not taken from the
                        // download.
                        existingPack.setName(langPack.getName());
                        existingPack.setFileName(langPack.getFileName());
                        existingPack.setIconData(langPack.getIconData());
                        existingPack.setUrl(langPack.getUrl());
                        existingPack.setStoredFilePath(existingPack.getStoredFilePath());
                        langPackStore.updatePack(existingPack);
                    }
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    private void fetchWordOfTheDay(final Context context)
    {
        GetWordOfTheDayRequest request = new GetWordOfTheDayRequest();

        Subscription subscription = wordOfTheDayApi
                .getWordOfTheDay(request)
                .subscribe(new ResponseCallback()
                {
                    @Override
                    public void onSuccess(Object response)
                    {
                        handleResponse((GetWordOfTheDayResponse) response);
                    }

                    public void handleResponse(GetWordOfTheDayResponse response)
                    {
                        try
                        {
                            // Newlines are stripped first so that each field fits on one line. If
                            // a getter returns null, replaceAll throws, the catch below handles
                            // it, and nothing is stored or shown.
                            String description = response.getExample().replaceAll("\n", "");
                            String meaning = response.getMeaning().replaceAll("\n", "");
                            String wordName = response.getWord().replaceAll("\n", "");

                            if(wordName.length() > 0)
                            {
                                // Upper-cases only the first character and keeps the rest as sent,
                                // for example "apple" becomes "Apple". Single-character words skip
                                // the substring call.
                                wordName = (wordName.substring(0, 1).toUpperCase() + (wordName.length() > 1 ? wordName.substring(1, wordName.length()) : ""));
                                wordName = wordName.trim();
                                wordName = TextHelper.toDisplayText(wordName).toString();
                            }
                            if(meaning.length() > 0)
                            {
                                meaning = (meaning.substring(0, 1).toUpperCase() + (meaning.length() > 1 ? meaning.substring(1, meaning.length()) : ""));
                                meaning = meaning.trim();
                                meaning = TextHelper.toDisplayText(meaning).toString();
                            }
                            if(description.length() > 0)
                            {
                                description = (description.substring(0, 1).toUpperCase() + (description.length() > 1 ? description.substring(1, description.length()) : ""));
                                description = description.trim();
                                description = TextHelper.toDisplayText(description).toString();
                            }

                            // Duplicates are detected by name, so a word already stored gets
                            // neither a notification nor a new record.
                            boolean exists = wordOfTheDayStore.isWordExists(wordName.trim());
                            if(!exists)
                            {
                                Intent notifyIntent = new Intent(context, MSMainDictionaryActivity.class);
                                notifyIntent.putExtra("form_type", "word_of_the_day");
                                notifyIntent.putExtra("item_list", wordName);
                                // FLAG_CANCEL_CURRENT cancels any earlier PendingIntent with
                                // request code 0, so an older notification's click intent no
                                // longer works and only the newest word opens the dictionary
                                // screen.
                                PendingIntent intent = PendingIntent.getActivity(context, 0, notifyIntent, PendingIntent.FLAG_CANCEL_CURRENT);

                                // The notification is shown unless the user has turned it off;
                                // when the preference was never set, the default of true applies.
                                if(preferences.getBoolean("enable_wotd_notification", true))
                                {
                                    NotificationHelper.with(context)
                                            .load()
                                            .title(wordName)
                                            .message(meaning)
                                            .bigText(wordName)
                                            .smallIcon(R.drawable.ic_notification_small)
                                            .largeIcon(R.drawable.ic_notification_large)
                                            .color(Color.WHITE)
                                            .priority(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? NotificationManager.IMPORTANCE_HIGH : 1)
                                            .click(intent)
                                            .simple()
                                            .build();
                                }

                                // The word is saved even when the notification is disabled, so
                                // turning notifications off does not stop words from being stored.
                                WordOfTheDay word = new WordOfTheDay();
                                word.setDescription(meaning);
                                word.setExample(description);
                                word.setIssueDate(new Date());
                                word.setName(wordName);
                                word.setStatus(1);

                                wordOfTheDayStore.saveWord(word);

                                // This is sent only after saveWord, so any receiver listening for
                                // "notify_wotd_changed" can read the new word from the store.
                                Intent wotdChangedIntent = new Intent();
                                wotdChangedIntent.setAction("notify_wotd_changed");
                                context.sendBroadcast(wotdChangedIntent);
                                Log.d("SyncData", "store new Word of the day: " + wordName);
                            }
                            else
                            {
                                Log.d("SyncData", "already stored Word of the day: " + wordName);
                            }
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(BaseException e)
                    {
                        e.printStackTrace();
                    }
                });
        // The subscription is kept here so that it can be unsubscribed as a group.
        subscriptions.add(subscription);
    }
}

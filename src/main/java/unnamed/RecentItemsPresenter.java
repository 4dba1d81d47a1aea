/*
 * Backs the dashboard's recent messages and recent words, each shown through its own adapter. Both
 * lists load five items from their repositories on construction. Each can be fully reloaded on
 * broadcast, extended five at a time, or refreshed in place after a detail screen returns. Clicks
 * on either adapter are forwarded to the view to open detail screens. Repository calls here are
 * made directly on the calling thread.
 */
package unnamed;

import android.content.Context;
import android.databinding.ObservableField;
import android.support.design.widget.Snackbar;

import com.altemex.learningenglish.R;
import com.altemex.learningenglish.data.model.Message;
import com.altemex.learningenglish.data.model.RecentWord;

import java.util.ArrayList;
import java.util.List;

public class RecentItemsPresenter implements RecentWordContract.RecentWordPresenter {

    private RecentWordContract.RecentWordView view;

    private Context context;

    private MessageRepository messageRepository;

    private DictionaryRepository dictionaryRepository;

    private List<Message> messages;

    private List<RecentWord> recentWords;

    public ObservableField<String> title;

    private MessageAdapter messageAdapter;

    private RecentWordAdapter recentWordAdapter;

    public RecentItemsPresenter(Context context, RecentWordContract.RecentWordView view) {
        this.context = context;
        this.view = view;

        init();
    }

    @Override
    public void onShown() {

    }

    @Override
    public void onHidden() {

    }

    private void init() {

        title = new ObservableField<>();

        messages = new ArrayList<>();

        recentWords = new ArrayList<>();

        messageAdapter = new MessageAdapter(context, messages);
        messageAdapter.setListener(new MessageAdapter.MessageClickListener() {
            @Override
            public void onMessageClick(Message message, int position) {
                // Null items are ignored, so the view never receives one.
                if (message != null) {
                    view.showMessage(message);
                }
            }
        });

        recentWordAdapter = new RecentWordAdapter(context, recentWords);
        recentWordAdapter.setOnItemClickListener(new RecentWordAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecentWord recentWord, int position) {
                if (recentWord != null) {
                    view.showRecentWord(recentWord);
                }
            }
        });

        dictionaryRepository = DictionaryRepository.getInstance();

        messageRepository = MessageRepository.getInstance();

        loadMessages();
        loadRecentWords();
    }

    private void loadMessages() {

        // Replaces the list reference with the repository's result, so later pages are appended to
        // this new list.
        messages = messageRepository.loadRecentMessages(5);
        messageAdapter.setMessages(messages);
        messageAdapter.notifyDataSetChanged();

        // The title shows the total message count, not the five loaded.
        title.set(TextHelper.formatCount(messageRepository.getCount()));
    }

    private void loadRecentWords() {
        // Loads the latest five recent words and swaps the adapter's list reference to the result.
        recentWords = dictionaryRepository.getRecentWordsPage(5, null);
        recentWordAdapter.setRecentWords(recentWords);
        recentWordAdapter.notifyDataSetChanged();
    }

    public void reloadMessages() {
        loadMessages();
    }

    public void reloadRecentWords() {
        loadRecentWords();
    }

    public void refreshMessageStatus() {
        for (Message ms : messageAdapter.getMessages()) {
            // Each loaded message's status is re-read by id from the repository, since the message
            // detail screen may have changed it.
            ms.setStatus(messageRepository.getMessage(ms.getId()).getStatus());
        }

        messageAdapter.notifyDataSetChanged();
    }

    public void refreshRecentWordBookmarks() {
        for (RecentWord rw : recentWordAdapter.getRecentWords()) {
            // Updates the bookmark flag on each word's Dictionary in place, then redraws.
            rw.getDictionary().setAddedToBookmark(dictionaryRepository.isBookmarked(rw.getDictionary()));
        }

        recentWordAdapter.notifyDataSetChanged();
    }

    public void loadMoreMessages() {
        // The paging cursor is the last loaded id minus 1, so id 40 gives 39; an empty list starts
        // from 0.
        if(messages == null)
            messages = new ArrayList<>();

        // Page backwards from the id just below the last loaded message
        List<Message> msgPage = messageRepository.loadMessages((messages.size() > 0 ? messages.get(messages.size() - 1).getId() - 1 : 0), 5);

        // A null page changes nothing; a non-null page is appended and shown.
        if(msgPage != null) {
            messages.addAll(msgPage);
            messageAdapter.setMessages(messages);
            messageAdapter.notifyDataSetChanged();
        }

        if (msgPage == null || msgPage.size() == 0) {
            // A null or empty page shows a short Snackbar anchored on the view's root, which must
            // already exist.
            Snackbar.make(view.getView(), context.getString(R.string.message_no_additional_data_found), Snackbar.LENGTH_SHORT).show();

        }

    }

    public void loadMoreRecentWords() {
        // The same cursor rule applies by recent word id: a last id of 12 gives cursor 11.
        if(recentWords == null)
            recentWords = new ArrayList<>();

        // Page backwards from the id just below the last loaded recent word
        List<RecentWord> rwPage = dictionaryRepository.getRecentWords((recentWords.size() > 0 ? recentWords.get(recentWords.size() - 1).getRecentWordId() - 1 : 0), 5);

        if(rwPage != null) {
            recentWords.addAll(rwPage);

            recentWordAdapter.setRecentWords(recentWords);
            recentWordAdapter.notifyDataSetChanged();
        }

        if (rwPage == null || rwPage.size() == 0) {
            // Reports the end of data the same way as for messages.
            Snackbar.make(view.getView(), context.getString(R.string.message_no_additional_data_found), Snackbar.LENGTH_SHORT).show();

        }
    }

    public MessageAdapter getMessageAdapter() {
        return this.messageAdapter;
    }

    public RecentWordAdapter getRecentWordAdapter() {
        return this.recentWordAdapter;
    }
}

/*
 * Lists messages eight at a time for the messages screen, with the total count as a bound
 * subtitle. A tapped message is handed to the view. reload replaces the list with the newest
 * eight, and loadMore appends older ones.
 */
package unnamed;

import android.content.Context;
import android.databinding.ObservableField;
import android.support.design.widget.Snackbar;

import com.altemex.learningenglish.R;
import com.altemex.learningenglish.data.model.Message;

import java.util.ArrayList;
import java.util.List;

public class MessagesPresenter implements MessagesContract.MessagesPresenterContract {
    private Context context;
    private MessagesContract.MessagesViewContract view;
    private MessageRepository repository;
    public ObservableField<String> subtitle;
    private List<Message> messages;
    private MessageAdapter adapter;

    public MessagesPresenter(Context context, MessagesContract.MessagesViewContract contract){
        this.context = context;
        view = contract;
        setUp();
    }

    private void setUp(){
        repository = MessageRepository.getInstance();
        subtitle = new ObservableField<>();
        messages = repository.loadRecentMessages(8);

        adapter = new MessageAdapter(context,messages);
        adapter.setListener(new MessageAdapter.MessageClickListener() {
            @Override
            public void onMessageClick(Message message, int position) {
                if(message != null){
                    // Nothing is marked read here; the view decides what showing the message
                    // involves.
                    view.showMessage(message);
                }
            }
        });
        subtitle.set(TextHelper.formatCount(repository.getCount()));
    }

    @Override
    public void onShown() {
    }

    @Override
    public void onHidden() {
    }

    /**
     * Builds a new list rather than clearing the old one, so earlier pages are dropped.
     */
    public void reload() {
        messages = repository.loadRecentMessages(8);
        adapter.setMessages(messages);
        adapter.notifyDataSetChanged();
        subtitle.set(TextHelper.formatCount(repository.getCount()));
    }

    public void loadMore() {
        if(messages == null){
            messages = new ArrayList<>();
        }
        long start = 0;
        if(messages.size() > 0){
            // The next page starts one below the last listed id; with a last id of 12, the request
            // starts at 11.
            start = messages.get(messages.size() - 1).getId() - 1;
        }
        List<Message> temp = repository.loadMessages(start,8);
        if(temp != null){
            messages.addAll(temp);
            adapter.setMessages(messages);
            adapter.notifyDataSetChanged();
        }
        // A null or empty page shows the snackbar, and a null page also leaves the list unchanged.
        if(temp == null || temp.size() == 0){
            Snackbar.make(view.getRootView(),context.getString(R.string.no_messages),Snackbar.LENGTH_SHORT).show();
        }
    }

    public void close(){
        view.close();
    }

    public MessageAdapter getAdapter(){
        return adapter;
    }
}

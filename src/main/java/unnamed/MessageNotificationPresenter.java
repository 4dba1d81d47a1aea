/*
 * Lists the five most recent messages and shows a tapped one's title and content through bound
 * fields. Showing a message marks its stored copy read and broadcasts a change notice. It then
 * copies each listed message's stored status back into the adapter list, so the bold title clears.
 * loadMore pages older messages five at a time and shows a snackbar when none come back.
 */
package unnamed;

import android.content.Context;
import android.databinding.ObservableField;
import android.content.Intent;
import android.support.design.widget.Snackbar;

import com.altemex.learningenglish.R;
import com.altemex.learningenglish.data.model.Message;

import java.util.ArrayList;
import java.util.List;

public class MessageNotificationPresenter implements NotificationContract.NotificationPresenterContract {
    private NotificationContract.NotificationViewContract view;
    private Context context;
    private MessageRepository repository;
    public ObservableField<String> title;
    public ObservableField<String> content;
    public ObservableField<String> summary;
    private List<Message> messages;
    private MessageAdapter adapter;

    public MessageNotificationPresenter(Context context, NotificationContract.NotificationViewContract contract){
        this.context = context;
        view = contract;
        setUp();
    }

    private void setUp(){
        title = new ObservableField<>();
        content = new ObservableField<>();
        summary = new ObservableField<>();

        messages = new ArrayList<>();
        adapter = new MessageAdapter(context,messages);
        adapter.setListener(new MessageAdapter.MessageClickListener() {
            @Override
            public void onMessageClick(Message message, int position) {
                if(message != null){
                    showMessage(message);
                }
            }
        });

        repository = MessageRepository.getInstance();
        loadInitial();
    }

    private void loadInitial(){
        // Replaces the list created in setUp with the repository's result, so the adapter has to
        // be pointed at the new list.
        messages = repository.loadRecentMessages(5);
        adapter.setMessages(messages);
        adapter.notifyDataSetChanged();
        summary.set(TextHelper.formatCount(repository.getCount()));
    }

    @Override
    public void onShown() {
    }

    @Override
    public void onHidden() {
    }

    public void showMessage(Message message) {
        title.set(message.getTitle());
        content.set(message.getContent());
        markAsRead(message);
        refreshStatus();
    }

    /**
     * Works on a fresh copy fetched by id rather than on the list item. Any exception is printed
     * and swallowed, so showMessage still goes on to refresh.
     */
    private void markAsRead(final Message message){
        try{
            if(message != null){
                Message temp = repository.getMessage(message.getId());
                if(temp != null){
                    // status 0 marks a read message
                    temp.setStatus(0);
                    repository.saveMessage(temp);

                    Intent intent = new Intent();
                    // Receivers registered for this action learn that a message's read state
                    // changed.
                    intent.setAction("notify_new_message_changed");
                    context.sendBroadcast(intent);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Every listed message must still be in the repository, because getStatus is called on each
     * lookup result without a null check.
     */
    public void refreshStatus(){
        for(Message message : adapter.getMessages()){
            message.setStatus(repository.getMessage(message.getId()).getStatus());
        }
        adapter.notifyDataSetChanged();
    }

    public void loadMore() {
        if(messages == null){
            messages = new ArrayList<>();
        }
        long start = 0;
        if(messages.size() > 0){
            // Paging continues just below the last listed id; if the last message has id 40,
            // loading starts from 39.
            start = messages.get(messages.size() - 1).getId() - 1;
        }
        List<Message> temp = repository.loadMessages(start,5);
        if(temp != null){
            messages.addAll(temp);
            adapter.setMessages(messages);
            adapter.notifyDataSetChanged();
        }
        if(temp == null || temp.size() == 0){
            Snackbar.make(view.getRootView(),context.getString(R.string.no_messages), Snackbar.LENGTH_SHORT).show();
        }
    }

    public void close(){
        view.close();
    }

    public MessageAdapter getAdapter(){
        return adapter;
    }
}

/*
 * Inflates a data-bound row for each message and binds it to a MessageItemData view model, marking
 * the final row and bolding unread titles. Row clicks go to an optional listener with the message
 * and its position. setMessages only swaps the list, so callers must then call
 * notifyDataSetChanged, as the presenters do.
 */
package unnamed;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.altemex.learningenglish.R;
import com.altemex.learningenglish.data.model.Message;

import java.util.List;

public class MessageAdapter extends RecyclerView.Adapter implements View.OnFocusChangeListener{
    private Context context;
    private List<Message> messages;
    private MessageClickListener listener;

    /**
     * The list must be non-null, since getItemCount calls size on it.
     */
    public MessageAdapter(Context context, List<Message> messages){
        this.context = context;
        this.messages = messages;
    }

    public List<Message> getMessages(){
        return messages;
    }

    public void setMessages(List<Message> messages){
        this.messages = messages;
    }

    public void setListener(MessageClickListener listener){
        this.listener = listener;
    }

    @Override
    public void onFocusChange(View view, boolean b) {
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int vt) {
        return createHolder(parent,vt);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder rvh, int i) {
        bindHolder((MessageViewHolder)rvh,i);
    }

    /**
     * One layout serves every view type. The row is inflated without attaching it, because the
     * RecyclerView attaches holders itself.
     */
    public MessageViewHolder createHolder(ViewGroup parent, int viewType){
        LayoutInflater inflater = LayoutInflater.from(context);
        return new MessageViewHolder((MessageItemBinding) DataBindingUtil.inflate(inflater, R.layout.item_message,parent,false));
    }

    public void bindHolder(MessageViewHolder holder, int position){
        holder.bind(messages.get(position),position);
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    class MessageViewHolder extends RecyclerView.ViewHolder{
        private Message message;
        private int position;
        private MessageItemBinding binding;

        public MessageViewHolder(MessageItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Each bind replaces the click listener, so a click reports the message and position
         * recorded at the most recent bind. The last-row flag compares against the current list
         * size; with 5 messages, only position 4 is last.
         */
        public void bind(Message m, int pos){
            message = m;
            position = pos;
            MessageItemData data = new MessageItemData(context,message,position == messages.size() - 1);
            binding.setMessageViewModel(data);
            binding.root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(listener != null){
                        listener.onMessageClick(message,position);
                    }
                }
            });
            // status 1 marks an unread message; a reused row drops the bold of its last message
            binding.titleText.setTypeface(m.getStatus() == 1 ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
    }

    public interface MessageClickListener{
        void onMessageClick(Message message, int position);
    }
}

/*
 * Reads and updates message rows stored with ActiveAndroid. Each MessageDatabase row is converted
 * to a Message, and the row id is copied onto it so callers can refer back to that row. Reads page
 * downward by id, and the only write changes a row's status.
 */
package unnamed;

import com.activeandroid.query.Select;
import com.activeandroid.query.Update;
import com.altemex.learningenglish.data.model.Message;
import com.altemex.learningenglish.data.model.database.MessageDatabase;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class MessageLocalDataSourceImpl extends BaseLanguageManager implements MessageSource {

    public static MessageLocalDataSourceImpl instance;

    public static MessageLocalDataSourceImpl getInstance() {
        if (instance == null) {
            instance = new MessageLocalDataSourceImpl();
        }
        return instance;
    }

    private PreferenceHelper preferences = PreferenceHelper.getInstance();
    private Gson jsonConverter = new Gson();

    @Override
    public List<Message> loadMessages(long fromId, int size) {
        List<Message> messages = new ArrayList<>();
        // Pages downward with fromId included. With ids 1 to 60, fromId 50 and size 3 give ids 50,
        // 49 and 48.
        List<MessageDatabase> messageDatabases = new Select().from(MessageDatabase.class).where("id<= ?", fromId).orderBy("id desc").limit(size).execute();
        if (messageDatabases != null) {
            for (MessageDatabase item : messageDatabases) {
                Message message = ObjectConverter.convertObject(item, Message.class);
                message.setId(item.getId());
                messages.add(message);
            }
        }
        return messages;
    }

    @Override
    public List<Message> loadRecentMessages(int size) {
        List<Message> results = new ArrayList<>();
        // Works like loadMessages without an upper bound, so it returns the size rows with the
        // highest ids.
        List<MessageDatabase> messages = new Select().from(MessageDatabase.class).orderBy("id desc").limit(size).execute();
        if (messages != null) {
            for (MessageDatabase item : messages) {
                Message newMessage = ObjectConverter.convertObject(item, Message.class);
                newMessage.setId(item.getId());
                results.add(newMessage);
            }
        }
        return results;
    }

    @Override
    public Message getMessage(long messageId) {
        Message message = null;
        // Returns null when no row has this id.
        MessageDatabase messageDb = new Select().from(MessageDatabase.class).where("id = ?", messageId).executeSingle();
        if (messageDb != null) {
            message = ObjectConverter.convertObject(messageDb, Message.class);
            message.setId(messageDb.getId());
        }
        return message;
    }

    @Override
    public int getCount() {
        return new Select().from(MessageDatabase.class).count();
    }

    @Override
    public int getTotalCount() {
        // Counts only rows whose status is 1, while getCount above counts every row.
        return new Select().from(MessageDatabase.class).where("status=?", 1).count();
    }

    @Override
    public Message saveMessage(Message message) {
        // Only status is written, matched by the message's id. Other changed fields are not saved,
        // and an id with no matching row updates nothing.
        new Update(MessageDatabase.class).set("status= ? ", message.getStatus()).where("id= ?", message.getId()).execute();
        return message;
    }

}

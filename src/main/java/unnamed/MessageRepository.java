/*
 * Gives callers one message store, built from a local message source and an image remote source.
 * Every message call shown (paging, recent list, single lookup, the two counts and save) is
 * forwarded to the local source. Results come back exactly as that source returns them.
 * getInstance lazily creates a shared instance from those implementations' singletons, while the
 * constructor accepts any pair of sources.
 */
package unnamed;

import com.altemex.learningenglish.data.model.Message;

import java.util.List;

public class MessageRepository implements MessageSource, ImageRemoteDataSource {

    /**
     * Set by the first getInstance call and reused on every later call.
     */
    private static volatile MessageRepository instance = null;
    private MessageSource local;
    private ImageRemoteDataSource remote;

    public MessageRepository(MessageSource localDataSource, ImageRemoteDataSource remoteDataSource) {
        this.local = localDataSource;
        this.remote = remoteDataSource;
    }


    public static MessageRepository getInstance() {
        if (instance == null) {
            instance = new MessageRepository(MessageLocalDataSourceImpl.getInstance(), ImageRemoteDataSourceImpl.getInstance());
        }
        return instance;
    }

    @Override
    public List<Message> loadMessages(long currentMessageId, int storyPerPage) {
        return local.loadMessages(currentMessageId, storyPerPage);
    }

    @Override
    public List<Message> loadRecentMessages(int total) {
        return local.loadRecentMessages(total);
    }

    @Override
    public Message getMessage(long messageId) {
        return local.getMessage(messageId);
    }

    @Override
    public int getCount() {
        return local.getCount();
    }

    @Override
    public int getTotalCount() {
        return local.getTotalCount();
    }

    @Override
    public Message saveMessage(Message message) {
        return local.saveMessage(message);
    }
}

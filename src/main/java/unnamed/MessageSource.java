/*
 * Declares message storage: lookup by id, save, a recent list of a given size, id-based paging and
 * two counts.
 */
package unnamed;

import com.altemex.learningenglish.data.model.Message;

import java.util.List;

public interface MessageSource {

    Message getMessage(long messageId);

    Message saveMessage(Message message);

    List<Message> loadRecentMessages(int total);

    List<Message> loadMessages(long messageId, int storyPerPage);

    int getCount();

    int getTotalCount();
}

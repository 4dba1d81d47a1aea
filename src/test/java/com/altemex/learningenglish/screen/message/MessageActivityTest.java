/*
 * Ten messages are seeded through FirstRun.storeMessage before the main screen opens, so the badge
 * shows them on its first display. The test then moves from the main screen to the message list
 * and the detail screen with Host. It keeps the list activity and the badge view across screens
 * and checks them again after going back. Each back step is onBackPressed followed by settle and
 * idle, so the earlier screen can refresh. unreadMark finds a row's unread marker from its title
 * text.
 */
package com.altemex.learningenglish.screen.message;

import static com.altemex.learningenglish.FirstRun.described;
import static com.altemex.learningenglish.FirstRun.find;
import static com.altemex.learningenglish.FirstRun.rowOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.altemex.learningenglish.FirstRun;
import com.altemex.learningenglish.Host;
import com.altemex.learningenglish.R;
import com.altemex.learningenglish.screen.maindictionary.MSMainDictionaryActivity;
import com.altemex.learningenglish.screen.messagedetail.MessageDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.MessageRepository;

/**
 * Messages as a user meets them: the main screen's badge counts the unread ones; the list shows
 * eight, load more adds the rest (then says there are no more); opening one shows it, marks it read, and the list and the badge
 * follow.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageActivityTest {

    @Test
    public void openingAMessageMarksItReadAndDropsTheBadge() {
        // Ids 1 to 10 with matching titles; message 10 is the one opened later.
        for (int i = 1; i <= 10; i++) {
            FirstRun.storeMessage(i, "Title " + i, "<p>Content " + i + "</p>");
        }
        MSMainDictionaryActivity main = FirstRun.openMainScreen();
        View messagesIcon = described(main, "Messages");
        TextView badge = (TextView) ((ViewGroup) messagesIcon.getParent()).getChildAt(1);
        assertEquals("10", badge.getText().toString());

        ((View) messagesIcon.getParent()).performClick();
        Activity list = Host.startNextActivity();
        assertTrue(list instanceof MessageActivity);
        assertNotNull(find(list, TextView.class, "Messages (10)"));
        RecyclerView rows = find(list, RecyclerView.class, null);
        // The list shows eight at first; the first More adds the remaining two for 10, and the
        // second finds nothing and shows no_messages with the count unchanged.
        assertEquals(8, rows.getAdapter().getItemCount());
        described(list, "More").performClick();
        Host.idleFor(100);
        assertEquals(10, rows.getAdapter().getItemCount());
        described(list, "More").performClick();
        Host.idleFor(100);
        assertNotNull("nothing more", find(list, TextView.class, list.getString(R.string.no_messages)));
        assertEquals(10, rows.getAdapter().getItemCount());

        View newest = find(list, TextView.class, "Title 10");
        assertEquals(View.VISIBLE, unreadMark(newest).getVisibility());
        rowOf(newest).performClick();
        Activity detail = Host.startNextActivity();
        assertTrue(detail instanceof MessageDetailActivity);
        assertNotNull(find(detail, TextView.class, "Title 10"));
        // Opening message 10 must set its stored status to 0.
        assertEquals(0, MessageRepository.getInstance().getMessage(10).getStatus());
        RecyclerView more = find(detail, RecyclerView.class, null);
        // The detail screen lists five more messages, and all five must be laid out as child
        // views, not only counted by the adapter.
        assertEquals("five more messages", 5, more.getAdapter().getItemCount());
        assertEquals("all five laid out", 5, more.getChildCount());

        detail.onBackPressed();
        Host.settle();
        Host.idle();
        // The row is looked up again by its title after going back instead of reusing the earlier
        // view.
        assertEquals("the list shows it read", View.GONE, unreadMark(find(list, TextView.class, "Title 10")).getVisibility());
        list.onBackPressed();
        Host.settle();
        Host.idle();
        // The badge view kept from the main screen must now read 9: ten unread minus the one
        // opened.
        assertEquals("9", badge.getText().toString());
    }

    /** The row's unread marker (item_message: the view after the texts). */
    private static View unreadMark(View title) {
        // rowOf goes from the title to its row, and the marker is that row's last child, so a view
        // added after it in item_message would break this lookup.
        ViewGroup row = (ViewGroup) rowOf(title);
        return row.getChildAt(row.getChildCount() - 1);
    }
}

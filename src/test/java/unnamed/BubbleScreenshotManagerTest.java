/*
 * Runs the bubble lookup as one user session, in an order the steps depend on. The main screen
 * opens with its bubble, a three-line page is put on screen, and the bubble is dragged so its
 * centre lands between two words. The popup that appears is then checked page by page: its speak,
 * bookmark, next, previous and sentence-tab controls are tapped, and the repository is read to
 * confirm the bookmark and recent-word records those taps leave. An outside touch then closes the
 * popup, and the same bubble is dropped again on a word the dictionary lacks. The drawn, text and
 * definition helpers read the state straight from the views and from the WebView's shadow.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.altemex.learningenglish.Host;
import com.altemex.learningenglish.R;
import com.altemex.learningenglish.data.model.DictionaryBookmark;
import com.altemex.learningenglish.data.model.RecentWord;
import com.altemex.learningenglish.screen.maindictionary.MSMainDictionaryActivity;
import com.altemex.learningenglish.widget.bubble.BubbleLayout;
import com.altemex.learningenglish.widget.translateresult.TranslateResultLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowTextToSpeech;

/**
 * The screen-lookup bubble from the main screen: released over another app's text, the screen is
 * captured, the words under the bubble are read (tesseract) and the popup shows the first word's
 * definition from the installed English-Vietnamese dictionary, pages to the next word, speaks and
 * bookmarks it, and translates the text block on its sentence tab through the stub server.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = Host.ScreenProjection.class)
public class BubbleScreenshotManagerTest {

    @Test
    public void releasedBubbleShowsTheWordsUnderItWithDefinitionAndTranslation() throws Exception {
        MSMainDictionaryActivity main = BubbleFixture.openMainScreenWithBubble();
        BubbleLayout bubble = BubbleFixture.window(BubbleLayout.class);
        assertNotNull("the bubble is shown", bubble);
        // The page is built at the size of the main window's decor view, and the drag coordinates
        // below are worked out against that same page.
        int width = main.getWindow().getDecorView().getWidth();
        int height = main.getWindow().getDecorView().getHeight();
        Host.showOnScreen(BubbleFixture.page(width, height, "Hello, my friend.", "The good dog and the cat", "drink water."));

        // the bubble's centre goes on the space between "good" and "dog" of the second line
        // (baseline 150, the letters' middle 8 px above it)
        float gap = BubbleFixture.pagePaint().measureText("The good ") - BubbleFixture.pagePaint().measureText(" ") / 2;
        // The 20 added to x is the page's left text offset that these coordinates assume. For
        // example, if "The good " measures 70 px and a space measures 6 px, gap is 67, and the
        // centre goes to (87, 142).
        BubbleFixture.dragBubble(bubble, 20 + (int) gap, 150 - 8);
        // The popup is looked for only after this wait, because the capture and word reading sit
        // between the drop and the popup.
        Host.idleFor(500);
        TranslateResultLayout popup = BubbleFixture.window(TranslateResultLayout.class);
        assertNotNull("the result popup is shown", popup);
        assertEquals("good", text(popup, R.id.wordTextView));
        // The counter reads 1/2 because two words around the gap become pages, "good" first and
        // "dog" second, as the next-page step below confirms.
        assertEquals("1/2", text(popup, R.id.pageCounter));
        assertTrue(definition(popup).contains("tốt, giỏi"));

        popup.findViewById(R.id.speakButton).performClick();
        // Text-to-speech is initialised only after the tap, so the word has to reach the engine
        // once it is ready. The check reads the newest engine instance.
        Host.initTextToSpeech();
        assertEquals("good", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());
        popup.findViewById(R.id.bookmarkButton).performClick();
        // The repository is queried only after this idle, so the bookmark made by the tap is
        // already stored.
        Host.idle();
        List<String> bookmarks = new ArrayList<>();
        for (DictionaryBookmark bookmark : DictionaryRepository.getInstance().getBookmarks(10, null)) {
            bookmarks.add(bookmark.getDictionary().getName());
        }
        // Only the first page's word was bookmarked, so exactly one name is expected.
        assertEquals(List.of("good"), bookmarks);

        popup.findViewById(R.id.nextImageView).performClick();
        Host.idle();
        assertEquals("dog", text(popup, R.id.wordTextView));
        assertEquals("2/2", text(popup, R.id.pageCounter));
        assertTrue(definition(popup).contains("con chó"));
        // On the last page the next arrow is INVISIBLE rather than GONE, so it keeps its place in
        // the layout.
        assertEquals(View.INVISIBLE, popup.findViewById(R.id.nextImageView).getVisibility());
        popup.findViewById(R.id.prevImageView).performClick();
        Host.idle();
        assertEquals("1/2", text(popup, R.id.pageCounter));
        // Back on page 1, the previous arrow is hidden in the same way.
        assertEquals(View.INVISIBLE, popup.findViewById(R.id.prevImageView).getVisibility());
        List<String> recent = new ArrayList<>();
        for (RecentWord word : DictionaryRepository.getInstance().getRecentWordsPage(10, null)) {
            recent.add(word.getDictionary().getName());
        }
        // containsAll is used rather than equality, so the order of the recent list and any other
        // entries do not matter; the list is printed if the check fails.
        assertTrue(recent.toString(), recent.containsAll(List.of("good", "dog")));

        popup.findViewById(R.id.tabSentenceButton).performClick();
        Host.idle();
        // The sentence tab shows the whole second line and, beside it, the stub server's
        // translation.
        assertTrue(text(popup, R.id.sentenceTextView).contains("The good dog and the cat"));
        assertTrue(text(popup, R.id.translationTextView).contains("tốt con chó và"));
        assertEquals(View.VISIBLE, popup.findViewById(R.id.tabSentenceScroll).getVisibility());

        // after the lookup the bubble is still drawn; a touch outside the result closes it and the
        // bubble goes on "The", which the dictionary lacks
        assertTrue("the bubble is drawn after a lookup", drawn(bubble));
        // One ACTION_DOWN at (1, 1) with meta state 0, with the same time for down and event, is
        // sent straight to the popup. Afterwards no popup window may remain.
        long time = SystemClock.uptimeMillis();
        popup.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertNull(BubbleFixture.window(TranslateResultLayout.class));
        // measureText("Th") puts the centre inside "The" on the same line, with the same 8 px lift
        // above baseline 150.
        BubbleFixture.dragBubble(bubble, 20 + (int) BubbleFixture.pagePaint().measureText("Th"), 150 - 8);
        Host.idleFor(500);
        popup = BubbleFixture.window(TranslateResultLayout.class);
        assertNotNull("the bubble is dropped again", popup);
        // For an unknown word, the definition view carries the no-definition text together with
        // the word itself.
        assertTrue(definition(popup).contains("No definition found for"));
        assertTrue(definition(popup).contains("The"));
        // isShown is false when the view or any of its ancestors is hidden, so a hidden parent
        // also passes.
        for (int id : new int[] {R.id.wordTextView, R.id.speakButton, R.id.bookmarkButton}) {
            assertFalse("no other word's header, Listen or Bookmark", popup.findViewById(id).isShown());
        }
        assertTrue(popup.findViewById(R.id.definitionWebView).isShown());
        // Only the leading "1/" is checked, which leaves the total number of read words open.
        assertTrue(text(popup, R.id.pageCounter).startsWith("1/"));
    }

    /** Whether the view draws any pixel that is not see-through. */
    private static boolean drawn(View view) {
        // The bitmap takes the view's current size. createBitmap throws on a zero width or height,
        // so the view must already be laid out.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // Scanning goes column by column and stops at the first pixel whose alpha is not zero. A
        // fully transparent view is scanned to the end.
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                if (Color.alpha(bitmap.getPixel(x, y)) != 0) {
                    return true;
                }
            }
        }
        return false;
    }

    private static String text(View popup, int id) {
        // String.valueOf turns the CharSequence, with any spans, into a plain String for the
        // equality and contains checks.
        return String.valueOf(((TextView) popup.findViewById(id)).getText());
    }

    private static String definition(View popup) {
        // This returns the data of the last loadDataWithBaseURL call on the definition WebView, so
        // earlier loads are not seen.
        return shadowOf((WebView) popup.findViewById(R.id.definitionWebView)).getLastLoadDataWithBaseURL().data;
    }
}

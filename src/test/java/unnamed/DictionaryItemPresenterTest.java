/*
 * Takes one dictionary entry page through its note, speech and share actions in turn. Five words,
 * W01 to W05, are installed; W03 is opened from the Dictionary tab; and each control is found on
 * the pager's current page by its text or content description. saveNote fills and saves the latest
 * dialog. The share check follows the storage permission step to the chooser intent and to the PNG
 * file written under external storage.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.DictionaryFixture.described;
import static unnamed.DictionaryFixture.numbered;
import static unnamed.DictionaryFixture.text;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;

import com.activeandroid.query.Select;
import com.altemex.learningenglish.FirstRun;
import com.altemex.learningenglish.Host;
import com.altemex.learningenglish.R;
import com.altemex.learningenglish.data.model.database.DictionaryNoteDatabase;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;

/** One entry's page: its note (kept once, shown again), speaking the word, sharing a screenshot. */
@RunWith(RobolectricTestRunner.class)
public class DictionaryItemPresenterTest {

    @Test
    public void noteIsKeptOnceAndTheWordIsSpokenAndShared() throws Exception {
        Activity detail = DictionaryFixture.openEntry(DictionaryFixture.openDictionaryTab(numbered("W", 5)).binding.resultsList, "W03");
        View page = DictionaryFixture.currentPage(detail.findViewById(R.id.viewPager));

        ((View) described(page, "Note").getParent()).performClick();
        // The note has spaces around it. The later lookup by the exact text "first" shows that
        // they are trimmed when the note is shown.
        saveNote("  first ");
        assertNull("a note hides the add-note row", described(page, "Note"));
        ((View) text(page, "first").getParent()).performClick();
        // A tap on the shown note's row opens the dialog again, and saving "second" replaces the
        // note.
        saveNote("second");
        assertNotNull(text(page, "second"));
        // The count covers the whole note table, so a result of 1 means the edit updated the row
        // rather than adding a new one.
        assertEquals("one note a word", 1, new Select().from(DictionaryNoteDatabase.class).count());

        described(page, "Listen").performClick();
        Host.initTextToSpeech();
        assertEquals("W03", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());

        described(page, "Share").performClick();
        Host.startNextActivity(); // the storage permission screen
        Host.answerPermissionRequest(true);
        // Once the permission is granted, the chooser is the next activity started on the
        // application.
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/png", share.getType());
        // The stream Uri's authority is the app's own provider, not a plain file path.
        assertEquals("com.altemex.learningenglish.provider", ((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getAuthority());
        // The file is read from external storage directly; cap_1 is the name expected for the
        // first capture in a fresh run.
        try (InputStream image = new FileInputStream(
                new File(Environment.getExternalStorageDirectory(), "screenshots/cap_1.png"))) {
            byte[] head = new byte[4];
            assertEquals(4, image.read(head));
            // These are the first four bytes of the standard PNG signature.
            assertArrayEquals("a PNG file", new byte[]{(byte) 0x89, 'P', 'N', 'G'}, head);
        }
    }

    private static void saveNote(String note) {
        Host.idle(); // the dialog shows
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The note is typed into the dialog's only looked-up EditText, then the button whose text
        // is exactly "Save" is tapped. The last idle lets the saved note reach the page before the
        // caller checks it.
        FirstRun.find(dialog.getWindow().getDecorView(), EditText.class, null).setText(note);
        text(dialog.getWindow().getDecorView(), "Save").performClick();
        Host.idle();
    }
}

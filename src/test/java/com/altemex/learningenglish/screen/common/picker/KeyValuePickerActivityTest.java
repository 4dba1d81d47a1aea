/*
 * Builds the picker straight from an intent, without the first-run setup: three KeyValue items go
 * in as JSON under item_list and the title under form_type. The test counts the list's rows, types
 * into the search field, moves the main looper past the pause, and checks the single remaining
 * row. It then taps that row and reads the finished activity's result through its shadow.
 */
package com.altemex.learningenglish.screen.common.picker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.altemex.learningenglish.FirstRun;
import com.altemex.learningenglish.data.model.KeyValue;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import unnamed.GsonUtils;

/**
 * The picker opened by its intent: the items given as JSON are listed under the title, typing
 * filters them after the pause, and the tapped item goes back as the result.
 */
@RunWith(RobolectricTestRunner.class)
public class KeyValuePickerActivityTest {

    @Test
    public void typingFiltersAndTheTappedItemIsReturned() {
        Intent intent = new Intent()
                .putExtra("item_list", GsonUtils.toJson(Arrays.asList(
                        new KeyValue("en", "English"), new KeyValue("fr", "French"), new KeyValue("de", "German"))))
                .putExtra("form_type", "Language");
        Activity picker = Robolectric.buildActivity(KeyValuePickerActivity.class, intent).setup().get();
        RecyclerView list = FirstRun.find(picker, RecyclerView.class, null);
        assertTrue(FirstRun.find(picker, TextView.class, "Language") != null);
        assertEquals(3, list.getChildCount());

        FirstRun.find(picker, EditText.class, null).setText("RE");
        // The filter runs only after a pause, so the main looper's clock is moved on 500 ms. "RE"
        // keeps French alone only if letter case is ignored, since "English" and "German" contain
        // no "re".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(1, list.getChildCount());
        // The tap below goes to this text view's parent, the row itself.
        TextView row = FirstRun.find(list.getChildAt(0), TextView.class, null);
        assertEquals("French", row.getText().toString());

        ((android.view.View) row.getParent()).performClick();
        ShadowActivity shadow = shadowOf(picker);
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // The result extra is a Serializable KeyValue, and its key, not its display name,
        // identifies the chosen item.
        assertEquals("fr", ((KeyValue) shadow.getResultIntent().getSerializableExtra("result")).getKey());
    }
}

/*
 * Hosts one ExpandableFilterLayout in a bare compat activity and follows its bound state. The
 * filter text set on the layout shows, selected, in the included item. A tap on the left icon sets
 * expanded and hides the left container, and a tap on the included item clears it again. The main
 * looper is idled after each change so that pending bindings run before the views are checked.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.altemex.learningenglish.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The data binding runtime as a view of the app uses it: ExpandableFilterLayout inflates
 * layout_search_from (with its included item_text_filter) through DataBindingUtil and binds itself as
 * the view model.
 */
@RunWith(RobolectricTestRunner.class)
public class ExpandableFilterLayoutTest {

    @Test
    public void boundTextShowsAndClicksToggleTheViewModel() {
        Activity activity = Robolectric.buildActivity(android.support.v7.app.AppCompatActivity.class).setup().get();
        ExpandableFilterLayout layout = new ExpandableFilterLayout(activity);
        activity.setContentView(layout);
        layout.setFilterText("Nouns");
        shadowOf(Looper.getMainLooper()).idle();

        ViewGroup included = layout.findViewById(R.id.searchFilterItem);
        // The text view is reached by position: the first child of the included item's first
        // child.
        TextView text = (TextView) ((ViewGroup) included.getChildAt(0)).getChildAt(0);
        assertEquals("Nouns", text.getText().toString());
        assertTrue(text.isSelected());
        // The left container is searchFromRoot's first child, and the icon is the container's
        // first child.
        View leftContainer = ((ViewGroup) layout.findViewById(R.id.searchFromRoot)).getChildAt(0);
        ImageView icon = (ImageView) ((ViewGroup) leftContainer).getChildAt(0);
        assertEquals(View.VISIBLE, leftContainer.getVisibility());

        icon.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(layout.expanded.get());
        assertEquals(View.GONE, leftContainer.getVisibility());

        included.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(layout.expanded.get());
        assertEquals(View.VISIBLE, leftContainer.getVisibility());

        layout.setFilterText("Verbs");
        shadowOf(Looper.getMainLooper()).idle();
        // The same TextView instance shows the new text, so the binding stays live after the
        // toggles.
        assertEquals("Verbs", text.getText().toString());
    }
}

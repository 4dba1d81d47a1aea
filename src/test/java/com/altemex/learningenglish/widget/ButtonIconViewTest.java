/*
 * Robolectric tests that build ButtonIconView directly from an AttributeSet made with
 * Robolectric.buildAttributeSet, hosted in a started AppCompatActivity. Each view is then
 * inspected through its row container and its text and icon accessors. The two tests cover the
 * icon on either side and the case where both text and icon are missing.
 */
package com.altemex.learningenglish.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.altemex.learningenglish.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A custom widget built from XML attributes (the ImageTextButton styleable): the icon side picks the
 * row layout, and text, spacing, icon size, padding and colours come from the attributes.
 */
@RunWith(RobolectricTestRunner.class)
public class ButtonIconViewTest {
    /**
     * A fresh activity is built before each test by setUp.
     */
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(android.support.v7.app.AppCompatActivity.class).setup().get();
    }

    @Test
    public void iconAndLabelFollowTheXmlAttributes() {
        // Sizes are given in px, so the margin, width and padding read back as the same numbers,
        // 7, 30 and 5.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.itb_icon, "@drawable/ic_audio")
                .addAttribute(R.attr.itb_icon_size, "30px")
                .addAttribute(R.attr.itb_text, "Listen")
                .addAttribute(R.attr.itb_text_spacing, "7px")
                .addAttribute(R.attr.itb_direction, "icon_right")
                .addAttribute(R.attr.itb_padding_left, "5px")
                .addAttribute(R.attr.itb_color_normal, "#FF2196F3")
                .build();
        ButtonIconView button = new ButtonIconView(activity, attrs);

        LinearLayout row = button.findViewById(R.id.container);
        // With icon_right the text sits at index 0 and the icon at index 1; icon_left in the other
        // test puts the icon at index 0.
        assertSame(button.getButtonTextView(), row.getChildAt(0));
        assertSame(button.getIconView(), row.getChildAt(1));
        assertEquals("Listen", button.getButtonTextView().getText().toString());
        assertEquals(7, ((ViewGroup.MarginLayoutParams) button.getButtonTextView().getLayoutParams()).rightMargin);
        assertEquals(30, button.getIconView().getLayoutParams().width);
        assertEquals(View.VISIBLE, button.getIconView().getVisibility());
        assertEquals(5, button.getPaddingLeft());
        // An opaque normal colour presses to the same colour at alpha 144.
        StateListDrawable background = (StateListDrawable) button.getBackground();
        GradientDrawable pressed = (GradientDrawable) background.getStateDrawable(
                background.findStateDrawableIndex(new int[]{android.R.attr.state_pressed}));
        // The pressed colour keeps the RGB part 0x2196F3 and replaces the alpha with 0x90, which
        // is 144.
        assertEquals(0x902196F3, pressed.getColor().getDefaultColor());
    }

    @Test
    public void withoutTextOrIconTheirViewsHide() {
        // Only the direction is given, so no text or icon attribute is set.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.itb_direction, "icon_left")
                .build();
        ButtonIconView button = new ButtonIconView(activity, attrs);
        LinearLayout row = button.findViewById(R.id.container);
        assertSame(button.getIconView(), row.getChildAt(0));
        assertEquals(View.GONE, button.getButtonTextView().getVisibility());
        assertEquals(View.GONE, button.getIconView().getVisibility());
    }
}

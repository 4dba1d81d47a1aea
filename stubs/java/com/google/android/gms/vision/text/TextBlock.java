// Stand-in for Mobile Vision's TextBlock (not served): one block of lines; its value joins them with
// line breaks.
package com.google.android.gms.vision.text;

import android.graphics.Rect;

public class TextBlock extends TextGroup<Line> {

    TextBlock(Rect box) {
        super(box, '\n');
    }
}

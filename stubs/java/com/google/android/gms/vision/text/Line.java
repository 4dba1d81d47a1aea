// Stand-in for Mobile Vision's Line (not served): one line of words; its value joins them with spaces.
package com.google.android.gms.vision.text;

import android.graphics.Rect;

public class Line extends TextGroup<Element> {

    Line(Rect box) {
        super(box, ' ');
    }
}

// Stand-in for Mobile Vision's Text (not served): a recognized piece of text with its box.
package com.google.android.gms.vision.text;

import android.graphics.Rect;

import java.util.List;

public interface Text {

    String getValue();

    Rect getBoundingBox();

    List<? extends Text> getComponents();
}

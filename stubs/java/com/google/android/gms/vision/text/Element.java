// Stand-in for Mobile Vision's Element (not served): one word, as tesseract reports it.
package com.google.android.gms.vision.text;

import android.graphics.Rect;

import java.util.Collections;
import java.util.List;

public class Element implements Text {

    private final String value;
    private final Rect box;

    Element(String value, Rect box) {
        this.value = value;
        this.box = box;
    }

    @Override
    public String getValue() {
        return value;
    }

    @Override
    public Rect getBoundingBox() {
        return box;
    }

    @Override
    public List<? extends Text> getComponents() {
        return Collections.emptyList();
    }
}

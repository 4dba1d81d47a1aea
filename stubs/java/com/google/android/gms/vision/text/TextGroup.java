// Part of the Mobile Vision stand-in (not served): a box holding smaller pieces of text (Line,
// TextBlock); its value joins theirs with the separator.
package com.google.android.gms.vision.text;

import android.graphics.Rect;

import java.util.ArrayList;
import java.util.List;

abstract class TextGroup<T extends Text> implements Text {

    private final Rect box;
    private final char separator;
    private final List<T> parts = new ArrayList<>();

    TextGroup(Rect box, char separator) {
        this.box = box;
        this.separator = separator;
    }

    void add(T part) {
        parts.add(part);
    }

    @Override
    public String getValue() {
        StringBuilder value = new StringBuilder();
        for (T part : parts) {
            if (value.length() > 0) {
                value.append(separator);
            }
            value.append(part.getValue());
        }
        return value.toString();
    }

    @Override
    public Rect getBoundingBox() {
        return box;
    }

    @Override
    public List<? extends Text> getComponents() {
        return parts;
    }
}

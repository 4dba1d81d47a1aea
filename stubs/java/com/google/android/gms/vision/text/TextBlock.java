// Stand-in for Mobile Vision's TextBlock (not served): one block of lines; its value joins them with
// line breaks.
package com.google.android.gms.vision.text;

import android.graphics.Rect;

import java.util.ArrayList;
import java.util.List;

public class TextBlock implements Text {

    private final Rect box;
    private final List<Line> lines = new ArrayList<>();

    TextBlock(Rect box) {
        this.box = box;
    }

    void add(Line line) {
        lines.add(line);
    }

    @Override
    public String getValue() {
        StringBuilder value = new StringBuilder();
        for (Line line : lines) {
            if (value.length() > 0) {
                value.append('\n');
            }
            value.append(line.getValue());
        }
        return value.toString();
    }

    @Override
    public Rect getBoundingBox() {
        return box;
    }

    @Override
    public List<? extends Text> getComponents() {
        return lines;
    }
}

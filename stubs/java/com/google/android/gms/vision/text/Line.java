// Stand-in for Mobile Vision's Line (not served): one line of words; its value joins them with spaces.
package com.google.android.gms.vision.text;

import android.graphics.Rect;

import java.util.ArrayList;
import java.util.List;

public class Line implements Text {

    private final Rect box;
    private final List<Element> elements = new ArrayList<>();

    Line(Rect box) {
        this.box = box;
    }

    void add(Element element) {
        elements.add(element);
    }

    @Override
    public String getValue() {
        StringBuilder value = new StringBuilder();
        for (Element element : elements) {
            if (value.length() > 0) {
                value.append(' ');
            }
            value.append(element.getValue());
        }
        return value.toString();
    }

    @Override
    public Rect getBoundingBox() {
        return box;
    }

    @Override
    public List<? extends Text> getComponents() {
        return elements;
    }
}

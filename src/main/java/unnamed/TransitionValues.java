/*
 * Holds a view with a string-keyed map of captured values and a package-level list of transitions.
 * equals and hashCode use only the view and the map.
 */
package unnamed;

import android.support.transition.Transition;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class TransitionValues {
    public View view;
    public final Map<String, Object> values = new HashMap<>();
    final ArrayList<Transition> mTargetedTransitions = new ArrayList<Transition>();

    /**
     * The view is compared by reference and the map by contents. Two instances for the same view
     * with equal maps are equal even when their transition lists differ.
     */
    @Override
    public boolean equals(Object other) {
        return other instanceof TransitionValues
                && view == ((TransitionValues) other).view
                && values.equals(((TransitionValues) other).values);
    }

    @Override
    public int hashCode() {
        return 31 * view.hashCode() + values.hashCode();
    }

    @Override
    public String toString() {
        String returnValue = "TransitionValues@" + Integer.toHexString(hashCode()) + ":\n";
        returnValue += "    view = " + view + "\n";
        returnValue += "    values:";
        for (String s : values.keySet()) {
            returnValue += "    " + s + ": " + values.get(s) + "\n";
        }
        return returnValue;
    }

}

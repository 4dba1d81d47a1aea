/*
 * Groups child transitions and runs them either together or one after another, presenting the
 * group as a single Transition. Duration and targets are copied onto the children, while listeners
 * and the start delay stay on the set; createAnimators later adds the set's delay to the children.
 * runAnimators either starts every child at once or chains each child to the end of the one before
 * it. A shared ChildListener counts finished children in pendingCount, so the set reports start
 * once and reports end when the last child ends. playTogether is read when runAnimators runs, so
 * ordering must be chosen before then.
 */
package unnamed;

import android.util.AndroidRuntimeException;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class TransitionSet extends Transition {
    /**
     * Number of children not yet ended in the current run. It is reset to the child count by
     * attachChildListeners and counted down by ChildListener.
     */
    private int pendingCount;
    private ArrayList<Transition> transitions = new ArrayList<Transition>();
    private boolean playTogether = true;
    /**
     * Makes the set report start only for the first child that starts in a run. It is cleared
     * again when the last child ends.
     */
    private boolean started = false;

    @Override
    public Transition setDuration(long duration) {
        // Setting the duration on a set reaches its children, unlike the start delay and
        // listeners, which stay on the set.
        return setDurationOnChildren(duration);
    }

    @Override
    public Transition addListener(Transition.TransitionListener listener) {
        return addListenerOnChildren(listener);
    }

    @Override
    public Transition setStartDelay(long startDelay) {
        // The delay is kept on the set only and reaches the children when createAnimators runs.
        return setStartDelayOnChildren(startDelay);
    }

    @Override
    public Transition addTarget(View target) {
        // A target added to the set is also added to every current child. Children added later do
        // not receive it here.
        return addTargetOnChildren(target);
    }

    @Override
    public Transition removeListener(Transition.TransitionListener listener) {
        return removeListenerOnChildren(listener);
    }

    @Override
    public Transition removeTarget(View target) {
        return removeTargetOnChildren(target);
    }

    @Override
    public Object clone() {
        return cloneTransition();
    }

    // 0 runs all children together, 1 runs them one after another.
    public TransitionSet setOrdering(int ordering) {
        switch (ordering) {
            case 0:
                playTogether = true;
                break;
            case 1:
                playTogether = false;
                break;
            default:
                throw new AndroidRuntimeException("Invalid parameter for TransitionSet " +
                        "ordering: " + ordering);
        }
        return this;
    }

    public TransitionSet addTransition(Transition transition) {
        transitions.add(transition);
        // The child records this set as its parent. It inherits the set's duration only when that
        // duration is non-negative, so an unset value leaves the child's own duration as it is.
        transition.mParent = this;
        if (mDuration >= 0) {
            transition.setDuration(mDuration);
        }
        return this;
    }

    public int getTransitionCount() {
        return transitions.size();
    }

    public Transition getTransitionAt(int index) {
        // An out-of-range index, negative or past the end, returns null instead of throwing.
        return (index >= 0 && index < transitions.size()) ?
                transitions.get(index) : null;
    }

    public TransitionSet setDurationOnChildren(long duration) {
        super.setDuration(duration);
        // The children are updated only when the resulting set duration is non-negative, so they
        // receive the same value the set now holds.
        if (mDuration >= 0) {
            int numTransitions = transitions.size();
            for (int i = 0; i < numTransitions; ++i) {
                transitions.get(i).setDuration(duration);
            }
        }
        return this;
    }

    public TransitionSet setStartDelayOnChildren(long startDelay) {
        return (TransitionSet) super.setStartDelay(startDelay);
    }

    public TransitionSet addTargetOnChildren(View target) {
        for (int i = 0; i < transitions.size(); ++i) {
            transitions.get(i).addTarget(target);
        }
        return (TransitionSet) super.addTarget(target);
    }

    public TransitionSet addListenerOnChildren(Transition.TransitionListener listener) {
        return (TransitionSet) super.addListener(listener);
    }

    public TransitionSet removeTargetOnChildren(View target) {
        for (int i = 0; i < transitions.size(); ++i) {
            transitions.get(i).removeTarget(target);
        }
        return (TransitionSet) super.removeTarget(target);
    }

    public TransitionSet removeListenerOnChildren(Transition.TransitionListener listener) {
        return (TransitionSet) super.removeListener(listener);
    }

    private void attachChildListeners() {
        // A single listener serves all children so they share one count. It removes itself from
        // each child as that child ends.
        ChildListener childListener = new ChildListener(this);
        for (Transition transition : transitions) {
            transition.addListener(childListener);
        }
        pendingCount = transitions.size();
    }

    @Override
    protected void createAnimators(ViewGroup sceneRoot,
                                   TransitionValuesMaps startValues, TransitionValuesMaps endValues,
                                   ArrayList<TransitionValues> startValuesList,
                                   ArrayList<TransitionValues> endValuesList) {
        long startDelay = getStartDelay();
        int numTransitions = transitions.size();
        for (int i = 0; i < numTransitions; ++i) {
            Transition transition = transitions.get(i);
            // Example: with a set delay of 100, a child with its own delay of 50 gets 150 and a
            // child with none gets 100. When running in sequence, only the first child gets the
            // delay, because the others begin when the child before them ends.
            if (startDelay > 0 && (playTogether || i == 0)) {
                long childStartDelay = transition.getStartDelay();
                if (childStartDelay > 0) {
                    transition.setStartDelay(childStartDelay + startDelay);
                } else {
                    transition.setStartDelay(startDelay);
                }
            }
            // Each child builds its own animators from the shared start and end value maps.
            transition.createAnimators(sceneRoot, startValues, endValues, startValuesList,
                    endValuesList);
        }
    }

    @Override
    protected void runAnimators() {
        // An empty set still reports start and then end right away, so its listeners see a
        // complete run.
        if (transitions.isEmpty()) {
            start();
            end();
        } else {
            // Must run before any child starts, so the start and end of the first child are
            // counted.
            attachChildListeners();
            if (!playTogether) {
                for (int i = 1; i < transitions.size(); ++i) {
                    final Transition previousTransition = transitions.get(i - 1);
                    final Transition nextTransition = transitions.get(i);
                    // Each link is one-shot: the listener removes itself after starting the next
                    // child, so a rerun of the set does not start children twice.
                    previousTransition.addListener(new TransitionListenerAdapter() {
                        @Override
                        public void onTransitionEnd(Transition transition) {
                            nextTransition.runAnimators();
                            transition.removeListener(this);
                        }
                    });
                }
                Transition firstTransition = transitions.get(0);
                if (firstTransition != null) {
                    firstTransition.runAnimators();
                }
            } else {
                for (Transition child : transitions) {
                    child.runAnimators();
                }
            }
        }
    }

    @Override
    public void captureStartValues(TransitionValues transitionValues) {
        // A view is offered to the children only if the set itself targets it. Each child that
        // also accepts the view captures it and is recorded in the view's mTargetedTransitions.
        if (isValidTarget(transitionValues.view)) {
            for (Transition child : transitions) {
                if (child.isValidTarget(transitionValues.view)) {
                    child.captureStartValues(transitionValues);
                    transitionValues.mTargetedTransitions.add(child);
                }
            }
        }
    }

    @Override
    public void captureEndValues(TransitionValues transitionValues) {
        if (isValidTarget(transitionValues.view)) {
            for (Transition child : transitions) {
                if (child.isValidTarget(transitionValues.view)) {
                    child.captureEndValues(transitionValues);
                    transitionValues.mTargetedTransitions.add(child);
                }
            }
        }
    }

    @Override
    void capturePropagationValues(TransitionValues transitionValues) {
        // The set records its own values first, and then each child adds its values into the same
        // TransitionValues.
        super.capturePropagationValues(transitionValues);
        int numTransitions = transitions.size();
        for (int i = 0; i < numTransitions; ++i) {
            transitions.get(i).capturePropagationValues(transitionValues);
        }
    }

    @Override
    public void pause(View target) {
        // Pausing and resuming reach every child, so chained children that have not started yet
        // are also affected.
        super.pause(target);
        int numTransitions = transitions.size();
        for (int i = 0; i < numTransitions; ++i) {
            transitions.get(i).pause(target);
        }
    }

    @Override
    public void resume(View target) {
        super.resume(target);
        int numTransitions = transitions.size();
        for (int i = 0; i < numTransitions; ++i) {
            transitions.get(i).resume(target);
        }
    }

    @Override
    public void setEpicenterCallback(Transition.EpicenterCallback epicenterCallback) {
        super.setEpicenterCallback(epicenterCallback);
        int numTransitions = transitions.size();
        for (int i = 0; i < numTransitions; ++i) {
            transitions.get(i).setEpicenterCallback(epicenterCallback);
        }
    }

    @Override
    String toString(String indent) {
        String result = super.toString(indent);
        for (int i = 0; i < transitions.size(); ++i) {
            // Each level of nesting adds two spaces to the indent, so nested sets print as an
            // indented tree.
            result += "\n" + transitions.get(i).toString(indent + "  ");
        }
        return result;
    }

    @Override
    public Transition cloneTransition() {
        TransitionSet clone = (TransitionSet) super.cloneTransition();
        // A fresh list is assigned before adding, so the clone holds only clones of the children,
        // each made a child of the clone by addTransition.
        clone.transitions = new ArrayList<Transition>();
        int numTransitions = transitions.size();
        for (int i = 0; i < numTransitions; ++i) {
            clone.addTransition(transitions.get(i).cloneTransition());
        }
        return clone;
    }

    static class ChildListener extends TransitionListenerAdapter {
        TransitionSet owner;

        ChildListener(TransitionSet owner) {
            this.owner = owner;
        }

        @Override
        public void onTransitionStart(Transition transition) {
            // The owner reports start only once, for the first child that starts, however many
            // children start in that run.
            if (!owner.started) {
                owner.start();
                owner.started = true;
            }
        }

        @Override
        public void onTransitionEnd(Transition transition) {
            // When the count reaches zero every child has ended. The owner then clears started so
            // a later run can report start again, and reports end.
            --owner.pendingCount;
            if (owner.pendingCount == 0) {
                owner.started = false;
                owner.end();
            }
            transition.removeListener(this);
        }
    }
}

/*
 * Queues a transition on a scene root and starts it at the root's next pre-draw. beginTransition
 * marks the root pending, hands it to any transitions already running there, and registers an
 * AttachListener. The listener either starts the transition in onPreDraw and records it in the
 * per-thread running map, or drops the pending mark if the root is detached first. pendingViews is
 * static and shared by all calls, while the running map is per thread.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class TransitionManagerHelper {
    /**
     * Used when beginTransition receives null. beginTransition then registers the result of its
     * m() call, not this shared object.
     */
    private static Transition defaultTransition = new AutoTransition();

    // Running transitions per scene root, held weakly for each thread.
    private static ThreadLocal<WeakReference<ArrayMap<ViewGroup, ArrayList<Transition>>>> runningTransitions =
            new ThreadLocal<>();

    // Scene roots that have a transition queued for the next frame.
    private static ArrayList<ViewGroup> pendingViews = new ArrayList<>();

    /**
     * Registered both for attach-state changes and for pre-draw. Whichever of detach or pre-draw
     * comes first removes both registrations, so each listener acts at most once.
     */
    static class AttachListener implements View.OnAttachStateChangeListener, ViewTreeObserver.OnPreDrawListener {

        ViewGroup viewGroup;
        Transition transition;

        AttachListener(Transition transition, ViewGroup viewGroup) {
            this.transition = transition;
            this.viewGroup = viewGroup;
        }

        private void removeListeners() {
            viewGroup.getViewTreeObserver().removeOnPreDrawListener(this);
            viewGroup.removeOnAttachStateChangeListener(this);
        }

        @Override
        public void onViewAttachedToWindow(View view) {
        }

        @Override
        public void onViewDetachedFromWindow(View view) {
            // Both listeners go first so neither callback can run again for this root.
            removeListeners();

            // Clearing the pending mark lets a later beginTransition queue this root again, and
            // makes any pre-draw still in flight start nothing.
            pendingViews.remove(viewGroup);

            ArrayList<Transition> runningTransitions = TransitionManagerHelper.getRunningTransitions().get(viewGroup);
            if (runningTransitions != null && runningTransitions.size() > 0) {
                for (Transition transition : runningTransitions) {
                    transition.e(viewGroup);
                }
            }
            // This runs whether or not anything else was running on the root.
            transition.a(true);
        }

        @Override
        public boolean onPreDraw() {
            removeListeners();
            // remove returns false when a detach has already cleared the mark, and then no
            // transition is started.
            if (pendingViews.remove(viewGroup)) {
                final ArrayMap<ViewGroup, ArrayList<Transition>> running = getRunningTransitions();
                ArrayList<Transition> transitions = running.get(viewGroup);
                ArrayList<Transition> previousRunning = null;
                // A root with no entry gets a new list in the map. Otherwise existing entries are
                // copied before this transition is added, so the later loop skips the new one.
                // Example: running [A, B] gives previousRunning [A, B], the list becomes [A, B,
                // C], and only A and B are called.
                if (transitions == null) {
                    transitions = new ArrayList<>();
                    running.put(viewGroup, transitions);
                }
                else if (transitions.size() > 0) {
                    previousRunning = new ArrayList<>(transitions);
                }
                transitions.add(this.transition);
                // Drop the transition from the running list once it is done.
                this.transition.a(new TransitionListener() {
                    @Override
                    public void a(Transition transition) {
                        // The finished transition is removed from the list held under this root in
                        // the map captured as running.
                        ArrayList<Transition> currentTransitions = running.get(viewGroup);
                        currentTransitions.remove(transition);
                    }
                });

                this.transition.a(viewGroup, false);

                if (previousRunning != null) {
                    for (Transition t: previousRunning) {
                        t.e(viewGroup);
                    }
                }

                this.transition.a(viewGroup);

            }
            // Returning true lets the frame draw whether or not a transition started.
            return true;
        }
    }

    /**
     * The map is per thread and held only through a WeakReference. A new empty map is created when
     * this thread has none or the old one has been collected, and earlier entries are then gone.
     */
    static ArrayMap<ViewGroup, ArrayList<Transition>> getRunningTransitions() {
        WeakReference<ArrayMap<ViewGroup, ArrayList<Transition>>> runningTransitions =
                TransitionManagerHelper.runningTransitions.get();
        if (runningTransitions == null || runningTransitions.get() == null) {
            ArrayMap<ViewGroup, ArrayList<Transition>> transitions =
                    new ArrayMap<ViewGroup, ArrayList<Transition>>();
            runningTransitions = new WeakReference(transitions);
            TransitionManagerHelper.runningTransitions.set(runningTransitions);
        }
        return runningTransitions.get();
    }


    private static void addListeners(ViewGroup viewGroup, Transition transition) {
        // A null root or transition registers nothing, so neither start nor cleanup happens for
        // that call.
        if (transition == null || viewGroup == null) {
            return;
        }
        AttachListener listener = new AttachListener(transition, viewGroup);
        viewGroup.addOnAttachStateChangeListener(listener);
        viewGroup.getViewTreeObserver().addOnPreDrawListener(listener);
    }

    private static void runTransition(ViewGroup sceneRoot, Transition transition) {
        // Each transition already running on this root is passed the root before the new one is
        // called with it.
        ArrayList<Transition> runningTransitions = getRunningTransitions().get(sceneRoot);
        if (runningTransitions != null && runningTransitions.size() > 0) {
            for (Transition t: runningTransitions) {
                t.d(sceneRoot);
            }
        }
        if (transition != null) {
            transition.a(sceneRoot, true);
        }
        // TransitionState.a is called on every run, and a() is applied only when it returns
        // non-null.
        TransitionState transitionState = TransitionState.a(sceneRoot);
        if (transitionState != null) {
            transitionState.a();
        }
    }

    public static void beginTransition(ViewGroup viewGroup, Transition transition) {
        // A root already pending is skipped, so a second call before the next pre-draw has no
        // effect. A root is also skipped when ViewCompat.w returns false.
        if (!pendingViews.contains(viewGroup) && ViewCompat.w(viewGroup)) {
            // Adding this ViewGroup to Pending Views.
            pendingViews.add(viewGroup);
            if (transition == null) {
                transition = defaultTransition;
            }
            transition = transition.m();
            runTransition(viewGroup, transition);
            TransitionState.a(viewGroup, null);
            addListeners(viewGroup, transition);

        }
    }

}

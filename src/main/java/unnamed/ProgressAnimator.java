/*
 * Animates a ProgressBar from its current progress to a target value over 250 ms, slowing near the
 * end.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ProgressBar;

public final class ProgressAnimator {
    public static void animateProgress(ProgressBar progressBar, int progress) {
        // With one value given, the animator reads the bar's current progress as its start.
        ObjectAnimator animator = ObjectAnimator.ofInt(progressBar, "progress", progress);
        animator.setDuration(250);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.start();
    }
}

package unnamed;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Grows a view's height to the height of a reference view, or shrinks it back to nothing when it
 * already has that height.
 */
public class ResizeAnimation extends Animation {
    private final View view;
    private final int startHeight;
    private final int targetHeight;

    public ResizeAnimation(View view, View reference) {
        this.view = view;
        this.startHeight = view.getHeight();
        this.targetHeight = startHeight == reference.getHeight() ? 0 : reference.getHeight();
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        view.getLayoutParams().height = (int) (startHeight + (targetHeight - startHeight) * interpolatedTime);
        view.requestLayout();
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}

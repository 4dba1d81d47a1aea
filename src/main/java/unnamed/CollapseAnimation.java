/*
 * Animates a view in a LinearLayout sliding away by growing its left margin from 0 toward the
 * width it had when the animation was built. On the final frame it hides the view with GONE.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.LinearLayout;

public class CollapseAnimation extends Animation {

    private View view;
    private int initialWidth;

    public CollapseAnimation(View view) {
        this.view = view;
        this.initialWidth = view.getMeasuredWidth();
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        if (interpolatedTime == 1) {
            view.setVisibility(View.GONE);
        } else {
            // For a 200px view at interpolatedTime 0.5 the left margin is 100. If the view was not
            // measured before construction, initialWidth is 0 and the view does not move.
            int margin = (int) (initialWidth * interpolatedTime);

            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
            layoutParams.setMargins(margin, 0, 0, 0);
            view.requestLayout();
        }
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}

/*
 * Animates a view in a LinearLayout sliding in by shrinking its left margin from its starting
 * measured width toward 0. On the final frame it sets the margin to startWidth, requests layout
 * and makes nextView visible. startWidth is read once in the constructor, so the view must be
 * measured before this animation is created.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.LinearLayout;

public class SlideAnimation extends Animation {

    private View view;
    private View nextView;
    private int startWidth;

    public SlideAnimation(View view, View nextView) {
        this.view = view;
        this.nextView = nextView;
        this.startWidth = view.getMeasuredWidth();
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        if (interpolatedTime == 1) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
            layoutParams.setMargins(startWidth, 0, 0, 0);
            view.requestLayout();
            nextView.setVisibility(View.VISIBLE);
        } else {
            // For startWidth 200 at interpolatedTime 0.25 the margin is 200 - 50 = 150, and at
            // 0.75 it is 50.
            int margin = startWidth - (int) (startWidth * interpolatedTime);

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

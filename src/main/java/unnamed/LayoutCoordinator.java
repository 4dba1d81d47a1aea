package unnamed;

import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;
import android.view.WindowManager;

import com.altemex.learningenglish.widget.bubble.BubbleLayout;
import com.altemex.learningenglish.widget.bubble.BubblesService;

/**
 * Joins a dragged bubble with the trash that BubblesService shows at the bottom of the screen: the
 * trash appears while a bubble moves, and a bubble released with its centre over the trash is
 * removed. Positions come from the windows' layout params, in screen pixels.
 */
public class LayoutCoordinator {

    private final BubblesService service;
    private final WindowManager windowManager;
    private final View trashView;

    public LayoutCoordinator(BubblesService service, WindowManager windowManager, View trashView) {
        this.service = service;
        this.windowManager = windowManager;
        this.trashView = trashView;
    }

    public void notifyBubbleMoved(BubbleLayout bubble) {
        trashView.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the trash. Returns true when the bubble was over it and has been removed.
     */
    public boolean notifyBubbleReleased(BubbleLayout bubble) {
        boolean overTrash = trashView.getVisibility() == View.VISIBLE && isOverTrash(bubble);
        trashView.setVisibility(View.GONE);
        if (overTrash) {
            service.removeBubble(bubble);
            bubble.notifyTrashed();
        }
        return overTrash;
    }

    private boolean isOverTrash(BubbleLayout bubble) {
        WindowManager.LayoutParams params = bubble.getViewParams();
        WindowManager.LayoutParams trashParams = (WindowManager.LayoutParams) trashView.getLayoutParams();
        if (params == null || trashParams == null) {
            return false;
        }
        Point screen = new Point();
        windowManager.getDefaultDisplay().getRealSize(screen);
        // The trash sits at the bottom centre, trashParams.y above the bottom edge.
        int left = (screen.x - trashView.getWidth()) / 2;
        int top = screen.y - trashParams.y - trashView.getHeight();
        Rect trash = new Rect(left, top, left + trashView.getWidth(), top + trashView.getHeight());
        return trash.contains(params.x + bubble.getWidth() / 2, params.y + bubble.getHeight() / 2);
    }
}

/*
 * FrameLayout that carries the WindowManager, the window LayoutParams and the LayoutCoordinator it
 * works with, all set from outside through setters; subclasses read the manager and the
 * coordinator through the protected getters.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.WindowManager;
import android.widget.FrameLayout;

public class FloatingLayout extends FrameLayout {

  private WindowManager windowManager;

  /**
   * Null until setViewParams is called; getViewParams returns whatever was last set.
   */
  private WindowManager.LayoutParams viewParams;

  private LayoutCoordinator layoutCoordinator;

  public void setLayoutCoordinator(LayoutCoordinator coordinator) {
    layoutCoordinator = coordinator;
  }

  protected LayoutCoordinator getLayoutCoordinator() {
    return layoutCoordinator;
  }

  public void setWindowManager(WindowManager wm) {
    windowManager = wm;
  }

  protected WindowManager getWindowManager() {
    return windowManager;
  }

  public void setViewParams(WindowManager.LayoutParams params) {
    viewParams = params;
  }

  public WindowManager.LayoutParams getViewParams() {
    return viewParams;
  }

  public FloatingLayout(Context context) {
    super(context);
  }

  public FloatingLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public FloatingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }
}

package unnamed;

import java.util.Observable;

/**
 * Tells the switch's observers what the thumb does: MOVE while it travels, then PRESS when it has
 * arrived on the right (on) or RELEASE on the left (off).
 */
public class TouchObservable extends Observable {

    public enum TouchAction {
        PRESS, RELEASE, MOVE
    }

    private TouchAction touchAction = TouchAction.RELEASE;

    public TouchAction getTouchAction() {
        return touchAction;
    }

    public void setTouchAction(TouchAction touchAction) {
        this.touchAction = touchAction;
        setChanged();
        notifyObservers(touchAction);
    }
}

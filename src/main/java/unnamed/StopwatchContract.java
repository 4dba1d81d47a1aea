/*
 * Pairs the stopwatch presenter with a view that switches between start, running and stopped
 * displays.
 */
package unnamed;

public interface StopwatchContract {
    interface StopwatchPresenterContract extends ScreenVisibility{
    }

    interface StopwatchViewContract {
        void showStartButton();
        void showRunningState();
        void showStoppedState();
    }
}

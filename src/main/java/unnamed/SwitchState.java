package unnamed;

/**
 * State of the animated switch: INIT before any change (off, still), PRESS on, RELEASE off.
 */
public enum SwitchState {
    INIT, PRESS, RELEASE
}

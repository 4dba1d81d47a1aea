/*
 * Empty presenter and view contracts; the presenter adds nothing beyond ScreenVisibility.
 */
package unnamed;

public interface EmptyContract {
    interface EmptyPresenterContract extends ScreenVisibility{
    }

    interface EmptyViewContract{
    }
}

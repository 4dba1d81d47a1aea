package unnamed;

/**
 * The type Base fragment.
 */
public abstract class BaseFragment extends FragmentCore {
}

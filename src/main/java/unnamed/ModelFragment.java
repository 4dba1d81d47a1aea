/*
 * Abstract BindingFragment that adds hooks for setting up views and switching a loading state.
 */
package unnamed;

import android.databinding.ViewDataBinding;

public abstract class ModelFragment<T extends ViewDataBinding, K> extends BindingFragment<T, K> {
    public abstract void setupViews();

    public abstract void setLoading(boolean isLoading);
}

/*
 * Fragment base that inflates its view through data binding into the binding field, using the
 * inflater argument, then calls initViews. The parent's onActivityCreated still runs initData
 * afterwards, and presenter is left for subclasses to set.
 */
package unnamed;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BindingFragment<T extends ViewDataBinding, K> extends
    BaseFragmentWithUnbinder {

  protected T binding;
  protected K presenter;

  /**
   * Replaces the parent's onCreateView() without calling it, so the parent's unbinder stays null.
   */
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
    initViews();
    return binding.getRoot();
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
  }

}

package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * The type Base fragment.
 */
public abstract class BaseFragmentWithUnbinder extends BaseFragment {

  private Unbinder unbinder;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // The inflater comes from getActivity()'s system service, not from the inflater argument.
    LayoutInflater inflater1 = (LayoutInflater) getActivity().getSystemService(
        Context.LAYOUT_INFLATER_SERVICE);
    View view = inflater1.inflate(getLayoutId(), container, false);
    // Views are bound before initViews runs, so bound fields are set by then.
    this.unbinder = ButterKnife.bind(this, view);
    initViews();
    return view;
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    initData();
  }

  @Override
  public void onDestroyView() {
    // Null when a subclass overrides onCreateView() without binding, as BindingFragment does.
    if (unbinder != null) {
      unbinder.unbind();
    }
    super.onDestroyView();
  }

  /**
   * Init data.
   */
  protected abstract void initData();

  /**
   * Get layout id int.
   */
  protected abstract int getLayoutId();

  /**
   * Init views.
   */
  protected abstract void initViews();

}

package unnamed;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import com.altemex.learningenglish.R;

/**
 * Base of the data binding screens: the layout is set through DataBindingUtil, then initView and
 * initData run. The presenter hears onShown/onHidden with the screen's start and stop when it is
 * a ScreenVisibility. The transitions and the language are those of BaseActivity.
 */
public abstract class BaseBindingActivity<B extends ViewDataBinding, P> extends AppCompatActivity {

  protected B binding;
  protected P presenter;
  private int lifecycleStage = 0;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(this, getLayoutId());
    initView();
    initData();
    lifecycleStage = 1;
    if (savedInstanceState == null) {
      // enter animation pair (anim resource ids)
      overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
    } else {
      lifecycleStage = 2;
    }
  }

  @Override
  protected void onStart() {
    super.onStart();
    if (lifecycleStage > 1) {
      // return animation pair (anim resource ids)
      overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    } else if (lifecycleStage == 1) {
      lifecycleStage++;
    }
    if (presenter instanceof ScreenVisibility) {
      ((ScreenVisibility) presenter).onShown();
    }
  }

  @Override
  protected void onStop() {
    super.onStop();
    if (presenter instanceof ScreenVisibility) {
      ((ScreenVisibility) presenter).onHidden();
    }
  }

  @Override
  protected void attachBaseContext(Context newBase) {
    super.attachBaseContext(LocaleHelper.wrapContext(newBase));
  }

  protected abstract int getLayoutId();

  protected void initView() {
  }

  protected void initData() {
  }
}

/*
 * Base activity that gives subclasses two hooks: initData runs in onCreate, and bindLayout sets
 * the layout from getLayoutId() and binds views with ButterKnife. onCreate and onStart share
 * lifecycleStage to choose slide animations. onDestroy releases the binding only if bindLayout
 * ran.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import com.altemex.learningenglish.R;

public abstract class BaseActivity extends AppCompatActivity {

  private boolean loaded = false;
  /**
   * Values: 0 before onCreate; 1 after a fresh create until the first onStart; 2 after that. A
   * restore from saved state sets 2 at once.
   */
  private int lifecycleStage = 0;
  private Unbinder unbinder;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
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

    // Example: a fresh launch leaves 1, so the first onStart only moves it to 2 with no animation.
    // A later onStart, or the first one after a restore, sees 2 and plays the return pair.
    if (lifecycleStage > 1) {
      // return animation pair (anim resource ids)
      overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    } else if (lifecycleStage == 1) {
      lifecycleStage++;
    }
  }

  /**
   * onCreate never calls this, so subclasses must. Without it, unbinder stays null and onDestroy
   * skips unbinding.
   */
  protected void bindLayout() {
    setContentView(getLayoutId());
    unbinder = ButterKnife.bind(this);
  }

  protected abstract void initData();

  @Override
  protected void attachBaseContext(Context newBase) {
    super.attachBaseContext(LocaleHelper.wrapContext(newBase));
  }

  public void onItemClicked(int position) {
  }

  @Override
  public void onDestroy() {
    if (unbinder != null) {
      unbinder.unbind();
    }
    super.onDestroy();
  }

  protected abstract int getLayoutId();
}

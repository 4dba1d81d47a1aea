/*
 * Fills a TopBarView's text and icon fields with the required views found by id in the source
 * hierarchy, and nulls them again on unbind.
 */
package com.altemex.learningenglish.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.altemex.learningenglish.R;

public class TopBarView_ViewBinding implements Unbinder {
  private TopBarView target;

  public TopBarView_ViewBinding(TopBarView target, View source) {
    this.target = target;

    target.mText = Utils.findRequiredViewAsType(source, R.id.barText, "field 'mText'", TextView.class);
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'mIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    TopBarView target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mText = null;
    target.mIcon = null;
  }
}

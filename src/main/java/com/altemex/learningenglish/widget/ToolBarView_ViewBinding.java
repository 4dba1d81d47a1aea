/*
 * Connects a ToolBarView to its inflated layout. It finds the left and right icon ImageViews and
 * the title TextView inside the source view, assigns them to the target's fields, and routes
 * clicks on both icons to the target's onClick through a debouncing listener. The constructor does
 * all the wiring, and unbind undoes it once by clearing the fields and detaching the listeners.
 */
package com.altemex.learningenglish.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.altemex.learningenglish.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ToolBarView_ViewBinding implements Unbinder {
  private ToolBarView target;

  /**
   * Holds the left icon view separately so unbind can still detach its listener after the target
   * field has been nulled.
   */
  private View viewIconLeft;

  private View viewIconRight;

  public ToolBarView_ViewBinding(ToolBarView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iconLeft, "field 'mIconLeft' and method 'onClick'");
    target.mIconLeft = Utils.castView(view, R.id.iconLeft, "field 'mIconLeft'", ImageView.class);
    viewIconLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iconRight, "field 'mIconRight' and method 'onClick'");
    target.mIconRight = Utils.castView(view, R.id.iconRight, "field 'mIconRight'", ImageView.class);
    viewIconRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ToolBarView target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIconLeft = null;
    target.mIconRight = null;
    target.mTitle = null;

    viewIconLeft.setOnClickListener(null);
    viewIconLeft = null;
    viewIconRight.setOnClickListener(null);
    viewIconRight = null;
  }
}

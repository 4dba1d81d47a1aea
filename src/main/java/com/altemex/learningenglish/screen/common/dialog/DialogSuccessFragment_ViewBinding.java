/*
 * Butter Knife binding for DialogSuccessFragment. The constructor looks up the toolbar and the
 * translation text view in the fragment's root view and wires the done view to onDone. unbind
 * clears these references and the click listener.
 */
package com.altemex.learningenglish.screen.common.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altemex.learningenglish.R;
import com.altemex.learningenglish.widget.ToolBarView;

public class DialogSuccessFragment_ViewBinding implements Unbinder {
  private DialogSuccessFragment target;

  private View doneView;

  public DialogSuccessFragment_ViewBinding(final DialogSuccessFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, and the
    // quoted text names the field in that error.
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'mToolBar'", ToolBarView.class);
    target.tv_trans = Utils.findRequiredViewAsType(source, R.id.tv_trans, "field 'tv_trans'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_done, "method 'onDone'");
    doneView = view;
    // The debouncing listener ignores rapid repeat taps, so onDone is not run twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onDone();
      }
    });
  }

  @Override
  public void unbind() {
    DialogSuccessFragment target = this.target;
    // A second unbind throws because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.tv_trans = null;

    // Removing the listener drops the anonymous listener's reference to the fragment.
    doneView.setOnClickListener(null);
    doneView = null;
  }
}

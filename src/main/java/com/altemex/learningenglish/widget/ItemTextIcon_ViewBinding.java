/*
 * Binds the title TextView of an ItemTextIcon by id and clears it on unbind. A missing or mistyped
 * view fails the lookup, and a second unbind throws because target is already null.
 */
package com.altemex.learningenglish.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.altemex.learningenglish.R;

import butterknife.internal.Utils;

public class ItemTextIcon_ViewBinding implements Unbinder {
  private ItemTextIcon target;

  public ItemTextIcon_ViewBinding(ItemTextIcon target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'mTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ItemTextIcon target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
  }
}

/*
 * Binds the title TextView and the inner LinearLayout of an ItemViewArea by id and nulls both on
 * unbind. A missing or mistyped view fails its lookup, and unbind throws if called twice because
 * target is cleared first.
 */
package com.altemex.learningenglish.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.altemex.learningenglish.R;

import butterknife.internal.Utils;

public class ItemViewArea_ViewBinding implements Unbinder {
  private ItemViewArea target;

  public ItemViewArea_ViewBinding(ItemViewArea target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'mTitle'", TextView.class);
    target.mItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'mItem'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ItemViewArea target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mItem = null;
  }
}

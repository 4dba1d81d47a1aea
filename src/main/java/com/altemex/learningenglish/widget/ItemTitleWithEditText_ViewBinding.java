/*
 * Binds the title TextView and the EditText of an ItemTitleWithEditText by id and nulls both on
 * unbind. Each lookup fails with the field name when the view is missing or has another type.
 * unbind throws on a second call because target is cleared first.
 */
package com.altemex.learningenglish.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.altemex.learningenglish.R;

import butterknife.internal.Utils;

public class ItemTitleWithEditText_ViewBinding implements Unbinder {
  private ItemTitleWithEditText target;

  public ItemTitleWithEditText_ViewBinding(ItemTitleWithEditText target, View source) {
    this.target = target;

    target.mText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'mText'", TextView.class);
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.et_text, "field 'mEditText'", EditText.class);
  }

  @Override
  public void unbind() {
    ItemTitleWithEditText target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mText = null;
    target.mEditText = null;
  }
}

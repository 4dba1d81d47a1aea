/*
 * Binds the four child views of an ItemSpinText and clears them again. The constructor looks up
 * each view by id in source and stores it in a field of target, and unbind nulls those fields.
 */
package com.altemex.learningenglish.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.altemex.learningenglish.R;

import butterknife.internal.Utils;

public class ItemSpinText_ViewBinding implements Unbinder {
  private ItemSpinText target;

  public ItemSpinText_ViewBinding(ItemSpinText target, View source) {
    this.target = target;

    // If a view is missing from source or has another type, this lookup fails with the field name
    // in its message.
    target.mIconLeft = Utils.findRequiredViewAsType(source, R.id.iv_icon_left, "field 'mIconLeft'", ImageView.class);
    target.mIconRight = Utils.findRequiredViewAsType(source, R.id.iv_icon_right, "field 'mIconRight'", ImageView.class);
    target.mText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'mText'", TextView.class);
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'mEditText'", EditText.class);
  }

  @Override
  public void unbind() {
    ItemSpinText target = this.target;
    // unbind may run only once, because target is cleared first and a second call then throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIconLeft = null;
    target.mIconRight = null;
    target.mText = null;
    target.mEditText = null;
  }
}

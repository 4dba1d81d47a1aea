package com.altemex.learningenglish.screen.common.dialog;

import android.widget.TextView;

import com.altemex.learningenglish.R;
import com.altemex.learningenglish.widget.ToolBarView;

import unnamed.BaseDialogFragment;

/**
 * Full-screen success dialog: a tool bar, the translation text and a done button that closes it.
 * DialogSuccessFragment_ViewBinding fills the views.
 */
public class DialogSuccessFragment extends BaseDialogFragment {
  ToolBarView mToolBar;
  TextView tv_trans;

  @Override
  protected int getThemeResId() {
    return 0;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.dialog_success;
  }

  @Override
  protected void initViews() {
  }

  @Override
  protected void initData() {
  }

  void onDone() {
    dismiss();
  }
}

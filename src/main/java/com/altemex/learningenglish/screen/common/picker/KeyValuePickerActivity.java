/*
 * Lets the user pick one KeyValue from a searchable list and hands it back to the calling screen.
 * The caller passes the list as a JSON string under "item_list" and may pass a title under
 * "form_type". initView parses the list, builds the presenter around it and sends every edit of
 * the search box to the presenter's search. When the view reports a click, onItemClick returns the
 * chosen entry with RESULT_OK and closes the screen.
 */
package com.altemex.learningenglish.screen.common.picker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;

import com.altemex.learningenglish.R;
import com.altemex.learningenglish.data.model.KeyValue;

import java.util.List;

import unnamed.ActivityKeyValuePickerBinding;
import unnamed.BaseBindingActivity;
import unnamed.GsonUtils;
import unnamed.KeyValueSearchPresenter;
import unnamed.SearchContract;

public class KeyValuePickerActivity extends BaseBindingActivity<ActivityKeyValuePickerBinding,KeyValueSearchPresenter> implements SearchContract.SearchView2{

    /**
     * Entries parsed from the "item_list" extra; stays null when the extra is missing or cannot be
     * parsed.
     */
    private List<KeyValue> keyValues;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_key_value_picker;
    }

    @Override
    protected void initView() {
        Bundle bundle=getIntent().getExtras();
        // Without the extra, or when parsing yields null, no presenter is created and the search
        // box gets no listener, so the screen shows nothing to search.
        if(bundle!=null && bundle.getString("item_list")!= null) {
            keyValues = GsonUtils.fromJsonList(bundle.getString("item_list"), KeyValue[].class);
            if(keyValues!=null) {
                presenter = new KeyValueSearchPresenter(this, this,keyValues);
                binding.setViewModel(presenter);
                binding.searchInput.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Searches on every keystroke with the whole current text, not only the
                        // changed characters.
                        presenter.search(s.toString());
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                    }
                });

                // Falls back to an empty title when the caller sent no "form_type".
                presenter.setTitle(bundle.getString("form_type", ""));
            }
        }
    }

    @Override
    public void onItemClick(KeyValue value) {
        Intent intent=new Intent();
        Bundle bundle=new Bundle();
        // The entry travels as a Serializable under "result", which is the key the caller must
        // read in its result handler.
        bundle.putSerializable("result",value);
        intent.putExtras(bundle);

        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}

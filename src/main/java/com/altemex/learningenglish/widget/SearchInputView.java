package com.altemex.learningenglish.widget;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.altemex.learningenglish.R;

import unnamed.SearchViewBinding;

/**
 * Search field built from the search_view layout, whose binding reads the hint, text, colour,
 * lines and size from here. The text is two-way: what is typed comes back through setText, and a
 * changed text is reported to the listener set with setInputCallback or setTextWatcher.
 */
public class SearchInputView extends LinearLayout {

    public final ObservableField<String> hint = new ObservableField<>();

    private SearchViewBinding binding;
    private InverseBindingListener textListener;
    private String text;
    private int color;
    private int lines = 1;
    private float textSize;

    public SearchInputView(Context context) {
        super(context);
        init(context);
    }

    public SearchInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SearchInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.search_view, this, true);
        // The edit text's own look is the default until a caller changes it.
        color = binding.editText.getCurrentTextColor();
        textSize = binding.editText.getTextSize();
        CharSequence editHint = binding.editText.getHint();
        hint.set(editHint != null ? editHint.toString() : null);
        binding.setSearchInput(this);
    }

    public static void setInputCallback(SearchInputView view, InverseBindingListener listener) {
        view.textListener = listener;
    }

    public static void setTextWatcher(SearchInputView view, InverseBindingListener listener) {
        view.textListener = listener;
    }

    public void addTextChangedListener(TextWatcher watcher) {
        binding.editText.addTextChangedListener(watcher);
    }

    public String getText() {
        return text;
    }

    /**
     * Does nothing when the text is unchanged, which ends the round trip between the field and
     * the bound model.
     */
    public void setText(String text) {
        if (TextUtils.equals(this.text, text)) {
            return;
        }
        this.text = text;
        if (!TextUtils.equals(binding.editText.getText(), text)) {
            binding.editText.setText(text);
        }
        if (textListener != null) {
            textListener.onChange();
        }
    }

    public int getColor() {
        return color;
    }

    public int getLines() {
        return lines;
    }

    public float getTextSize() {
        return textSize;
    }
}

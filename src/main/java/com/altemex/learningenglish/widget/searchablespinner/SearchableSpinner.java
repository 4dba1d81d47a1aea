/*
 * Swaps the spinner's drop-down for SearchDialogFragment whenever the spinner sits in a
 * FragmentActivity and has an adapter, and keeps the normal drop-down otherwise. performClick
 * copies the adapter's items into a list for the dialog. The dialog's pick is matched back to an
 * adapter position by equality before setSelection is called.
 */
package com.altemex.learningenglish.widget.searchablespinner;

import android.content.Context;
import android.content.ContextWrapper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.AppCompatSpinner;
import android.util.AttributeSet;
import android.widget.AdapterView;
import android.widget.SpinnerAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.SearchDialogFragment;

/**
 * Spinner whose click opens the search dialog over its adapter's items instead of the drop-down;
 * the item picked there becomes the selection, which the item selected listener hears.
 */
public class SearchableSpinner extends AppCompatSpinner {

    public SearchableSpinner(Context context) {
        super(context);
    }

    public SearchableSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchableSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnItemSelectListener(AdapterView.OnItemSelectedListener listener) {
        setOnItemSelectedListener(listener);
    }

    /**
     * The item argument is never read. Only position decides the selection, so it must be an
     * adapter position.
     */
    public void selectItem(Object item, int position) {
        setSelection(position);
    }

    @Override
    public boolean performClick() {
        // The dialog is shown through the activity's support fragment manager. With no such
        // activity, or with no adapter, the spinner falls back to its own drop-down.
        FragmentActivity activity = findActivity(getContext());
        SpinnerAdapter adapter = getAdapter();
        if (activity == null || adapter == null) {
            return super.performClick();
        }
        final List<Object> items = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            items.add(adapter.getItem(i));
        }
        SearchDialogFragment dialog = SearchDialogFragment.newInstance(items);
        dialog.setOnItemSelectedListener(new SearchDialogFragment.OnItemSelectedListener<Object>() {
            @Override
            public void onItemSelected(Object select, int position) {
                // The position is the one in the filtered list, so the item is found again here.
                int index = items.indexOf(select);
                // indexOf compares with equals and returns the first match. With items [a, b, a],
                // picking the second a selects position 0. An item missing from the snapshot gives
                // -1, which changes nothing.
                if (index >= 0) {
                    setSelection(index);
                }
            }
        });
        dialog.show(activity.getSupportFragmentManager(), "searchable_spinner");
        // super.performClick is not called on this path, so the drop-down stays closed.
        return true;
    }

    /**
     * Unwraps wrappers such as a theme wrapper around the activity until a FragmentActivity turns
     * up. Returns null once a base context is not a ContextWrapper.
     */
    private static FragmentActivity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof FragmentActivity) {
                return (FragmentActivity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}

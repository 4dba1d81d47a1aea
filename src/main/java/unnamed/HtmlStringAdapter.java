/*
 * List adapter that renders each string as HTML in an inflated item row. The constructor copies
 * items into filteredItems, which getCount, getItem and getView read, while getString reads the
 * original items list. Nothing here changes filteredItems after construction, so both lists keep
 * the same order and length.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.altemex.learningenglish.R;
import com.altemex.learningenglish.widget.CustomTextView;

import java.util.ArrayList;
import java.util.List;

public class HtmlStringAdapter extends StringAdapter {
  private List<String> items, filteredItems;
  private int[] selections;
  private Context context;

  public HtmlStringAdapter(Context context, List<String> items) {
    this.context = context;
    this.items = items;
    filteredItems = new ArrayList<>(items);
    selections = new int[this.items.size()];
  }

  @Override
  public String getString(int position) {
    return this.items.get(position);
  }

  @Override
  public int getCount() {
    return filteredItems == null ? 0 : filteredItems.size();
  }

  @Override
  public Object getItem(int position) {
    return getItemText(position);
  }

  public String getItemText(int position) {
    // A null entry becomes an empty string, so Html.fromHtml never receives null.
    return filteredItems == null ? "" : (filteredItems.get(position) == null ? ""
        : (filteredItems.get(position)));
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    View view = convertView;
    if (null == view) {
      // Only runs when no recycled view is offered; with a null root, inflate does not apply the
      // row's XML layout parameters.
      view = LayoutInflater.from(context).inflate(R.layout.item_moveable_text, null);
    }
    CustomTextView text = (CustomTextView) view.findViewById(R.id.tvTranslateDefine);
    text.setText(Html.fromHtml(getItemText(position)));
    return view;
  }
}

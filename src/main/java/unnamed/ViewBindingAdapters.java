/*
 * Wires views to data: RecyclerView setup, image and HTML content, marquee and selected state, and
 * animated progress. Each method applies its value directly to the view it is given.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.altemex.learningenglish.R;
import com.altemex.learningenglish.widget.CustomTextView;
import com.altemex.learningenglish.widget.WrapContentHeightWebView;

public class ViewBindingAdapters {
    public static void setupRecyclerView(RecyclerView recyclerView, RecyclerView.Adapter adapter, int spanCount, int orientation, int divider) {
        // A spanCount above 1 gives a grid and ignores orientation. Otherwise orientation is
        // compared with R.integer.recycler_view_orientation_vertical, and any other value gives a
        // horizontal list. For example, spanCount 3 makes a three-column grid.
        boolean isGrid = spanCount > 1;
        recyclerView.setAdapter(adapter);
        Context context = recyclerView.getContext();
        recyclerView.setLayoutManager(
                isGrid ? new GridLayoutManager(context, spanCount)
                : new LinearLayoutManager(context
                        , orientation == context.getResources().getInteger(R.integer.recycler_view_orientation_vertical)?
                        LinearLayoutManager.VERTICAL:LinearLayoutManager.HORIZONTAL, false));
    }

    public static void setImageRes(ImageView imageView, int imageRes) {
        imageView.setImageResource(imageRes);
    }

    public static void setHtmlText(CustomTextView customTextView, String text) {
        // Null or empty text leaves whatever the view showed before.
        if (!TextUtils.isEmpty(text)) {
            customTextView.setText(Html.fromHtml(text));
        }
    }

    public static void loadHtml(WrapContentHeightWebView webView, String html) {
        // Null or empty HTML leaves the current page loaded. The encoding is given as UTF-8, so a
        // "#" or "%" in the HTML is read as text.
        if (!TextUtils.isEmpty(html)) {
            String mimeType = "text/html";
            String encoding = "UTF-8";

            webView.loadDataWithBaseURL(null, html, mimeType, encoding, null);
        }
    }

    public static void setupLinearRecyclerView(RecyclerView recyclerView, RecyclerView.Adapter adapter, boolean isEnabledItemDecoration) {
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.VERTICAL, false));
        // Tells the RecyclerView that adapter changes never change its own size, so it can skip
        // re-measuring.
        recyclerView.setHasFixedSize(true);

        if (isEnabledItemDecoration) {
            // Each call with the flag on adds another decoration on top of any already attached.
            recyclerView.addItemDecoration(new SpacingItemDecoration(30));
        }

        recyclerView.setAdapter(adapter);
    }

    public static void setMarqueeText(TextView textView, String textString) {
        textView.setText(textString);
        // A TextView set to marquee scrolls only while selected, so selecting it starts the
        // scrolling.
        textView.setSelected(true);
    }

    public static void setSelectedState(TextView textView, boolean isSelected) {
        textView.setSelected(isSelected);
    }

    public static void setProgress(ProgressBar progressBar, int progress) {
        // Animates to the new value rather than jumping to it.
        ProgressAnimator.animateProgress(progressBar, progress);
    }

}

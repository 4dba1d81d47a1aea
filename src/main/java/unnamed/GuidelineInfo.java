/*
 * Binding model for one guideline row: it holds the guideline and a flag telling the layout
 * whether this is the last row; the context is stored but not exposed.
 */
package unnamed;

import android.content.Context;

import com.altemex.learningenglish.data.model.BubbleGuideline;

public class GuidelineInfo {
    private Context context;
    private BubbleGuideline guideline;
    private boolean last;

    public GuidelineInfo(Context context, BubbleGuideline guideline, boolean last) {

        this.context = context;
        this.guideline = guideline;
        this.last = last;
    }

    public BubbleGuideline getGuideline() {
        return guideline;
    }

    public boolean isLast() {
        return last;
    }
}

/*
 * Wraps one DictionaryDetail for display. getFormattedDefinition returns null when no detail was
 * given. Otherwise it replaces each literal backslash-n pair in the definition with an HTML <br/>
 * tag, so one\ntwo (backslash and n as two characters) becomes one<br/>two.
 */
package unnamed;

import android.content.Context;

import com.altemex.learningenglish.data.model.DictionaryDetail;

public class DefinitionViewModel {

    private boolean bookmarked;
    private DictionaryDetail detail;
    private Context context;

    public DefinitionViewModel(Context context, DictionaryDetail detail, boolean bookmarked) {
        this.context = context;
        this.detail = detail;
        this.bookmarked = bookmarked;
    }

    public DictionaryDetail getDetail() {
        return detail;
    }

    public String getFormattedDefinition() {
        return detail != null ? detail.getDefinition().replace("\\n", "<br/>") : null;
    }
}

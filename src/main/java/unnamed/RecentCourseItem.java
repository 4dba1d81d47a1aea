/*
 * Wraps a recent course for display, turning its learning status into a localized status label.
 */
package unnamed;

import android.content.Context;

import com.altemex.learningenglish.R;
import com.altemex.learningenglish.data.model.RecentCourse;

public class RecentCourseItem {
    private Context context;

    private RecentCourse course;

    private boolean active;

    public RecentCourse getCourse() {
        return course;
    }

    /**
     * Status 0 maps to the in-progress text and any other value to completed; with no course the
     * result is null.
     */
    public String getStatusText(){

        if(course != null){
            if (course.getLearningStatus() == 0) {
                return context.getString(R.string.text_status_in_progress);
            } else {
                return context.getString(R.string.text_status_completed);
            }
        }

        return null;
    }

    public boolean isActive() {
        return active;
    }
}

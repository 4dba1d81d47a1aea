/*
 * Holds a dashboard and a flag for whether it has loaded, both exposed through read-only getters.
 */
package unnamed;

import com.altemex.learningenglish.data.model.Dashboard;

public class DashboardState {
    private Dashboard dashboard;

    private boolean loaded;

    public Dashboard getDashboard() {
        return dashboard;
    }

    public boolean isLoaded() {
        return loaded;
    }
}

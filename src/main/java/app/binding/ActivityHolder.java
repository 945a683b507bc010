package app.binding;

import net.rensatix.platform.views.rensatix.ActDashboard;

// Holds a reference to the dashboard activity
public final class ActivityHolder {

    /**
     * Only the constructor assigns this, and the value may be null.
     */
    public final ActDashboard activity;

    public ActivityHolder(ActDashboard activity) {
        this.activity = activity;
    }
}

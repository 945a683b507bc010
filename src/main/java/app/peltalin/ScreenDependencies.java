/*
 * Pairs a ScheduleTabFragment with a DoorScheduleAdapter, kept in the field named navigator; both
 * are fixed at construction.
 */
package app.peltalin;

import app.activity.feed.DoorScheduleAdapter;

public final class ScreenDependencies {
    public final ScheduleTabFragment owner;
    public final DoorScheduleAdapter navigator;

    public ScreenDependencies(ScheduleTabFragment owner, DoorScheduleAdapter navigator) {
        this.owner = owner;
        this.navigator = navigator;
    }
}

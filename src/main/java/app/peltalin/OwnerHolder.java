/*
 * Holds a single fixed reference to a ScheduleTabFragment.
 */
package app.peltalin;

public final class OwnerHolder {
    public final ScheduleTabFragment owner;

    public OwnerHolder(ScheduleTabFragment owner) {
        this.owner = owner;
    }
}

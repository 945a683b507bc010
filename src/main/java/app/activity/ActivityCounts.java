package app.activity;

/**
 * Time elapsed since a door activity, in whole days, hours and minutes
 * (app.activity.feed.EventViewHolder.computeElapsedTime); adapter is the feed that asked.
 */
public final class ActivityCounts {
    public final Object adapter;
    public final int days;
    public final int hours;
    public final int minutes;

    public ActivityCounts(Object adapter, int days, int hours, int minutes) {
        this.adapter = adapter;
        this.days = days;
        this.hours = hours;
        this.minutes = minutes;
    }
}

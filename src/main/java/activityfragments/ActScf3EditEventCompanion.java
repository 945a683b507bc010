package activityfragments;

/**
 * The companion of ActScf3EditEvent (its static Companion field): the event editor keeps no
 * shared members.
 */
public final class ActScf3EditEventCompanion {
}

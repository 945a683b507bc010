package app.schedule.ui;

/** WeekDay's companion object (WeekDay.Companion); it holds no members of its own. */
public final class WeekDayCompanion {
}

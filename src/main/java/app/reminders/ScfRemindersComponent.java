package app.reminders;

/** Injector of ActScfRemindersEdit; implemented by the activity component. */
public interface ScfRemindersComponent {
}

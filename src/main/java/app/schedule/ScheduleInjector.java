package app.schedule;

/** Injector of ActCSDAddEditSchedule; implemented by the activity component. */
public interface ScheduleInjector {
}

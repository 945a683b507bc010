package app.selretra;

/** Injector of ActSmfSchedule; implemented by the activity component. */
public interface SmfScheduleComponent {
}

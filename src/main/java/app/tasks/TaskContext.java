package app.tasks;

/** The context a scheduled task runs in (app.scheduling.ScheduledTask keeps it beside its time). */
public interface TaskContext {
}

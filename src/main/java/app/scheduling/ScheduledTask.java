package app.scheduling;

import app.tasks.TaskContext;

/**
 * Base for scheduler tasks; keeps the creation time and owning context.
 */
public abstract class ScheduledTask implements Runnable {

    /** Time value given when the task was created. */
    public long time;

    /** The context the task belongs to. */
    public TaskContext context;

    public ScheduledTask(long time, TaskContext context) {
        this.time = time;
        this.context = context;
    }
}

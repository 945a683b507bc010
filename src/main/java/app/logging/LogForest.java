package app.logging;

/** The app's log forest (Timber's Forest) under the name some compiled callers use. */
public final class LogForest extends Forest {
    private LogForest() {
    }
}

package app.logs;

/**
 * The file-logging manager type that LogFile is handed out as.
 */
public interface ActivityCallback {
}

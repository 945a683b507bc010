package errors;

/** A failure the app expects and handles: the RxJava error handler drops it without a report. */
public class ExpectedException extends Exception {
}

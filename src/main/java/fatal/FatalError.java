package fatal;

/** An error the app must not survive: the RxJava error handler rethrows it instead of reporting. */
public class FatalError extends Error {
}

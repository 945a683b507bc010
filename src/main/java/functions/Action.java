package functions;

/** A callback without arguments (Kotlin's () -> Unit as the compiled callers see it). */
public interface Action {
    void run();
}

package app.util3;

/** The progress value shared by a running BLE transfer; ProgressResetConsumer sets it back to 0 when one starts. */
public final class ProgressState {
    public static volatile int value;

    private ProgressState() {
    }
}

package app.ui.ids;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Whether the app runs under a test harness, where no PsApplication instance is created:
 * AppServicesKt.getAppContext then names the test instance as the missing one. Off unless a test sets it.
 */
public final class TestMode {
    public static final AtomicBoolean enabled = new AtomicBoolean(false);

    private TestMode() {
    }
}

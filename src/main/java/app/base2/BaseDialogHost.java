package app.base2;

/**
 * The connection step that hands the PIN check (app.sdt.onboarding.PinCheckRunnable) to the UI
 * thread; the runnable only keeps it as its outer instance.
 */
public interface BaseDialogHost {
}

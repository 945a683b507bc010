package coroutines;

import kotlinx.coroutines.Dispatchers;

import scheduling.BackgroundDispatcher;

/** The dispatcher a launch falls back to when its context names none. */
public final class ReProvisioningStep1Companion {
    public static final BackgroundDispatcher defaultDispatcher = new BackgroundDispatcher(Dispatchers.getDefault());

    private ReProvisioningStep1Companion() {
    }
}

package app.devices;

import app.actions.FocusRunnable;
import app.lang.LazyValue;

/**
 * Holds two LazyValue wrappers; the second one is built around this holder.
 */
public final class RepositoryHolder {
    public final LazyValue getPetRepository$delegate;
    public final LazyValue getPetRepository$delegate2;

    public RepositoryHolder() {
        getPetRepository$delegate = new LazyValue(ReProvisioningStep1Companion.INSTANCE);
        getPetRepository$delegate2 = new LazyValue(new FocusRunnable(7, this));
    }
}

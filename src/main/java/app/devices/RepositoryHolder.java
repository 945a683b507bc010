package app.devices;

import app.actions.FocusRunnable;
import lang.Lazy;

/**
 * Holds two Lazy wrappers; the second one is built around this holder.
 */
public final class RepositoryHolder {
    public final Lazy getPetRepository$delegate;
    public final Lazy secondLazy;

    public RepositoryHolder() {
        getPetRepository$delegate = new Lazy(ReProvisioningStep1Companion.INSTANCE);
        secondLazy = new Lazy(new FocusRunnable(7, this));
    }
}

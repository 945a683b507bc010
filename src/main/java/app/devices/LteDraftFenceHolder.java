/*
 * Mutable holder for one draft fence reference, null until it is assigned.
 */
package app.devices;

import net.rensatix.platform.data.models.lte.PsLteDraftFence;

public final class LteDraftFenceHolder {
    public PsLteDraftFence draftFence;
}

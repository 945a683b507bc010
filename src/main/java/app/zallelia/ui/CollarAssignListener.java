/*
 * Callbacks a SavingFenceToCollarFragment reports to when a collar is assigned or a thing name is
 * set.
 */
package app.zallelia.ui;

import net.rensatix.platform.data.models.gpsb.PsGpsbPetCollar;

public interface CollarAssignListener {
    void onCollarAssigned(SavingFenceToCollarFragment fragment, PsGpsbPetCollar collar);

    void onThingNameSet(SavingFenceToCollarFragment fragment, String thingName);
}

/*
 * Holds one AWS DRS API service reference, assigned in the constructor without a null check and
 * kept final.
 */
package app.devices;

import net.rensatix.platform.api.services.PsApiAwsDrsService;

public final class AwsDrsServiceHolder {
    public final PsApiAwsDrsService awsDrsService;

    public AwsDrsServiceHolder(PsApiAwsDrsService psApiAwsDrsService) {
        this.awsDrsService = psApiAwsDrsService;
    }
}

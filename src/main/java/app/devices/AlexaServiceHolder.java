/*
 * Holds one Alexa API service reference, set in the constructor and kept final.
 */
package app.devices;

import net.rensatix.platform.api.services.PsApiAlexaService;

public final class AlexaServiceHolder {
    public final PsApiAlexaService alexaService;

    public AlexaServiceHolder(PsApiAlexaService psApiAlexaService) {
        this.alexaService = psApiAlexaService;
    }
}

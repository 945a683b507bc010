package app.csd.viewmodel;

import reflect.TypeReference;

import net.rensatix.platform.data.models.rensatix.mqtt.PsMqttPPStatusResponse;

/**
 * Subclassed so getType() hands Gson the PsMqttPPStatusResponse target type.
 */
public final class PairingStatusResponseType extends TypeReference<PsMqttPPStatusResponse> {

}

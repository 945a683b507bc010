package app.csd.viewmodel;

import reflect.TypeReference;

import net.rensatix.platform.data.models.rensatix.mqtt.PsMqttPPStatusResponse;

/**
 * Same target type as PairingStatusResponseType. PairingTimeoutHandler parses with this one.
 */
public final class PairingStatusResponseTypeAlt extends TypeReference<PsMqttPPStatusResponse> {
}

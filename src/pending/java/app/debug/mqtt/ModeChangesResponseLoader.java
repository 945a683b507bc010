package app.debug.mqtt;

import app.reflect.TypeReference;

import net.rensatix.platform.data.models.prirobex.PsCSDMqttModeChangesResponse;

// Captures the generic response type for deserialization.
public final class ModeChangesResponseLoader extends TypeReference<PsCSDMqttModeChangesResponse> {
}

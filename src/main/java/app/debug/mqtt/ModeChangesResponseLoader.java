package app.debug.mqtt;

import com.google.gson.reflect.TypeToken;

import net.rensatix.platform.data.models.prirobex.PsCSDMqttModeChangesResponse;

// Captures the generic response type for deserialization.
public final class ModeChangesResponseLoader extends TypeToken<PsCSDMqttModeChangesResponse> {
}

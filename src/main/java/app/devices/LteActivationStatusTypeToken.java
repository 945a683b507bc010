package app.devices;

import net.rensatix.platform.data.models.lte.PsLteMqttActivationStatusResponse;

import com.google.gson.reflect.TypeToken;

// Captures the generic type for deserializing LTE activation status messages.
public final class LteActivationStatusTypeToken extends TypeToken<PsLteMqttActivationStatusResponse> {
}

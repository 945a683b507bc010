package app.devices;

import net.rensatix.platform.data.models.lte.PsLteMqttActivationStatusResponse;

import reflect.TypeCapture;

// Captures the generic type for deserializing LTE activation status messages.
public final class LteActivationStatusTypeToken extends TypeCapture<PsLteMqttActivationStatusResponse> {
}

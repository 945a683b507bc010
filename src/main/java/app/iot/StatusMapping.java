/*
 * Builds a lookup table from each AWSIotMqttClientStatus ordinal to a fixed index, so that a
 * switch on the status can be a plain int switch that does not depend on ordinal order. Connecting
 * maps to 1, Reconnecting to 2, Connected to 3 and ConnectionLost to 4, and any slot not assigned
 * keeps 0.
 */
package app.iot;

import com.amazonaws.mobileconnectors.iot.AWSIotMqttClientStatusCallback;

/**
 * Maps MQTT client statuses to the indices used in switches over them.
 */
public abstract class StatusMapping {
    public static final int[] $SwitchMap$com$amazonaws$mobileconnectors$iot$AWSIotMqttClientStatusCallback$AWSIotMqttClientStatus;

    static {
        int[] indices = new int[AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus.values().length];
        try {
            indices[AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus.Connecting.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            indices[AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus.Reconnecting.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            indices[AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus.Connected.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            indices[AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus.ConnectionLost.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$amazonaws$mobileconnectors$iot$AWSIotMqttClientStatusCallback$AWSIotMqttClientStatus = indices;
    }
}

/*
 * Sorts an MQTT OTA progress payload into completed, updating or failed by matching its status
 * string against PsVersionStatus values and checking which progress fields are null.
 */
package net.rensatix.platform.data.models.ota;

import java.util.Objects;

public final class PsMqttOtaProgressResponseKt {
    /**
     * Completed requires both progress fields to be cleared, so an INSTALLED status that still
     * carries a percentage or a time remaining returns false.
     */
    public static final boolean isCompleted(PsMqttOtaProgressResponse.Data data) {
        return data.getEstimatedTimeRemaining() == null && data.getPercentage() == null && Objects.equals(data.getStatus(), PsVersionStatus.INSTALLED.getValue());
    }

    public static final boolean isUpdating(PsMqttOtaProgressResponse.Data data) {
        return data.getEstimatedTimeRemaining() != null && Objects.equals(data.getStatus(), PsVersionStatus.UPDATING.getValue());
    }

    public static final boolean isFailed(PsMqttOtaProgressResponse.Data data) {
        return Objects.equals(data.getStatus(), PsVersionStatus.FAILED.getValue());
    }
}

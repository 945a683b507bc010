/*
 * Converts between update statuses and their string values. In both directions it falls back to
 * the default status from PsGpsbUpdateStatus.Companion when no usable value is found.
 */
package net.rensatix.platform.data.models.gpsb;

import kotlin.jvm.internal.Intrinsics;

public final class PsGpsbUpdateStatusConverter {
    public final String fromUpdateStatus(PsGpsbUpdateStatus psGpsbUpdateStatus) {
        if (psGpsbUpdateStatus != null) {
            String value = psGpsbUpdateStatus.getValue();
            if (value != null) {
                return value;
            }
        }
        // Reached for a null status or for one whose value is null. The default status's value is
        // returned in its place.
        return PsGpsbUpdateStatus.Companion.getDEFAULT_UPDATE_STATUS().getValue();
    }

    public final PsGpsbUpdateStatus toUpdateStatus(String value) {
        PsGpsbUpdateStatus match;
        PsGpsbUpdateStatus[] statuses = PsGpsbUpdateStatus.values();
        int length = statuses.length;
        int index = 0;
        // Linear scan over values() in declaration order, where the first status whose value
        // equals the input wins. areEqual treats two nulls as equal, so a null input matches a
        // status with a null value.
        while (true) {
            if (index >= length) {
                match = null;
                break;
            }
            PsGpsbUpdateStatus status = statuses[index];
            if (Intrinsics.areEqual((Object)status.getValue(), (Object)value)) {
                match = status;
                break;
            }
            ++index;
        }
        PsGpsbUpdateStatus result = match;
        // When nothing matches, including for an unknown string, the default status is returned
        // instead of null.
        if (match == null) {
            result = PsGpsbUpdateStatus.Companion.getDEFAULT_UPDATE_STATUS();
        }
        return result;
    }
}

/*
 * Converts a boundary status response item into the app's status data. Serial number and module id
 * pass through unchanged, PsGpsbBoundaryStatus.Companion.fromStatus maps the status string, and
 * the percentage is rounded to an int.
 */
package net.rensatix.platform.data.models.gpsb;

import kotlin.jvm.internal.Intrinsics;

import app.util3.PlatformUtils;

public final class PsGpsbBoundaryStatusDataKt {
    public static final PsGpsbBoundaryStatusData toBoundaryStatusData(PsGpsbBoundaryStatusResponse.Data data) {
        int roundedPercentage;
        Intrinsics.checkNotNullParameter((Object)data, (String)"<this>");
        String serialNumber = data.getSerialNumber();
        String moduleId = data.getModuleId();
        PsGpsbBoundaryStatus psGpsbBoundaryStatus = PsGpsbBoundaryStatus.Companion.fromStatus(data.getStatus());
        Double percentage = data.getPercentage();
        // A missing percentage becomes 0, so afterwards a null reading looks the same as a real
        // reading of 0.
        if (percentage != null) {
            double percentageValue = percentage.doubleValue();
            roundedPercentage = PlatformUtils.roundDoubleToInt(percentageValue);
        } else {
            roundedPercentage = 0;
        }
        return new PsGpsbBoundaryStatusData(serialNumber, moduleId, psGpsbBoundaryStatus, roundedPercentage);
    }
}

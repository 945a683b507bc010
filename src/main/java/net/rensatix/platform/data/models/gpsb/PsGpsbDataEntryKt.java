/*
 * Adapts a data entry into a chart BarEntry, using its time as the x value and its value as the
 * bar height.
 */
package net.rensatix.platform.data.models.gpsb;

import kotlin.jvm.internal.Intrinsics;

import com.github.mikephil.charting.data.BarEntry;

public final class PsGpsbDataEntryKt {
    public static final BarEntry toBarEntry(GpsbDataEntry gpsbDataEntry) {
        Intrinsics.checkNotNullParameter((Object)gpsbDataEntry, (String)"<this>");
        return new BarEntry(gpsbDataEntry.getTime(), gpsbDataEntry.getValue());
    }
}

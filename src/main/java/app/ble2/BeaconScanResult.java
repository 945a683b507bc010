/*
 * Immutable pair of the raw rxandroidble scan result and the beacon parsed from it.
 */
package app.ble2;

import com.polidea.rxandroidble3.scan.ScanResult;

import kotlin.jvm.internal.Intrinsics;
import device.BeaconData;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BeaconScanResult {

    @NotNull
    public final ScanResult scanResult;

    /**
     * Null when no beacon could be parsed. BeaconChangeFilter then skips its equality and location
     * checks, and fails its timestamp check.
     */
    @Nullable
    public final BeaconData beacon;

    public BeaconScanResult(@NotNull ScanResult scanResult, @Nullable BeaconData beacon) {
        Intrinsics.checkNotNullParameter(scanResult, "scanResult");
        this.scanResult = scanResult;
        this.beacon = beacon;
    }
}

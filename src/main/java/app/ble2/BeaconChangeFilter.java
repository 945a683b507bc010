/*
 * Decides, for each parsed beacon scan, whether it should pass downstream. Checks run in a fixed
 * order: unchanged data (when skipUnchangedData is set), then the minimum interval since the last
 * stored scan for that address, then location (when requireLocation is set), then timestamp (when
 * requireTimestamp is set). The first check that fails returns false. The unchanged, location and
 * timestamp rejections log the raw advertisement as hex. The map of last-seen beacons is only read
 * here and is shared with the code that created this filter.
 */
package app.ble2;

import com.polidea.rxandroidble3.scan.ScanRecord;
import com.polidea.rxandroidble3.scan.ScanResult;

import app.logging.Forest;
import kotlin.jvm.internal.Intrinsics;
import app.util3.AppUtilsKt2;
import app.util3.CsdUtilsKt;
import scanning.ScanRequest;
import device.BeaconData;
import device.BeaconLocation;
import device.GnssLocation;

import io.reactivex.rxjava3.functions.Predicate;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class BeaconChangeFilter implements Predicate {

    @NotNull
    public final ScanRequest config;

    /**
     * Keyed by MAC address. Each stored BeaconData supplies both the equality comparison for
     * unchanged data and the scanTimestamp used by the interval check.
     */
    @NotNull
    public final HashMap<String, BeaconData> lastSeenByAddress;

    public BeaconChangeFilter(@NotNull ScanRequest config, @NotNull HashMap<String, BeaconData> lastSeenByAddress) {
        this.config = config;
        this.lastSeenByAddress = lastSeenByAddress;
    }

    @Override
    public boolean test(Object obj) {
        BeaconScanResult scanResult = (BeaconScanResult) obj;
        Intrinsics.checkNotNullParameter(scanResult, "scanResult");
        ScanResult scanResult2 = scanResult.scanResult;
        BeaconData data = scanResult.beacon;
        String str = null;
        // Uses BeaconData equality against the entry stored under the beacon's own bleMacAddress.
        // A null beacon never counts as unchanged, so it goes on to the interval check.
        if (this.config.skipUnchangedData && data != null && Intrinsics.areEqual(this.lastSeenByAddress.get(data.bleMacAddress), data)) {
            ScanRecord scanRecord = scanResult2.getScanRecord();
            if (scanRecord != null) {
                byte[] bytes = scanRecord.getBytes();
                if (bytes != null) {
                    str = CsdUtilsKt.toHexString(bytes, "", "0x");
                }
            }
            AppUtilsKt2.logDebugWithArgs(Forest.INSTANCE, "Beacon Data has not changed, won't emit: " + str);
            return false;
        }
        // This lookup uses the scanned device's MAC address, not the beacon's bleMacAddress used
        // above.
        BeaconData data2 = this.lastSeenByAddress.get(scanResult2.getBleDevice().getMacAddress());
        // The scan timestamp, in nanoseconds, is shifted by the gap between wall-clock time and
        // elapsedRealtime to get wall-clock milliseconds. For example, with now = 1,000,000 ms,
        // elapsed = 50,000 ms and timestampNanos = 49,000,000,000, the scan maps to 999,000 ms. If
        // the stored scanTimestamp is 998,500, the gap is 500; with a 1,000 ms minimum this check
        // rejects the scan without logging. An address with no stored entry always passes.
        if (data2 == null || (System.currentTimeMillis() - android.os.SystemClock.elapsedRealtime() + scanResult2.getTimestampNanos() / 1000000L) - data2.scanTimestamp >= this.config.minIntervalMillis) {
            // With no parsed beacon, the location requirement is skipped entirely.
            if (this.config.requireLocation && data != null) {
                List features = data.features;
                GnssLocation gnssLocation = null;
                for (Object feature : features) {
                    if (feature instanceof GnssLocation) {
                        gnssLocation = (GnssLocation) feature;
                        break;
                    }
                }
                // a GNSS fix wins; otherwise the beacon's own location is checked
                boolean locationValid;
                if (gnssLocation == null) {
                    BeaconLocation beaconLocation = null;
                    for (Object feature : features) {
                        if (feature instanceof BeaconLocation) {
                            beaconLocation = (BeaconLocation) feature;
                            break;
                        }
                    }
                    // A coordinate of exactly 0.0 in either latitude or longitude counts as
                    // missing, so a point on the equator or the prime meridian is rejected too.
                    locationValid = beaconLocation != null && beaconLocation.getLatitude() != 0.0 && beaconLocation.getLongitude() != 0.0;
                } else {
                    locationValid = gnssLocation.latitude != 0.0 && gnssLocation.longitude != 0.0;
                }
                if (!locationValid) {
                    ScanRecord scanRecord = scanResult2.getScanRecord();
                    if (scanRecord != null) {
                        byte[] bytes = scanRecord.getBytes();
                        if (bytes != null) {
                            str = CsdUtilsKt.toHexString(bytes, "", "0x");
                        }
                    }
                    AppUtilsKt2.logDebugWithArgs(Forest.INSTANCE, "Location not valid for beacon: " + str);
                    return false;
                }
            }
            // Reaching here means the interval and location checks passed, so without a timestamp
            // requirement the scan is emitted.
            if (!this.config.requireTimestamp) {
                return true;
            }
            BeaconLocation timestampSource = null;
            if (data != null && data.features != null) {
                for (Object feature : data.features) {
                    if (feature instanceof BeaconLocation) {
                        timestampSource = (BeaconLocation) feature;
                        break;
                    }
                }
            }
            // Only the first BeaconLocation feature supplies the timestamp, and it must be
            // strictly positive. A null beacon, a list with no BeaconLocation, or a timestamp of
            // zero or less all fall through to rejection.
            if ((timestampSource != null ? timestampSource.getTimestamp() : 0L) > 0L) {
                return true;
            }
            ScanRecord scanRecord = scanResult2.getScanRecord();
            if (scanRecord != null) {
                byte[] bytes = scanRecord.getBytes();
                if (bytes != null) {
                    str = CsdUtilsKt.toHexString(bytes, "", "0x");
                }
            }
            AppUtilsKt2.logDebugWithArgs(Forest.INSTANCE, "Timestamp not valid for beacon: " + str);
        }
        return false;
    }
}

package scanning;

import java.util.List;

/**
 * What a beacon scan (app.ble.scan.BleScanner.scan) looks for and which sightings it reports:
 * the collar MAC addresses (none: any device), the signal threshold, whether extended
 * advertisements are scanned, the minimum time between two reports of one device, the age after
 * which a device is dropped (null: never), and whether unchanged beacons are skipped and a
 * location and a timestamp are required.
 */
public final class ScanRequest {
    public final List<String> addresses;
    public final Integer threshold;
    public final boolean extended;
    public final long minIntervalMillis;
    public final Long staleTimeout;
    public final boolean skipUnchangedData;
    public final boolean requireLocation;
    public final boolean requireTimestamp;

    public ScanRequest(List<String> addresses, Integer threshold, boolean extended, long minIntervalMillis, Long staleTimeout,
            boolean skipUnchangedData, boolean requireLocation, boolean requireTimestamp) {
        this.addresses = addresses;
        this.threshold = threshold;
        this.extended = extended;
        this.minIntervalMillis = minIntervalMillis;
        this.staleTimeout = staleTimeout;
        this.skipUnchangedData = skipUnchangedData;
        this.requireLocation = requireLocation;
        this.requireTimestamp = requireTimestamp;
    }

    @Override
    public String toString() {
        return "ScanRequest(addresses=" + addresses + ", threshold=" + threshold + ", extended=" + extended
                + ", minIntervalMillis=" + minIntervalMillis + ", staleTimeout=" + staleTimeout + ", skipUnchangedData="
                + skipUnchangedData + ", requireLocation=" + requireLocation + ", requireTimestamp=" + requireTimestamp + ")";
    }
}

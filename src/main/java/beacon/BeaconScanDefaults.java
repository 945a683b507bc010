package beacon;

/**
 * Defaults of a collar beacon scan request (scanning.ScanRequest) that callers leave unset.
 */
public final class BeaconScanDefaults {
    /** No signal-strength threshold: every sighting of a listed collar is reported. */
    public static final Integer DEFAULT_THRESHOLD = null;

    private BeaconScanDefaults() {
    }
}

package ble.lte.commands;

import app.ble2.BeaconScanResult;
import io.reactivex.rxjava3.functions.Predicate;
import scanning.ScanRequest;

/**
 * Keeps the beacon sightings a scan asked for (kind 3, the scanner's): a parsed collar beacon whose
 * address is one of the request's addresses, or any beacon when the request names none.
 */
public final class RequestFilter implements Predicate<Object> {
    public final int kind;
    public final ScanRequest request;

    public RequestFilter(int kind, ScanRequest request) {
        this.kind = kind;
        this.request = request;
    }

    @Override
    public boolean test(Object obj) {
        BeaconScanResult result = (BeaconScanResult) obj;
        if (result.beacon == null) {
            return false;
        }
        if (request.addresses.isEmpty()) {
            return true;
        }
        String address = result.scanResult.getBleDevice().getMacAddress();
        for (String requested : request.addresses) {
            if (requested.equalsIgnoreCase(address)) {
                return true;
            }
        }
        return false;
    }
}

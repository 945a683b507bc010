/*
 * Turns each raw scan result into a BeaconScanResult. The parsed beacon is whatever
 * BeaconParser.parse returns and may be null, which downstream filters must handle.
 */
package app.ble2;

import com.polidea.rxandroidble3.scan.ScanResult;

import kotlin.jvm.internal.Intrinsics;
import beacon.BeaconParser;

import io.reactivex.rxjava3.functions.Function;

public final class ScanResultMapper implements Function {
    public static final ScanResultMapper INSTANCE = new ScanResultMapper();

    public ScanResultMapper() {
    }

    @Override
    public final Object apply(Object obj) {
        ScanResult scanResult = (ScanResult) obj;
        Intrinsics.checkNotNullParameter(scanResult, "scanResult");
        return new BeaconScanResult(scanResult, BeaconParser.parse(scanResult));
    }
}

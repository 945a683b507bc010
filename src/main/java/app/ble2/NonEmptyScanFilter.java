/*
 * Predicate that keeps scan results whose advertisement bytes are non-empty. It dereferences the
 * scan record and its bytes directly, so both must be present.
 */
package app.ble2;

import com.polidea.rxandroidble3.scan.ScanResult;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.functions.Predicate;

public final class NonEmptyScanFilter implements Predicate {
    public static final NonEmptyScanFilter INSTANCE = new NonEmptyScanFilter();

    public NonEmptyScanFilter() {
    }

    @Override
    public final boolean test(Object obj) {
        ScanResult scanResult = (ScanResult) obj;
        Intrinsics.checkNotNullParameter(scanResult, "scanResult");
        return scanResult.getScanRecord().getBytes().length != 0;
    }
}

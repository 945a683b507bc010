/*
 * Maps onboarding stream values for the view model, and the kind chooses the mapping. Kind 0 turns
 * a product summary response into a Single that succeeds with true once a matching product is
 * found, and it records that product's id as the model's event name. If no product matches or no
 * device is selected, the Single fails with the matching error. Every other kind appends a BLE
 * scan result to the model's result list and emits that list, holding back the first emission by
 * one second.
 */
package app.onboard.rx;

import app.navigation.BelneLixSettings;
import kotlin.jvm.internal.Intrinsics;
import app.errors3.DeviceNotSelectedError;
import app.errors3.ProductNotFoundError;
import strings.StringChecks;
import io.reactivex.rxjava3.functions.Function;

import com.polidea.rxandroidble3.scan.ScanResult;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import net.rensatix.platform.data.models.rensatix.PsProductSummary;
import net.rensatix.platform.data.models.rensatix.PsProductSummaryResponse;
import net.rensatix.platform.data.models.belnelix.PsModelBelneLix;
import net.rensatix.platform.viewmodels.belnelix.onboarding.PsScfOnboardViewModel;

public final class ScanResultMapper implements Function {
    public final int kind;
    public final PsScfOnboardViewModel model;

    public ScanResultMapper(PsScfOnboardViewModel psScfOnboardViewModel, int i) {
        this.kind = i;
        this.model = psScfOnboardViewModel;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0: {
                PsProductSummaryResponse response = (PsProductSummaryResponse) obj;
                Intrinsics.checkNotNullParameter(response, "response");
                // With no selected device the search is skipped, result stays null and the method
                // returns DEVICE_NOT_SELECTED.
                PsModelBelneLix psModelBelneLix = (PsModelBelneLix) this.model.mutableDevice.getValue();
                Object result = null;
                if (psModelBelneLix != null) {
                    Iterable data = response.getData();
                    Iterator it = data.iterator();
                    // Find the BelneLix product whose id ends with the last three characters of the device name.
                    while (true) {
                        if (!it.hasNext()) {
                            obj = null;
                            break;
                        }
                        // obj is reused as the loop variable and is set to null when the iterator
                        // runs out, so psProductSummary2 below is null exactly when nothing
                        // matched.
                        obj = it.next();
                        PsProductSummary psProductSummary = (PsProductSummary) obj;
                        int length = psModelBelneLix.getDeviceName().length();
                        // Example: a device name ending in A7F matches a product of the configured
                        // product type whose id ends in A7F. The suffix is recomputed for every
                        // item, and a name shorter than three characters makes substring throw,
                        // but only if the response contains at least one product.
                        String substring = psModelBelneLix.getDeviceName().substring(length - 3, length);
                        Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
                        if (psProductSummary.getProductType() == BelneLixSettings.belneLixProductType && StringChecks.endsWith(psProductSummary.getProductId(), substring, true)) {
                            break;
                        }
                    }
                    PsProductSummary psProductSummary2 = (PsProductSummary) obj;
                    Single single;
                    if (psProductSummary2 != null) {
                        // The first match wins, and its product id becomes the model's eventName,
                        // which checkState's default branch later checks for null.
                        this.model.eventName = psProductSummary2.getProductId();
                        single = Single.just(Boolean.TRUE);
                        if (single == null) {
                            single = Single.error(ProductNotFoundError.PRODUCT_NOT_FOUND);
                        }
                    } else {
                        single = Single.error(ProductNotFoundError.PRODUCT_NOT_FOUND);
                    }
                    result = single;
                }
                if (result == null) {
                    result = Single.error(DeviceNotSelectedError.DEVICE_NOT_SELECTED);
                    Intrinsics.checkNotNullExpressionValue(result, "run(...)");
                }
                return result;
            }
            default: {
                ScanResult scanResult = (ScanResult) obj;
                Intrinsics.checkNotNullParameter(scanResult, "it");
                ArrayList results = this.model.scanResults();
                results.add(scanResult);
                // The size is read after adding, so it is at least 1: the first result (size 1) is
                // delayed by one second, and later ones (size 2 or more) are emitted at once.
                return Observable.just(results).delaySubscription(results.size() > 1 ? 0L : 1L, TimeUnit.SECONDS);
            }
        }
    }
}

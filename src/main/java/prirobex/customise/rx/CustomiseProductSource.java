/*
 * Starts a product-dependent Rx chain from the view model's current product. Index 0 emits Unit
 * when a product is present, and any other index emits the product's thing name. Both emit
 * ProductUnavailableError when the needed value is missing. Each subscription reads the live data
 * again, emits at most one item and never completes the emitter.
 */
package prirobex.customise.rx;

import kotlin.Unit;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;



import app.door.error.ProductUnavailableError;

import kotlin.jvm.internal.Intrinsics;

import net.rensatix.platform.data.models.prirobex.PsCSDProduct;
import net.rensatix.platform.viewmodels.prirobex.PsCSDProductViewModel;
import net.rensatix.platform.viewmodels.prirobex.customization.PsCSDCustomiseProductViewModel;

public final class CustomiseProductSource implements ObservableOnSubscribe {
    public final int caseIndex;
    public final PsCSDCustomiseProductViewModel model;

    public CustomiseProductSource(PsCSDCustomiseProductViewModel model, int i) {
        this.caseIndex = i;
        this.model = model;
    }

    @Override
    public final void subscribe(ObservableEmitter observableEmitter) {
        ObservableEmitter errorEmitter;
        ObservableEmitter nextEmitter;
        Unit unit = Unit.INSTANCE;
        int i = this.caseIndex;
        // The customise view model is used through its PsCSDProductViewModel type, which is enough
        // for getProductLiveData.
        PsCSDProductViewModel psCSDProductViewModel = this.model;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(psCSDProductViewModel, "this$0");
                // Only null is checked; any product that is present leads to a Unit emission.
                if (psCSDProductViewModel.getProductLiveData().getValue() == null) {
                    errorEmitter = observableEmitter;
                    errorEmitter.onError(ProductUnavailableError.INSTANCE);
                    return;
                } else {
                    nextEmitter = observableEmitter;
                    nextEmitter.onNext(unit);
                    return;
                }

            default:
                Intrinsics.checkNotNullParameter(psCSDProductViewModel, "this$0");
                PsCSDProduct psCSDProduct = (PsCSDProduct) psCSDProductViewModel.getProductLiveData().getValue();
                // A missing product and a product with a null thing name both end in the error
                // below.
                String thingName = psCSDProduct != null ? psCSDProduct.getThingName() : null;
                if (thingName != null) {
                    nextEmitter = observableEmitter;
                    nextEmitter.onNext(thingName);
                } else {
                    // unit doubles as a flag: setting it to null records that nothing was emitted,
                    // which the check below turns into onError. When a name was emitted, unit
                    // stays non-null and no error follows.
                    unit = null;
                }
                if (unit == null) {
                    errorEmitter = observableEmitter;
                    errorEmitter.onError(ProductUnavailableError.INSTANCE);
                    return;
                }
                return;
        }
    }
}

/*
 * RxJava consumer that applies SDT product results to a view model, with kind choosing the path.
 * Kind 0 receives a PsSDTProduct, optionally updates the cached battery level, refreshes the
 * product by the id held in product, and then hands the product to the callback or, if there is
 * none, to selectedProductData. Kinds 1 and 2 receive a PsSDTProductResponse and ignore its
 * content. Kind 1 optionally reloads the product and then reports true. Kind 2 either passes the
 * callback to an asynchronous reload or reports true at once.
 */
package app.rensatix.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;


import io.reactivex.rxjava3.functions.Consumer;

import net.rensatix.platform.data.models.fenbeno.PsSDTProduct;
import net.rensatix.platform.data.models.fenbeno.PsSDTProductResponse;
import net.rensatix.platform.viewmodels.fenbeno.PsSDTProductViewModel;
import net.rensatix.platform.viewmodels.fenbeno.SDTProductBaseViewModel;
import net.rensatix.platform.viewmodels.fenbeno.dashboard.FragTabSettingsViewModel;

public final class SdtProductResultHandler implements Consumer {
    /**
     * Optional for kind 0, where null falls back to selectedProductData. Kinds 1 and 2 use it
     * without a null check, so it must be set for them.
     */
    public final Function1 callback;
    public final boolean flag;
    public final int kind;
    public final SDTProductBaseViewModel model;
    /**
     * Its type depends on kind: a String product id for kind 0 and a PsSDTProduct for kinds 1 and
     * 2.
     */
    public final Object product;

    public SdtProductResultHandler(boolean z, SDTProductBaseViewModel sDTProductBaseViewModel, Object obj, Function1 function1, int i) {
        this.kind = i;
        this.flag = z;
        this.model = sDTProductBaseViewModel;
        this.product = obj;
        this.callback = function1;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.kind;
        Object obj2 = this.product;
        SDTProductBaseViewModel sDTProductBaseViewModel = this.model;
        Function1 function1 = this.callback;
        boolean z = this.flag;
        switch (i) {
            case 0:
                PsSDTProduct psSDTProduct = (PsSDTProduct) obj;
                if (z) {
                    // Kind 0 requires the model to be a PsSDTProductViewModel, or the cast fails.
                    PsSDTProductViewModel psSDTProductViewModel = (PsSDTProductViewModel) sDTProductBaseViewModel;
                    Integer num = (Integer) psSDTProductViewModel.batteryLevelData.getValue();
                    int lastReportedBatteryLevel = psSDTProduct.getLastReportedBatteryLevel();
                    // Writes only on a real change. For example, cached 80 with reported 80 is
                    // left alone, while cached null or 75 becomes 80.
                    if (num == null || num.intValue() != lastReportedBatteryLevel) {
                        psSDTProductViewModel.batteryLevelData.setValue(psSDTProduct.getLastReportedBatteryLevel());
                    }
                }
                PsSDTProductViewModel psSDTProductViewModel2 = (PsSDTProductViewModel) sDTProductBaseViewModel;
                psSDTProductViewModel2.refreshProduct((String) obj2);
                if (function1 != null) {
                    function1.invoke(psSDTProduct);
                    // Unit.INSTANCE is never null, so once the callback runs the method returns
                    // here and selectedProductData is not set.
                    if (((Unit) Unit.INSTANCE) != null) {
                        return;
                    }
                }
                psSDTProductViewModel2.selectedProductData.setValue(psSDTProduct);
                return;
            case 1:
                // Both response kinds discard the response and share onResponse, which switches on
                // kind again.
                onResponse((PsSDTProductResponse) obj);
                return;
            default:
                onResponse((PsSDTProductResponse) obj);
                return;
        }
    }

    public final void onResponse(PsSDTProductResponse psSDTProductResponse) {
        int i = this.kind;
        Object obj = this.product;
        SDTProductBaseViewModel sDTProductBaseViewModel = this.model;
        Function1 function1 = this.callback;
        boolean z = this.flag;
        switch (i) {
            case 1:
                if (z) {
                    // Reloads by thing name with a null second argument. true is reported after
                    // this call whether or not flag is set.
                    sDTProductBaseViewModel.loadProduct(((PsSDTProduct) obj).getThingName(), null);
                }
                function1.invoke(Boolean.TRUE);
                return;
            default:
                if (z) {
                    ((FragTabSettingsViewModel) sDTProductBaseViewModel).loadProductAsync(((PsSDTProduct) obj).getThingName(), function1);
                    return;
                } else {
                    function1.invoke(Boolean.TRUE);
                    return;
                }
        }
    }
}

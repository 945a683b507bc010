/*
 * RxJava function with two roles chained into one pipeline for a PsLteChangeCorrectionViewModel.
 * Kind 0 takes a ConnectionBinder and turns the view model's stored scan result into a formatted
 * MAC address. It feeds that address to a kind-1 instance, which scans for the collar through the
 * repository. ScanResultMapper then records the returned scan result, and BinderObservableFunction
 * receives it together with the binder and name to produce an Observable.
 */
package app.collar.state;

import app.ble.connection.ConnectionBinder;
import app.devices.FenceSaveFactory;
import app.devices.CollarRepository;
import app.di.AppServicesKt;
import model.errors.MacAddressNotFoundError;
import flows.BinderObservableFunction;
import app.util3.PlatformUtils;

import android.content.Context;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import net.rensatix.platform.application.PsApplication;
import net.rensatix.platform.data.models.PsBleScanResult;
import net.rensatix.platform.viewmodels.lte.settings.PsLteChangeCorrectionViewModel;

public final class CorrectionRequestMapper implements Function {

    /** 0 maps a binder to the scan flow, any other value scans for the collar by MAC address. */
    public final int kind;
    public final PsLteChangeCorrectionViewModel model;
    public final String name;

    public CorrectionRequestMapper(PsLteChangeCorrectionViewModel model, String name, int kind) {
        this.kind = kind;
        this.model = model;
        this.name = name;
    }

    @Override
    public final Object apply(Object p0) {
        PsLteChangeCorrectionViewModel model = this.model;
        String name = this.name;
        switch (this.kind) {
            case 0:
                {
                    ConnectionBinder binder = (ConnectionBinder)p0;
                    Intrinsics.checkNotNullParameter(binder, "binder");
                    PsBleScanResult scanResult = model.scanResult;
                    Single single;
                    if (scanResult != null) {
                        single =
                                Single.just(PlatformUtils.formatMacAddress(scanResult.getBleMacAddress()));
                    }
                    else {
                        single = null;
                    }
                    // With no stored scanResult the chain fails with MacAddressNotFoundError, and
                    // no scan is started.
                    if (single == null) {
                        single = Single.error(MacAddressNotFoundError.INSTANCE);
                        Intrinsics.checkNotNullExpressionValue(single, "error(...)");
                    }
                    // Kind 1 runs the scan. ScanResultMapper kind 1 then casts each result to
                    // PsBleScanResult and stores it on model.scanResult before passing it on.
                    Single mapped = single.flatMap(new CorrectionRequestMapper(model, name, 1)).map(new ScanResultMapper(model, 1));
                    Intrinsics.checkNotNullExpressionValue(mapped, "map(...)");
                    return mapped.flatMapObservable(new BinderObservableFunction(23, binder, name));
                }
            default:
                {
                    String macAddress = (String)p0;
                    Intrinsics.checkNotNullParameter(macAddress, "macAddress");
                    // Precondition: repoLteProduct must be a CollarRepository, because it is cast
                    // before scanForCollar is called with the application context.
                    FenceSaveFactory collarRepository = model.repoLteProduct;
                    PsApplication.Companion.getClass();
                    Context context = AppServicesKt.getAppContext();
                    return ((CollarRepository)collarRepository).scanForCollar(context, macAddress, name);
                }
        }
    }
}

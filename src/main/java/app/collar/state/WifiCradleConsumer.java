/*
 * Consumer for the cradle Wi-Fi settings view model's cradle load; the mode says whether it
 * receives a PsLteCradle or an error. A cradle becomes a WifiLoaded that pairs an icon and text,
 * chosen from its online flag and RSSI, with its product type; an error becomes ErrorState2. Both
 * go to wifiState through LiveData.setValue, which Android requires on the main thread.
 */
package app.collar.state;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxjava3.functions.Consumer;
import app.di.AppServicesKt;
import net.rensatix.platform.data.models.PsProductType;
import net.rensatix.platform.data.models.lte.PsLteCradle;
import net.rensatix.platform.data.models.lte.PsLteCradleKt;
import net.rensatix.platform.viewmodels.lte.settings.PsLteSettingsCradleWifiViewModel;

public final class WifiCradleConsumer implements Consumer {
    public final int mode;
    public final PsLteSettingsCradleWifiViewModel viewModel;

    public WifiCradleConsumer(PsLteSettingsCradleWifiViewModel vm, int mode) {
        this.mode = mode;
        this.viewModel = vm;
    }

    // Mode 0 receives the cradle, any other mode receives the load error.
    public final void accept(Object o) {
        switch (this.mode) {
            case 0: {
                PsLteCradle cradle = (PsLteCradle) o;
                Intrinsics.checkNotNullParameter(cradle, "it");
                androidx.lifecycle.MutableLiveData state = this.viewModel.wifiState;
                WifiViewData wifiData;
                // An online cradle gets a signal icon picked by its RSSI, an offline one the offline icon.
                if (PsLteCradleKt.isOnline(cradle)) {
                    int rssi = cradle.getRssi();
                    // RSSI from -100 to 60 takes the first icon and 61 to 70 the second; anything
                    // else, below -100 or 71 and above, takes the third. For example, 65 gives the
                    // second icon and -101 the third.
                    if (-100 <= rssi && rssi < 61) {
                        // Each branch pairs a drawable id with a string looked up through the app
                        // context, which becomes WifiViewData's contentDescription.
                        String string = AppServicesKt.getAppContext().getString(2131952560);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                        wifiData = new WifiViewData(2131231250, string);
                    } else if (61 <= rssi && rssi < 71) {
                        String string = AppServicesKt.getAppContext().getString(2131952562);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                        wifiData = new WifiViewData(2131231252, string);
                    } else {
                        String string = AppServicesKt.getAppContext().getString(2131952563);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                        wifiData = new WifiViewData(2131231251, string);
                    }
                } else {
                    // An offline cradle always gets this pair, whatever its RSSI.
                    String string = AppServicesKt.getAppContext().getString(2131952561);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    wifiData = new WifiViewData(2131231253, string);
                }
                PsProductType productType = cradle.getProductType();
                state.setValue(new WifiLoaded(wifiData, productType));
                return;
            }
            default:
                Intrinsics.checkNotNullParameter((Throwable) o, "it");
                this.viewModel.wifiState.setValue(ErrorState2.INSTANCE);
                return;
        }
    }
}

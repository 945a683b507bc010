/*
 * Rx consumer that turns a PsVersionStateResponse into one firmware update state and posts it to
 * the view model's provisioningData LiveData. It checks for an available upgrade, then an ongoing
 * update, then a failure, and falls back to up to date; it clears the view model's scan
 * subscriptions in every branch except the in-progress one.
 */
package app.cradle.state;

import io.reactivex.rxjava3.functions.Consumer;
import net.rensatix.platform.data.models.PsProductType;
import net.rensatix.platform.data.models.ota.PsVersionStateResponse;
import net.rensatix.platform.data.models.ota.PsVersionStateResponseKt;
import net.rensatix.platform.viewmodels.lte.onboarding.PsLteProvisioningViewModel;
import app.util3.CsdUtilsKt;
import app.util3.PlatformUtils;

/** Maps a firmware version state response to the matching update state. */
public final class VersionStateConsumer implements Consumer {
    public final PsLteProvisioningViewModel viewModel;
    public final PsProductType productType;

    public VersionStateConsumer(PsLteProvisioningViewModel viewModel, PsProductType productType) {
        this.viewModel = viewModel;
        this.productType = productType;
    }

    @Override
    public final void accept(Object obj) {
        PsVersionStateResponse psVersionStateResponse = (PsVersionStateResponse) obj;
        PsVersionStateResponse.Data data = psVersionStateResponse.getData();
        String upgrade = data.getUpgrade();
        // The pending upgrade version is preferred; the installed version is used only when the
        // response names no upgrade.
        if (upgrade == null) {
            upgrade = data.getVersion();
        }
        String fw = PlatformUtils.extractModelCode(upgrade);
        PsLteProvisioningViewModel psLteProvisioningViewModel = this.viewModel;
        androidx.lifecycle.MutableLiveData v_2 = psLteProvisioningViewModel.provisioningData;
        Object updateAvailable;
        if (PsVersionStateResponseKt.isUpgradeAvailable(psVersionStateResponse)) {
            updateAvailable = new UpdateAvailable(fw);
            psLteProvisioningViewModel.scanDisposables.clear();
        } else if (PsVersionStateResponseKt.isUpdating(psVersionStateResponse)) {
            Double estimatedTimeRemaining = data.getEstimatedTimeRemaining();
            Integer num = null;
            if (estimatedTimeRemaining != null) {
                double d = estimatedTimeRemaining.doubleValue();
                // The remaining time is divided by 60 and truncated by the int cast, so 150.0
                // gives 2 and 59.0 gives 0; a missing estimate stays null.
                num = Integer.valueOf((int) (d / 60.0));
            }
            
            updateAvailable = new UpdateInProgress(num, fw);
        } else if (PsVersionStateResponseKt.isFailed(psVersionStateResponse)) {
            updateAvailable = new UpdateFailed(fw);
            psLteProvisioningViewModel.scanDisposables.clear();
        } else {
            PsProductType productType = this.productType;
            boolean z = true;
            // The update-complete flag is always true here, and the product type is the one this
            // consumer was built with.
            updateAvailable = new UpToDate(fw, productType, z);
            psLteProvisioningViewModel.scanDisposables.clear();
        }
        v_2.postValue(updateAvailable);
    }
}

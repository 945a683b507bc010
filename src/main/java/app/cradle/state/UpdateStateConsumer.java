/*
 * Converts a cradle and version-state pair into one provisioningData state. The checks run in
 * order: UpdateAvailable, UpdateInProgress, UpdateFailed and UpToDate, so an available upgrade
 * wins over an update in progress. The model code comes from the upgrade version when one is
 * present, otherwise from the current version. Only the in-progress case has a side effect: it
 * starts cradle polling for productIdentifier with the cradle's product type.
 */
package app.cradle.state;

import io.reactivex.rxjava3.functions.Consumer;
import tuples.ValuePair;
import kotlin.jvm.internal.Intrinsics;
import app.util3.CsdUtilsKt;
import app.util3.PlatformUtils;

import androidx.lifecycle.MutableLiveData;
import net.rensatix.platform.data.models.PsProductType;
import net.rensatix.platform.data.models.lte.PsLteCradle;
import net.rensatix.platform.data.models.ota.PsVersionStateResponse;
import net.rensatix.platform.data.models.ota.PsVersionStateResponseKt;
import net.rensatix.platform.viewmodels.lte.onboarding.PsLteProvisioningViewModel;

public final class UpdateStateConsumer implements Consumer {
    public final PsLteProvisioningViewModel viewModel;
    /**
     * Identifier passed to startCradlePolling when an update is in progress; it is not used
     * otherwise.
     */
    public final String productIdentifier;

    public UpdateStateConsumer(PsLteProvisioningViewModel psLteProvisioningViewModel, String str) {
        this.viewModel = psLteProvisioningViewModel;
        this.productIdentifier = str;
    }

    @Override
    public final void accept(Object obj) {
        ValuePair pair = (ValuePair) obj;
        Intrinsics.checkNotNullParameter(pair, "<name for destructuring parameter 0>");
        PsLteCradle psLteCradle = (PsLteCradle) pair.first;
        PsVersionStateResponse psVersionStateResponse = (PsVersionStateResponse) pair.second;
        PsVersionStateResponse.Data data = psVersionStateResponse.getData();
        String upgrade = data.getUpgrade();
        String extractModelCode = PlatformUtils.extractModelCode(upgrade == null ? data.getVersion() : upgrade);
        PsLteProvisioningViewModel psLteProvisioningViewModel = this.viewModel;
        MutableLiveData provisioningData = psLteProvisioningViewModel.provisioningData;
        Object state;
        if (PsVersionStateResponseKt.isUpgradeAvailable(psVersionStateResponse)) {
            state = new UpdateAvailable(extractModelCode);
        } else if (PsVersionStateResponseKt.isUpdating(psVersionStateResponse)) {
            Double estimatedTimeRemaining = data.getEstimatedTimeRemaining();
            Integer num;
            if (estimatedTimeRemaining != null) {
                // Divides the remaining time by 60 and truncates, so 150.0 gives 2 and 59.0 gives
                // 0. A missing estimate stays null.
                num = Integer.valueOf((int) (estimatedTimeRemaining / 60.0));
            } else {
                num = null;
            }
            state = new UpdateInProgress(num, extractModelCode);
            PsProductType productType = psLteCradle.getProductType();
            psLteProvisioningViewModel.startCradlePolling(this.productIdentifier, productType);
        } else if (PsVersionStateResponseKt.isFailed(psVersionStateResponse)) {
            state = new UpdateFailed(extractModelCode);
        } else {
            PsProductType productType = psLteCradle.getProductType();
            state = new UpToDate(extractModelCode, productType, false);
        }
        // postValue lets this consumer run off the main thread. If several states are posted
        // before dispatch, LiveData delivers only the latest one.
        provisioningData.postValue(state);
    }
}

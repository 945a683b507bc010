/*
 * Maps provisioning stream values to the next RxJava step, chosen by kind. Kind 0 turns a cradle
 * response into a product request, kind 1 switches to the MQTT stream of PROVISIONING_COMPLETE
 * messages, and any other kind completes onboarding for every listed cradle. Kind 0 posts
 * ProductLoaded to provisioningData as a side effect before the request is built, so observers see
 * the product type even if the request later fails.
 */
package app.cradle.state;

import app.devices.FenceSaveFactory;
import app.devices.CollarRepository;
import app.devices.ProductRequests;
import app.lte.fence.LoadStepMapper;
import io.reactivex.rxjava3.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import collections.CollectionExtensions;
import java.util.ArrayList;

import net.rensatix.platform.data.models.lte.PsLteCradle;
import net.rensatix.platform.data.models.lte.PsLteCradleListResponse;
import net.rensatix.platform.data.models.lte.PsLteCradleResponse;
import net.rensatix.platform.data.models.rensatix.mqtt.PsMqttMessageType;
import net.rensatix.platform.viewmodels.lte.onboarding.PsLteProvisioningViewModel;

public final class ProvisioningMapper implements Function {
    public final int kind;
    public final PsLteProvisioningViewModel viewModel;

    public ProvisioningMapper(PsLteProvisioningViewModel psLteProvisioningViewModel, int i) {
        this.kind = i;
        this.viewModel = psLteProvisioningViewModel;
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.kind;
        PsLteProvisioningViewModel psLteProvisioningViewModel = this.viewModel;
        switch (i) {
            case 0:
                PsLteCradleResponse psLteCradleResponse = (PsLteCradleResponse) obj;
                Intrinsics.checkNotNullParameter(psLteCradleResponse, "response");
                psLteProvisioningViewModel.provisioningData.postValue(new ProductLoaded(psLteCradleResponse.getProduct().getProductType()));
                // The product is requested from the OTA repository by product type and thing name,
                // and the original cradle response is handed to LoadStepMapper 5, which maps each
                // item the request emits.
                return ProductRequests.requestProduct(psLteProvisioningViewModel.otaRepo, psLteCradleResponse.getProduct().getProductType(), psLteCradleResponse.getProduct().getThingName()).map(new LoadStepMapper(5, psLteCradleResponse));
            case 1:
                ((Boolean) obj).getClass();
                return psLteProvisioningViewModel.getMqttRepo().observeMessages(PsMqttMessageType.PROVISIONING_COMPLETE);
            default:
                PsLteCradleListResponse psLteCradleListResponse = (PsLteCradleListResponse) obj;
                Intrinsics.checkNotNullParameter(psLteCradleListResponse, "it");
                Iterable<PsLteCradle> cradles = psLteCradleListResponse.getCradles();
                // The list is sized to the cradle count, since each cradle adds exactly one
                // completeOnboarding call.
                ArrayList arrayList = new ArrayList(CollectionExtensions.sizeOf(cradles));
                for (PsLteCradle psLteCradle : cradles) {
                    FenceSaveFactory fenceSaveFactory = psLteProvisioningViewModel.fenceSaveFactory;
                    String thingName = psLteCradle.getThingName();
                    // Assumes fenceSaveFactory is an CollarRepository; any other implementation
                    // throws ClassCastException.
                    CollarRepository lteCollarRepository = (CollarRepository) fenceSaveFactory;
                    lteCollarRepository.getClass();
                    Intrinsics.checkNotNullParameter(thingName, "thingName");
                    arrayList.add(lteCollarRepository.apiService.completeOnboarding(thingName));
                }
                // Completable.merge subscribes to all calls at once and completes only when every
                // call completes. The first error fails the whole result, and an empty cradle list
                // completes immediately.
                return io.reactivex.rxjava3.core.Completable.merge(arrayList);
        }
    }
}

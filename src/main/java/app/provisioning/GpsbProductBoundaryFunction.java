/*
 * Function that turns an upstream value into the next request for one device, picked by mode. Mode
 * 0 maps a numeric tick to a GPSBASIC product request through the view model's otaRepository. Any
 * other mode maps a web-service result to the product-boundary call for the same thing name, its
 * response mapped through GpsbActionMapper. Both results are returned as plain Object for the
 * caller to subscribe to.
 */
package app.provisioning;

import app.devices.GpsbActionMapper;
import app.devices.GpsbProductRepository;
import app.devices.ProductRequests;

import io.reactivex.rxjava3.functions.Function;

import net.rensatix.platform.data.models.PsProductType;
import net.rensatix.platform.data.models.PsWebServiceResult;
import net.rensatix.platform.viewmodels.gpsb.PsGpsbProvisioningViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class GpsbProductBoundaryFunction implements Function {
    public final String thingName;
    public final PsGpsbProvisioningViewModel viewModel;
    public final int mode;

    public GpsbProductBoundaryFunction(PsGpsbProvisioningViewModel viewModel, String thingName, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
        this.thingName = thingName;
    }

    @Override // functions.Function
    public final Object apply(Object thr) {
        var v = thingName;
        int mode = this.mode;
        PsGpsbProvisioningViewModel viewModel = this.viewModel;
        switch (mode) {
            case 0:
                // The number, such as a timer tick, is read but its value is not used; only its
                // arrival matters.
                Number it = (Number) thr;
                it.longValue();
                return ProductRequests.requestProduct(
                        viewModel.otaRepository,
                        PsProductType.GPSBASIC,
                        v
                );
            default:
                Intrinsics.checkNotNullParameter((PsWebServiceResult) thr, "it");
                // The web-service result is used only for its null check; viewModel.repository
                // must be a GpsbProductRepository or this cast throws ClassCastException.
                GpsbProductRepository repository = (GpsbProductRepository) viewModel.repository;
                Intrinsics.checkNotNullParameter(v, "thingName");
                var boundary = repository.apiService.getProductBoundary(v).map(new GpsbActionMapper(repository, v, 10));
                Intrinsics.checkNotNullExpressionValue(boundary, "map(...)");
                return boundary;
        }
    }
}

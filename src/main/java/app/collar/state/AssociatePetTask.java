/*
 * Deferred callback that records a collar-to-pet association on the view model. It captures the
 * view model, the collar's thing name, the product type and the chosen pet when built. When run,
 * it null-checks each value and puts a PsProvisionedCollarAssociatedWithPet, wrapped in
 * DeviceListCompanion, into the view model's petState.
 */
package app.collar.state;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxjava3.functions.Action;
import net.rensatix.platform.data.models.PsProductType;
import net.rensatix.platform.data.models.lte.PsProvisionedCollarAssociatedWithPet;
import net.rensatix.platform.data.models.pet.PsModelPet;
import net.rensatix.platform.viewmodels.lte.settings.PsLtePetCollarViewModel;

/**
 * Implements RxJava's Action, so it can be passed to any API that takes a no-argument callback.
 */
public final class AssociatePetTask implements Action {
    public final PsLtePetCollarViewModel viewModel;
    public final String collarThingName;
    public final PsProductType productType;
    public final PsModelPet selectedPet;

    public AssociatePetTask(PsLtePetCollarViewModel viewModel,
            String collarThingName, PsProductType productType, PsModelPet selectedPet) {
        this.viewModel = viewModel;
        this.collarThingName = collarThingName;
        this.productType = productType;
        this.selectedPet = selectedPet;
    }

    @Override
    public final void run() {
        PsLtePetCollarViewModel viewModel = this.viewModel;
        // Each captured value is null-checked here rather than in the constructor, so a null
        // argument is accepted at construction and only fails when run.
        Intrinsics.checkNotNullParameter(viewModel, "this$0");

        String collarThingName = this.collarThingName;
        Intrinsics.checkNotNullParameter(collarThingName, "$collarThingName");

        PsProductType productType = this.productType;
        Intrinsics.checkNotNullParameter(productType, "$productType");

        PsModelPet selectedPet = this.selectedPet;
        Intrinsics.checkNotNullParameter(selectedPet, "$selectedPet");

        // viewModel.petLinked is read when the callback runs rather than captured, so the
        // association carries whatever value it holds at that moment.
        viewModel.petState.setValue(new DeviceListCompanion(
                new PsProvisionedCollarAssociatedWithPet(collarThingName, productType, selectedPet, viewModel.petLinked)));
    }
}

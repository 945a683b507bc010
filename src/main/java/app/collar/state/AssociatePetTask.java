package app.collar.state;

import N3.q_2;
import Z5.a_2;
import net.rensatix.platform.data.models.PsProductType;
import net.rensatix.platform.data.models.lte.PsProvisionedCollarAssociatedWithPet;
import net.rensatix.platform.data.models.pet.PsModelPet;
import net.rensatix.platform.viewmodels.lte.settings.PsLtePetCollarViewModel;

/**
 * Deferred action that publishes the pet association for one collar when run.
 */
public final class AssociatePetTask implements a_2 {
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

    /**
     * petLinked is read when run executes, not when the task is built, so a change made after
     * construction is reflected. Each run wraps a fresh PsProvisionedCollarAssociatedWithPet.
     */
    @Override
    public final void run() {
        PsLtePetCollarViewModel viewModel = this.viewModel;
        q_2.l(viewModel, "this$0");

        String collarThingName = this.collarThingName;
        q_2.l(collarThingName, "$collarThingName");

        PsProductType productType = this.productType;
        q_2.l(productType, "$productType");

        PsModelPet selectedPet = this.selectedPet;
        q_2.l(selectedPet, "$selectedPet");

        viewModel.petState.setValue(new DeviceListCompanion(
                new PsProvisionedCollarAssociatedWithPet(collarThingName, productType, selectedPet, viewModel.petLinked)));
    }
}

package app.api;

import net.rensatix.platform.data.models.PsProductType;

/**
 * The direct provisioning command of transport 1 for the litter box (ProvisioningConsumer's
 * retry): sent with the thing name through ProvisioningUseCase.sendProvisioningCommand, it
 * completes once the cloud acknowledges the product of this type.
 */
public final class ProvisioningCommand {
    public static final ProvisioningCommand INSTANCE = new ProvisioningCommand(PsProductType.TORSAVO);

    public final PsProductType productType;

    private ProvisioningCommand(PsProductType productType) {
        this.productType = productType;
    }
}

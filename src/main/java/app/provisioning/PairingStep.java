package app.provisioning;

/**
 * A field-less ProvisioningStage subtype that carries no data of its own.
 */
public final class PairingStep extends ProvisioningStage {
}

/*
 * A field-less ProvisioningStage subtype that carries no data of its own.
 */
package app.provisioning;

public final class ConnectionStep extends ProvisioningStage {
}

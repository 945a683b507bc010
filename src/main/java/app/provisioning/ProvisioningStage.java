package app.provisioning;

/**
 * A stage of the GPSB provisioning flow, as the provisioning view model posts it; each subtype
 * (or instance, for ProvisionStep) names one stage.
 */
public abstract class ProvisioningStage {
}

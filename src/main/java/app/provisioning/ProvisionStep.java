package app.provisioning;

/**
 * The steps have no fields, so each is told apart only by which instance it is: the base's
 * firmware state after provisioning (UPGRADE_AVAILABLE, UPDATING, UP_TO_DATE), then FOURTH through
 * SIXTH.
 */
public final class ProvisionStep extends ProvisioningStage {
    public static final ProvisionStep FIFTH;
    public static final ProvisionStep FOURTH;
    public static final ProvisionStep SIXTH;
    public static final ProvisionStep UPDATING;
    public static final ProvisionStep UPGRADE_AVAILABLE;
    public static final ProvisionStep UP_TO_DATE;

    static {
        UPGRADE_AVAILABLE = new ProvisionStep();
        UPDATING = new ProvisionStep();
        UP_TO_DATE = new ProvisionStep();
        FOURTH = new ProvisionStep();
        FIFTH = new ProvisionStep();
        SIXTH = new ProvisionStep();
    }
}

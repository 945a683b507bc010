package app.provisioning;

/**
 * The steps have no fields, so each is told apart only by which instance it is, FIRST through
 * SIXTH.
 */
public final class ProvisionStep extends ProvisioningStage {
    public static final ProvisionStep FIRST;
    public static final ProvisionStep FIFTH;
    public static final ProvisionStep FOURTH;
    public static final ProvisionStep SECOND;
    public static final ProvisionStep SIXTH;
    public static final ProvisionStep THIRD;

    static {
        ProvisionStep provisionStep = new ProvisionStep();
        FIRST = provisionStep;
        SECOND = new ProvisionStep();
        THIRD = new ProvisionStep();
        FOURTH = new ProvisionStep();
        FIFTH = new ProvisionStep();
        SIXTH = new ProvisionStep();
    }
}

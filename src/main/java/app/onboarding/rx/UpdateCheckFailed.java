package app.onboarding.rx;

/**
 * The litter box's firmware check failed (ProvisioningConsumer kind 3): the state the upgrade
 * observers get instead of an upgrade/updating/up-to-date answer.
 */
public final class UpdateCheckFailed {
    public static final UpdateCheckFailed INSTANCE = new UpdateCheckFailed();

    private UpdateCheckFailed() {
    }

    @Override
    public String toString() {
        return "UpdateCheckFailed";
    }
}

package app.commands;

/** Commands the LTE onboarding sends to a cradle through CradleCommandSender. */
public enum CradleCommand {
    /** Provision the cradle: completes once the cloud acknowledges the cradle's provisioning. */
    PROVISION
}

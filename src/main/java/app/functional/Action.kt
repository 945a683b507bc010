package app.functional

/**
 * A deferred step that a dialog or a permission flow runs later (ConnectCollarAction is one);
 * trainer.DashboardActionHandler keeps it while Bluetooth is being switched on.
 */
interface Action : () -> Any?

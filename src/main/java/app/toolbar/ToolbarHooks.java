package app.toolbar;

/** Marks a screen whose toolbar the host activity sets up (GpsbNotificationSettingsFragment); it declares no members. */
public interface ToolbarHooks {
}

package app.debug.mqtt;

/** Injector of ActDebugModeChangesMessages; implemented by its Hilt component. */
public interface ModeChangesMessagesInjector {
}

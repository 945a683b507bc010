package app.debug.mqtt;

/** Injector of ActDebugProductConnectionStatus; implemented by its Hilt component. */
public interface ProductConnectionStatusInjector {
}

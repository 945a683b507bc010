package app.mqtt;

/** Injector of PsBleLteCollarBeaconScanService; implemented by its Hilt component. */
public interface BeaconScanServiceInjector {
}

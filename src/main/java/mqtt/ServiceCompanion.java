package mqtt;

/**
 * Companion of PsBleLteCollarBeaconScanService (PsBleLteCollarBeaconScanService.Companion). Its
 * running flag is the service's static isRunning, so the companion carries no members.
 */
public final class ServiceCompanion {
}

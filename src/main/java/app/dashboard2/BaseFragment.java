package app.dashboard2;

/**
 * State of the dashboard's product scan (Scanning, BleDeviceFound, NoProductsFound,
 * UnableToScan), as PsAutoScanViewModel.scanState holds it.
 */
public interface BaseFragment {
}

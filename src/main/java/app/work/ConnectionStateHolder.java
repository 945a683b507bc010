package app.work;

import ble4.PsWriteOptions;
import device.ProvisionerOptions;

/**
 * Options of the current BLE provisioning connection: those it was opened with, and the packet
 * write options built from their MTU size.
 */
public final class ConnectionStateHolder {
    public ProvisionerOptions options;
    public PsWriteOptions writeOptions;
}

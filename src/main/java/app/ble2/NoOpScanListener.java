/*
 * Implementation of BleClientSource that adds no members of its own.
 */
package app.ble2;

import ble.BleClientSource;

public final class NoOpScanListener implements BleClientSource {}

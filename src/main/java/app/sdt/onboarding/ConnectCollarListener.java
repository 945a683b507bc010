/*
 * Declares the callbacks a ConnectCollarFragment uses to report to its host: connection errors and
 * state changes with an action, a found device with its name and address, authorization failures
 * and lockouts, scan start, cancel, PIN results and product reconnects.
 */
package app.sdt.onboarding;

import android.bluetooth.BluetoothDevice;

import net.rensatix.platform.data.models.fenbeno.PsSDTProduct;

public interface ConnectCollarListener {
  void onConnectionError(ConnectCollarFragment fragment, ConnectCollarAction action);
  
  void onDeviceFound(ConnectCollarFragment fragment, BluetoothDevice device, String name, String address);
  
  void onStateChanged(ConnectCollarFragment fragment, ConnectCollarAction action);
  
  void onAuthorizationFailed(ConnectCollarFragment fragment);
  
  void onAuthorizationLockedOut(ConnectCollarFragment fragment);
  
  void onScanStarted();
  
  void onCancel();
  
  void onPinResult(ConnectCollarFragment fragment, boolean result);

  void onProductReconnect(ConnectCollarFragment fragment, PsSDTProduct product);
}

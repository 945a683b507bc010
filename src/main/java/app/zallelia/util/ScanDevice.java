package app.zallelia.util;

import com.polidea.rxandroidble3.RxBleDevice;

/** A BLE device found while scanning for a smart dog trainer. */
public final class ScanDevice {
   /**
    * Every new instance starts unselected; the picker toggles this flag.
    */
   public final RxBleDevice device;
   public boolean selected;

   public ScanDevice(RxBleDevice device) {
      this.device = device;
      this.selected = false;
   }
}

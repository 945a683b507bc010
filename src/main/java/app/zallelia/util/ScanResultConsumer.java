package app.zallelia.util;

import app.either.Left;

import app.either.Right;

import com.polidea.rxandroidble3.RxBleDevice;
import com.polidea.rxandroidble3.scan.ScanResult;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

import net.rensatix.platform.viewmodels.fenbeno.onboarding.PsSdtScanViewModel;

/** Adds scanned devices to the view model's scan state, or stores the scan error there. */
public final class ScanResultConsumer implements Consumer {
   public final Function1 callback;
   public final int kind;
   public final PsSdtScanViewModel model;

   public ScanResultConsumer(PsSdtScanViewModel model, Function1 callback, int kind) {
      this.kind = kind;
      this.model = model;
      this.callback = callback;
   }

   @Override // io.reactivex.rxjava3.functions.Consumer
   public void accept(Object value) {
      // Kind 0 receives scan results; any other kind receives the scan error.
      switch(this.kind) {
         case 0:
            ScanResult result = (ScanResult)value;
            Object state = this.model.mutableScanState.getValue();
            Right right;
            // Any state that is not a Right, including null or a stored error, starts a new empty
            // list.
            if (state instanceof Right) {
               right = (Right)state;
            } else {
               right = null;
            }

            ArrayList devices = new ArrayList();
            if (right != null) {
               state = right.value;
               if (state != null) {
                  // The existing list is appended in place, so earlier devices are kept; a device
                  // already in it (found again by a new scan) is not added again.
                  devices = (ArrayList)state;
               }
            }

            RxBleDevice bleDevice = result.getBleDevice();
            if (devices.stream().noneMatch(listed -> ((ScanDevice) listed).device.getMacAddress().equals(bleDevice.getMacAddress()))) {
               devices.add(new ScanDevice(bleDevice));
            }
            // A new Right is set on every result so observers receive the grown list.
            this.model.mutableScanState.setValue(new Right(devices));
            // The callback is optional and receives the raw result or error after the state is
            // updated.
            if (this.callback != null) {
               this.callback.invoke(result);
            }
            break;
         default:
            Throwable error = (Throwable)value;
            this.model.mutableScanState.setValue(new Left(error));
            if (this.callback != null) {
               this.callback.invoke(error);
            }
      }
   }
}

package app.blescan;

import android.bluetooth.BluetoothDevice;
import android.os.Parcel;
import android.os.Parcelable;

import app.welralix.FenceParcelableCreator;

/**
 * One BLE scan result: the device, its advertising record (optional), the RSSI, the timestamp in
 * nanoseconds and the advertising details. writeToParcel writes what FenceParcelableCreator kind
 * 22 reads: the device, a 1/0 marker and the record bytes, then rssi, timestamp and six ints.
 */
public final class ScanHit implements Parcelable {
    public static final Parcelable.Creator<ScanHit> CREATOR = new FenceParcelableCreator(22);
    public BluetoothDevice device;
    public RecordParser scanRecord;
    public int rssi;
    public long timestampNanos;
    public int eventType;
    public int primaryPhy;
    public int secondaryPhy;
    public int advertisingSid;
    public int txPower;
    public int periodicAdvertisingInterval;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        device.writeToParcel(out, flags);
        if (scanRecord != null) {
            out.writeInt(1);
            out.writeByteArray(scanRecord.bytes);
        } else {
            out.writeInt(0);
        }
        out.writeInt(rssi);
        out.writeLong(timestampNanos);
        out.writeInt(eventType);
        out.writeInt(primaryPhy);
        out.writeInt(secondaryPhy);
        out.writeInt(advertisingSid);
        out.writeInt(txPower);
        out.writeInt(periodicAdvertisingInterval);
    }
}

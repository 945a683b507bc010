/*
 * Holds the ten fields of a BLE scan filter, which the constructor stores unchanged, and writes
 * them to a Parcel for CREATOR to rebuild. The format is the order and nesting of the writes. A
 * mask is written only inside the block of the field it masks, so any change here needs the same
 * change on the reading side.
 */
package app.blescan;

import android.os.Parcel;
import android.os.ParcelUuid;
import android.os.Parcelable;

import app.welralix.FenceParcelableCreator;

/**
 * A BLE scan filter (device name and address, service UUID with mask, service data and
 * manufacturer data with their masks). writeToParcel writes what FenceParcelableCreator kind 21
 * reads: each optional block behind a 1/0 marker, byte arrays as a length then the bytes.
 */
public final class DeviceFilter implements Parcelable {
    /**
     * Android finds a Parcelable's reader through this static CREATOR field, and its reads must
     * mirror writeToParcel exactly.
     */
    public static final Parcelable.Creator<DeviceFilter> CREATOR = new FenceParcelableCreator(21);
    public final String name;
    public final String deviceAddress;
    public final ParcelUuid serviceUuid;
    public final ParcelUuid serviceUuidMask;
    public final ParcelUuid serviceDataUuid;
    public final byte[] serviceData;
    public final byte[] serviceDataMask;
    public final int manufacturerId;
    public final byte[] manufacturerData;
    public final byte[] manufacturerDataMask;

    public DeviceFilter(String name, String deviceAddress, ParcelUuid serviceUuid, ParcelUuid serviceUuidMask, ParcelUuid serviceDataUuid, byte[] serviceData, byte[] serviceDataMask, int manufacturerId, byte[] manufacturerData, byte[] manufacturerDataMask) {
        this.name = name;
        this.deviceAddress = deviceAddress;
        this.serviceUuid = serviceUuid;
        this.serviceUuidMask = serviceUuidMask;
        this.serviceDataUuid = serviceDataUuid;
        this.serviceData = serviceData;
        this.serviceDataMask = serviceDataMask;
        this.manufacturerId = manufacturerId;
        this.manufacturerData = manufacturerData;
        this.manufacturerDataMask = manufacturerDataMask;
    }

    @Override
    public final int describeContents() {
        // The parcel carries no file descriptors, so no content flags are reported.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        writeMarked(out, name != null);
        if (name != null) {
            out.writeString(name);
        }
        writeMarked(out, deviceAddress != null);
        if (deviceAddress != null) {
            out.writeString(deviceAddress);
        }
        // serviceUuidMask is written only when serviceUuid is present, so a mask without its UUID
        // is dropped from the parcel.
        writeMarked(out, serviceUuid != null);
        if (serviceUuid != null) {
            out.writeParcelable(serviceUuid, flags);
            writeMarked(out, serviceUuidMask != null);
            if (serviceUuidMask != null) {
                out.writeParcelable(serviceUuidMask, flags);
            }
        }
        // The nesting goes three levels deep. With a UUID set, data {1,2} and no mask, the writes
        // are 1, the UUID, 1, the sized data, then 0.
        writeMarked(out, serviceDataUuid != null);
        if (serviceDataUuid != null) {
            out.writeParcelable(serviceDataUuid, flags);
            writeMarked(out, serviceData != null);
            if (serviceData != null) {
                writeSized(out, serviceData);
                writeMarked(out, serviceDataMask != null);
                if (serviceDataMask != null) {
                    writeSized(out, serviceDataMask);
                }
            }
        }
        // The id is written with no marker, even when manufacturerData is null, and FilterBuilder
        // uses -1 for no id.
        out.writeInt(manufacturerId);
        writeMarked(out, manufacturerData != null);
        if (manufacturerData != null) {
            writeSized(out, manufacturerData);
            writeMarked(out, manufacturerDataMask != null);
            if (manufacturerDataMask != null) {
                writeSized(out, manufacturerDataMask);
            }
        }
    }

    /**
     * The 1 or 0 int tells the reader whether the next value follows.
     */
    private static void writeMarked(Parcel out, boolean present) {
        out.writeInt(present ? 1 : 0);
    }

    /**
     * The length goes ahead of the array as its own int, and the reader has to consume it before
     * the array.
     */
    private static void writeSized(Parcel out, byte[] bytes) {
        out.writeInt(bytes.length);
        out.writeByteArray(bytes);
    }
}

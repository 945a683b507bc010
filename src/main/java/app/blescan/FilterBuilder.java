package app.blescan;

import android.os.ParcelUuid;

/**
 * Collects the optional fields of a BLE scan filter read from a parcel (FenceParcelableCreator
 * kind 21) before DeviceFilter is built from them; a manufacturer id of -1 means none.
 */
public final class FilterBuilder {
    public String name;
    public String deviceAddress;
    public ParcelUuid serviceUuid;
    public ParcelUuid serviceUuidMask;
    public ParcelUuid serviceDataUuid;
    public byte[] serviceData;
    public byte[] serviceDataMask;
    public int manufacturerId = -1;
    public byte[] manufacturerData;
    public byte[] manufacturerDataMask;

    /** A mask must be as long as the data it masks. */
    public final FilterBuilder setServiceData(ParcelUuid uuid, byte[] data, byte[] mask) {
        if (uuid == null) {
            throw new IllegalArgumentException("serviceDataUuid is null");
        }
        if (mask != null && (data == null || data.length != mask.length)) {
            throw new IllegalArgumentException("size mismatch for service data and service data mask");
        }
        serviceDataUuid = uuid;
        serviceData = data;
        serviceDataMask = mask;
        return this;
    }

    /** A negative id is refused; a mask must be as long as the data it masks. */
    public final FilterBuilder setManufacturerData(int id, byte[] data, byte[] mask) {
        if (data != null && id < 0) {
            throw new IllegalArgumentException("invalid manufacture id");
        }
        if (mask != null && (data == null || data.length != mask.length)) {
            throw new IllegalArgumentException("size mismatch for manufacturerData and manufacturerDataMask");
        }
        manufacturerId = id;
        manufacturerData = data;
        manufacturerDataMask = mask;
        return this;
    }
}

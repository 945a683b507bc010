/*
 * Rebuilds parcelled objects for many app types from one Parcelable.Creator class, with the int
 * kind chosen at construction deciding which type a call produces. createFromParcel reads fields
 * in the exact order each type's writer emitted them, and newArray returns a typed array for the
 * same kind, so both switches must keep the same kind-to-type mapping. Kinds 0, 1 and 2 are used
 * by FenceSaveError, GetCollarsReady and SavingFenceList, whose writeToParcel methods fix the read
 * order for those cases. Kinds 20 to 22 fill mutable holders field by field, and any kind outside
 * 0 to 22 hands the parcel to the ScanParcel constructor.
 */
package app.welralix;

import app.blescan.DeviceFilter;
import app.blescan.FilterBuilder;
import app.blescan.RecordParser;
import app.blescan.ScanHit;
import app.blescan.ScanParcel;
import app.collarview.CollarViewScreen;
import app.cradle.state.GpsLteBleCradleModel;
import app.devices2.BleScanResult;
import app.lte.screens.DashboardScreen;
import app.lte.screens.FenceEditScreen;
import app.lte.screens.FenceListScreen;
import app.lte.screens.FenceSetupScreen;
import app.lte.screens.SettingsHomeScreen;
import app.lte.screens.ThingDetailScreen;
import app.lte.screens.ThingScreen;
import app.lte.screens.ThingSettingsScreen;
import app.onboarding2.AssignPetToCollarScreen;
import app.onboarding2.ChargingBaseUpdateScreen;
import app.onboarding2.DefaultScreen;
import app.onboarding2.ReProvisioningScreen;
import app.onboarding2.SetupCollarScreen;
import app.dratavel.ViewType;
import app.rawdata.RawBytes;
import alexa.linking.ScreenSource;
import collar.select.SelectableCollarType;

import kotlin.jvm.internal.Intrinsics;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Parcel;
import android.os.ParcelUuid;
import android.os.Parcelable;

import net.rensatix.platform.data.models.PsCollarType;
import net.rensatix.platform.data.models.PsProductType;
import net.rensatix.platform.data.models.lte.PsLteCollar;
import net.rensatix.platform.data.models.lte.PsWelraLix;

public final class FenceParcelableCreator implements Parcelable.Creator {
    /**
     * Selects the type built by both methods; it never changes after construction, so one instance
     * always produces the same type.
     */
    public final int kind;

    public FenceParcelableCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Each case must consume exactly the bytes its type wrote, because reading one value too
        // many or too few shifts every later read in the parcel. Cases 0 to 19 reject a null
        // parcel first, while cases 20 to 22 and the default use it directly.
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Reads collarThingName, then collarName, then the inline fence, matching
                // FenceSaveError.writeToParcel; the fence has no presence marker, so it is always
                // expected.
                return new FenceSaveError(parcel.readString(), parcel.readString(), PsWelraLix.CREATOR.createFromParcel(parcel));
            case 1:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Reads names to add, names to disable, saving mode, fence, then the flag, the
                // order GetCollarsReady.writeToParcel uses; any nonzero int becomes true, so both
                // 1 and 5 give true.
                return new GetCollarsReady(parcel.createStringArrayList(), parcel.createStringArrayList(), parcel.readInt(), PsWelraLix.CREATOR.createFromParcel(parcel), parcel.readInt() != 0);
            case 2:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Same layout as case 1 without the trailing flag, matching
                // SavingFenceList.writeToParcel.
                return new SavingFenceList(parcel.createStringArrayList(), parcel.createStringArrayList(), parcel.readInt(), PsWelraLix.CREATOR.createFromParcel(parcel));
            case 3:
                {
                    Intrinsics.checkNotNullParameter(parcel, "parcel");
                    // The string, flag and product-type name are read into locals in parcel order
                    // because the constructor takes them in a different order (string, product
                    // type, flag).
                    String value = parcel.readString();
                    boolean flag = parcel.readInt() != 0;
                    // valueOf needs the exact enum constant name; an unknown name throws
                    // IllegalArgumentException and a null one throws NullPointerException.
                    PsProductType productType = PsProductType.valueOf(parcel.readString());
                    return new AssignPetToCollarScreen(value, productType, flag);
                }
            case 4:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new ChargingBaseUpdateScreen(GpsLteBleCradleModel.CREATOR.createFromParcel(parcel));
            case 5:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // The int is read only to advance past it and is discarded; the shared singleton
                // is returned rather than a new object. Cases 10, 14 and 16 follow the same
                // pattern.
                parcel.readInt();
                return DefaultScreen.INSTANCE;
            case 6:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new ReProvisioningScreen(parcel.readString());
            case 7:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new SetupCollarScreen(parcel.readString(), PsProductType.valueOf(parcel.readString()));
            case 8:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // A nonzero int before the collar marks it as present; zero yields a null collar
                // and nothing more is read for it.
                return new CollarViewScreen(ViewType.valueOf(parcel.readString()), parcel.readInt() != 0 ? PsLteCollar.CREATOR.createFromParcel(parcel) : null);
            case 9:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new ThingDetailScreen(parcel.readString(), parcel.readString(), parcel.readString());
            case 10:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                return DashboardScreen.INSTANCE;
            case 11:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new FenceEditScreen(parcel.readString(), parcel.readInt() != 0);
            case 12:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new ThingSettingsScreen(parcel.readString(), parcel.readString());
            case 13:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new ThingScreen(parcel.readString());
            case 14:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                return SettingsHomeScreen.INSTANCE;
            case 15:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new FenceSetupScreen(parcel.readString(), parcel.readInt() != 0);
            case 16:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                return FenceListScreen.INSTANCE;
            case 17:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Reads string, string, int, string, string, then a flag where any nonzero int
                // counts as true.
                return new BleScanResult(parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readInt() != 0);
            case 18:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new SelectableCollarType(PsCollarType.valueOf(parcel.readString()), parcel.readInt() != 0);
            case 19:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Returns the existing enum constant named by the string, so no new object is
                // created.
                return ScreenSource.valueOf(parcel.readString());
            case 20:
                RawBytes data = new RawBytes();
                // The holder is filled after construction from one length-prefixed byte array.
                data.bytes = parcel.createByteArray();
                return data;
            case 21:
                // The builder collects the optional fields one group at a time and is read only at
                // the end to build the filter; each group starts with an int where exactly 1 means
                // the group follows.
                FilterBuilder builder = new FilterBuilder();
                if (parcel.readInt() == 1) {
                    builder.name = parcel.readString();
                }
                if (parcel.readInt() == 1) {
                    String address = parcel.readString();
                    // A null address skips the check; a non-null one must pass
                    // BluetoothAdapter.checkBluetoothAddress, which accepts only six
                    // colon-separated pairs of uppercase hex digits.
                    if (address != null && !BluetoothAdapter.checkBluetoothAddress(address)) {
                        throw new IllegalArgumentException("invalid device address ".concat(address));
                    }
                    builder.deviceAddress = address;
                }
                if (parcel.readInt() == 1) {
                    ParcelUuid serviceUuid = (ParcelUuid) parcel.readParcelable(ParcelUuid.class.getClassLoader());
                    builder.serviceUuid = serviceUuid;
                    // The mask is reset to null first so that, when no mask group follows, the
                    // filter carries the UUID alone.
                    builder.serviceUuidMask = null;
                    if (parcel.readInt() == 1) {
                        ParcelUuid parcelUuid = (ParcelUuid) parcel.readParcelable(ParcelUuid.class.getClassLoader());
                        // A mask is accepted only alongside a UUID; a null mask is allowed with or
                        // without one.
                        if (parcelUuid != null && serviceUuid == null) {
                            throw new IllegalArgumentException("uuid is null while uuidMask is not null!");
                        }
                        builder.serviceUuid = serviceUuid;
                        builder.serviceUuidMask = parcelUuid;
                    }
                }
                if (parcel.readInt() == 1) {
                    ParcelUuid serviceDataUuid = (ParcelUuid) parcel.readParcelable(ParcelUuid.class.getClassLoader());
                    // Service data is stored only when this inner flag is 1; if it is not, the
                    // UUID read above is discarded.
                    if (parcel.readInt() == 1) {
                        // An explicit length int sizes the buffer, then readByteArray fills it
                        // from its own length-prefixed array; Parcel throws if the two lengths
                        // differ, so a writer must emit both.
                        byte[] serviceData = new byte[parcel.readInt()];
                        parcel.readByteArray(serviceData);
                        // A 0 here means no mask: the UUID must be non-null and the mask is
                        // cleared; any other value means a mask array follows and all three go
                        // through setServiceData.
                        if (parcel.readInt() == 0) {
                            if (serviceDataUuid == null) {
                                throw new IllegalArgumentException("serviceDataUuid is null!");
                            }
                            builder.serviceDataUuid = serviceDataUuid;
                            builder.serviceData = serviceData;
                            builder.serviceDataMask = null;
                        } else {
                            byte[] serviceDataMask = new byte[parcel.readInt()];
                            parcel.readByteArray(serviceDataMask);
                            builder.setServiceData(serviceDataUuid, serviceData, serviceDataMask);
                        }
                    }
                }
                // The manufacturer id is read whether or not manufacturer data follows, so it
                // always occupies one int in the layout, yet it reaches the builder only when the
                // data flag is 1.
                int manufacturerId = parcel.readInt();
                if (parcel.readInt() == 1) {
                    byte[] manufacturerData = new byte[parcel.readInt()];
                    parcel.readByteArray(manufacturerData);
                    // Without a mask the id must be zero or positive, so -1 throws; with a mask
                    // the id and both arrays are passed to setManufacturerData instead.
                    if (parcel.readInt() == 0) {
                        if (manufacturerId < 0) {
                            throw new IllegalArgumentException("invalid manufacture id");
                        }
                        builder.manufacturerId = manufacturerId;
                        builder.manufacturerData = manufacturerData;
                        builder.manufacturerDataMask = null;
                    } else {
                        byte[] manufacturerDataMask = new byte[parcel.readInt()];
                        parcel.readByteArray(manufacturerDataMask);
                        builder.setManufacturerData(manufacturerId, manufacturerData, manufacturerDataMask);
                    }
                }
                // All ten builder fields are passed through; groups that were never read keep
                // whatever values FilterBuilder starts with.
                return new DeviceFilter(builder.name, builder.deviceAddress, builder.serviceUuid, builder.serviceUuidMask, builder.serviceDataUuid, builder.serviceData, builder.serviceDataMask, builder.manufacturerId, builder.manufacturerData, builder.manufacturerDataMask);
            case 22:
                ScanHit result = new ScanHit();
                // The device comes first and has no presence marker.
                result.device = BluetoothDevice.CREATOR.createFromParcel(parcel);
                // Flag 1 means raw advertising bytes follow and are parsed into a record;
                // otherwise scanRecord keeps its default and nothing is read.
                if (parcel.readInt() == 1) {
                    result.scanRecord = RecordParser.parse(parcel.createByteArray());
                }
                // The remaining fields follow in a fixed order: int rssi, a long timestamp, then
                // six ints; the timestamp is the only 8-byte value.
                result.rssi = parcel.readInt();
                result.timestampNanos = parcel.readLong();
                result.eventType = parcel.readInt();
                result.primaryPhy = parcel.readInt();
                result.secondaryPhy = parcel.readInt();
                result.advertisingSid = parcel.readInt();
                result.txPower = parcel.readInt();
                result.periodicAdvertisingInterval = parcel.readInt();
                return result;
            default:
                // Any kind outside 0 to 22 lets the ScanParcel constructor read the parcel itself.
                return new ScanParcel(parcel);
        }
    }

    @Override
    public final Object[] newArray(int i) {
        // Must map each kind to the same type as createFromParcel so arrays built by the framework
        // hold that type; a negative size throws NegativeArraySizeException.
        switch (kind) {
            case 0:
                return new FenceSaveError[i];
            case 1:
                return new GetCollarsReady[i];
            case 2:
                return new SavingFenceList[i];
            case 3:
                return new AssignPetToCollarScreen[i];
            case 4:
                return new ChargingBaseUpdateScreen[i];
            case 5:
                return new DefaultScreen[i];
            case 6:
                return new ReProvisioningScreen[i];
            case 7:
                return new SetupCollarScreen[i];
            case 8:
                return new CollarViewScreen[i];
            case 9:
                return new ThingDetailScreen[i];
            case 10:
                return new DashboardScreen[i];
            case 11:
                return new FenceEditScreen[i];
            case 12:
                return new ThingSettingsScreen[i];
            case 13:
                return new ThingScreen[i];
            case 14:
                return new SettingsHomeScreen[i];
            case 15:
                return new FenceSetupScreen[i];
            case 16:
                return new FenceListScreen[i];
            case 17:
                return new BleScanResult[i];
            case 18:
                return new SelectableCollarType[i];
            case 19:
                return new ScreenSource[i];
            case 20:
                return new RawBytes[i];
            case 21:
                return new DeviceFilter[i];
            case 22:
                return new ScanHit[i];
            default:
                return new ScanParcel[i];
        }
    }
}

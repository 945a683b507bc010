/*
 * Rebuilds device, location, fence and connection-state objects from a Parcel, one class per kind
 * number given at construction. createFromParcel reads values one after another, using helpers for
 * optional integers, booleans stored as ints, and two-double locations. Nested Parcelables,
 * Serializables and enum names are read where they occur. newArray maps the same kind numbers to
 * typed arrays. A Parcel has no field names, so a case that reads one value too many or too few
 * shifts every value read after it.
 */
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.amazonaws.regions.Regions;

import java.util.ArrayList;
import java.util.Date;
import java.util.UUID;

import app.connection2.Expiry;
import app.connection2.Failure;
import app.connection2.Idle;
import app.connection2.Interruption;
import app.connection2.MqttOptions;
import app.connection2.Rejection;
import app.geofence.FenceLine;
import app.geofence.FenceStyle;
import device.BatteryStatus;
import device.BeaconData;
import device.BeaconFeature;
import device.BeaconLocation;
import device.ContainmentStatus;
import device.Fence;
import device.FusedLocation;
import device.GnssLocation;
import device.GnssStatus;
import device.GpsLteSpecific;
import device.Location2;
import device.LteSignal;
import device.ProductSpecificType;
import device.ProductType;
import device.SafeStart;
import device.StimLevel;
import kotlin.Pair;

/**
 * The Parcelable.Creator of the device, connection and fence classes; kind picks the class. Each
 * case reads the fields in the order that class's writeToParcel writes them.
 */
public final class ParcelCreator implements Parcelable.Creator {
    /**
     * Fixed at construction; both createFromParcel and newArray switch on it.
     */
    private final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    // An Integer written as a presence flag, then its value when the flag is set.
    private static Integer readOptionalInt(Parcel parcel) {
        // Reads the flag first; a flag of 0 returns null without reading again, so only one int is
        // consumed. Example: ints 1, 42 give 42, and the next read starts after the 42; a lone 0
        // gives null, and the next read starts right after the flag.
        return parcel.readInt() == 0 ? null : parcel.readInt();
    }

    private static boolean readBoolean(Parcel parcel) {
        // Any nonzero int counts as true, not only 1.
        return parcel.readInt() != 0;
    }

    private static Location2 readLocation(Parcel parcel) {
        // Java evaluates arguments left to right, so the first double read becomes the first
        // constructor argument.
        return new Location2(parcel.readDouble(), parcel.readDouble());
    }

    @Override
    @SuppressWarnings("deprecation")
    public Object createFromParcel(Parcel parcel) {
        switch (kind) {
            case 9:
                return new LteSignal(parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt());
            case 10:
                // GnssLocation, BeaconLocation (14) and FusedLocation (16) share one layout: a
                // long, two doubles, two optional ints, then an int.
                return new GnssLocation(parcel.readLong(), parcel.readDouble(), parcel.readDouble(),
                        readOptionalInt(parcel), readOptionalInt(parcel), parcel.readInt());
            case 11:
                // One int followed by three int-encoded flags.
                return new BatteryStatus(parcel.readInt(), readBoolean(parcel), readBoolean(parcel), readBoolean(parcel));
            case 12:
                // Three ints followed by nine int-encoded flags.
                return new ContainmentStatus(parcel.readInt(), parcel.readInt(), parcel.readInt(),
                        readBoolean(parcel), readBoolean(parcel), readBoolean(parcel), readBoolean(parcel),
                        readBoolean(parcel), readBoolean(parcel), readBoolean(parcel), readBoolean(parcel),
                        readBoolean(parcel));
            case 13:
                return new GnssStatus(parcel.readInt(), parcel.readInt(), parcel.readInt(), readBoolean(parcel));
            case 14:
                return new BeaconLocation(parcel.readLong(), parcel.readDouble(), parcel.readDouble(),
                        readOptionalInt(parcel), readOptionalInt(parcel), parcel.readInt());
            case 15:
                // The nested value is read with ProductType's class loader, and the cast throws if
                // the parcel holds another Parcelable type.
                return new ProductType(parcel.readInt(), parcel.readInt(), parcel.readString(),
                        (ProductSpecificType) parcel.readParcelable(ProductType.class.getClassLoader()));
            case 16:
                return new FusedLocation(parcel.readLong(), parcel.readDouble(), parcel.readDouble(),
                        readOptionalInt(parcel), readOptionalInt(parcel), parcel.readInt());
            case 17:
                // Three flags, a string, then three optional ints, each of which takes one or two
                // ints in the parcel.
                return new GpsLteSpecific(readBoolean(parcel), readBoolean(parcel), readBoolean(parcel),
                        parcel.readString(), readOptionalInt(parcel), readOptionalInt(parcel), readOptionalInt(parcel));
            case 18: {
                int manufacturerDataType = parcel.readInt();
                int companyId = parcel.readInt();
                int beaconVersion = parcel.readInt();
                int productType = parcel.readInt();
                String bleMacAddress = parcel.readString();
                long scanTimestamp = parcel.readLong();
                // Raw data comes as a count and then one byte per element, boxed into a list; a
                // negative count makes the ArrayList constructor throw.
                int rawSize = parcel.readInt();
                ArrayList<Byte> rawData = new ArrayList<>(rawSize);
                for (int i = 0; i < rawSize; i++) {
                    rawData.add(parcel.readByte());
                }
                // Features come as a count and then one Parcelable each, read with BeaconData's
                // class loader.
                int featureCount = parcel.readInt();
                ArrayList<BeaconFeature> features = new ArrayList<>(featureCount);
                for (int i = 0; i < featureCount; i++) {
                    features.add((BeaconFeature) parcel.readParcelable(BeaconData.class.getClassLoader()));
                }
                return new BeaconData(manufacturerDataType, companyId, beaconVersion, productType,
                        bleMacAddress, scanTimestamp, rawData, features);
            }
            case 19: {
                // Layout: the id as a Serializable, the safe start (location, then a double), a
                // post count, that many locations, and finally a Serializable Date.
                UUID fenceId = (UUID) parcel.readSerializable();
                SafeStart safeStart = new SafeStart(readLocation(parcel), parcel.readDouble());
                int postCount = parcel.readInt();
                ArrayList<Location2> posts = new ArrayList<>(postCount);
                for (int i = 0; i < postCount; i++) {
                    posts.add(readLocation(parcel));
                }
                return new Fence(fenceId, safeStart, posts, (Date) parcel.readSerializable());
            }
            case 20:
                return readLocation(parcel);
            case 21:
                return new SafeStart(readLocation(parcel), parcel.readDouble());
            case 22: {
                // The constructor order differs from the parcel order: the flag comes before the
                // second int in the parcel but is the last argument. The locals keep the reads in
                // parcel order.
                int zoneId = parcel.readInt();
                boolean isVibeEnabled = readBoolean(parcel);
                return new StimLevel(zoneId, parcel.readInt(), isVibeEnabled);
            }
            case 23:
                // Idle holds no data, but one int is consumed and dropped so the read position
                // moves past it.
                parcel.readInt();
                return new Idle();
            case 24:
                // Cases 24 to 27 each read a single Serializable and cast it to Throwable; any
                // other object throws ClassCastException.
                return new Failure((Throwable) parcel.readSerializable());
            case 25:
                return new Interruption((Throwable) parcel.readSerializable());
            case 26:
                return new Expiry((Throwable) parcel.readSerializable());
            case 27:
                return new Rejection((Throwable) parcel.readSerializable());
            case 28:
                // Four strings, then the region by enum name; valueOf throws for a name that is
                // not a Regions constant, or for null.
                return new MqttOptions(parcel.readString(), parcel.readString(), parcel.readString(),
                        parcel.readString(), Regions.valueOf(parcel.readString()));
            case 29:
                // A serialized Pair, the style by its enum name, then a flag.
                return new FenceLine((Pair) parcel.readSerializable(), FenceStyle.valueOf(parcel.readString()),
                        readBoolean(parcel));
            default:
                // An unknown kind fails here rather than returning a partly read object.
                throw new IllegalArgumentException("No parcel reader for kind " + kind);
        }
    }

    @Override
    public Object[] newArray(int size) {
        // Uses the same kind numbers, so array element types match what createFromParcel returns.
        switch (kind) {
            case 9: return new LteSignal[size];
            case 10: return new GnssLocation[size];
            case 11: return new BatteryStatus[size];
            case 12: return new ContainmentStatus[size];
            case 13: return new GnssStatus[size];
            case 14: return new BeaconLocation[size];
            case 15: return new ProductType[size];
            case 16: return new FusedLocation[size];
            case 17: return new GpsLteSpecific[size];
            case 18: return new BeaconData[size];
            case 19: return new Fence[size];
            case 20: return new Location2[size];
            case 21: return new SafeStart[size];
            case 22: return new StimLevel[size];
            case 23: return new Idle[size];
            case 24: return new Failure[size];
            case 25: return new Interruption[size];
            case 26: return new Expiry[size];
            case 27: return new Rejection[size];
            case 28: return new MqttOptions[size];
            case 29: return new FenceLine[size];
            // Unlike createFromParcel, an unknown kind does not throw here; it gets a plain Object
            // array.
            default: return new Object[size];
        }
    }
}

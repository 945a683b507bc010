package beacon;

import android.os.SystemClock;

import com.polidea.rxandroidble3.scan.ScanRecord;
import com.polidea.rxandroidble3.scan.ScanResult;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import device.BeaconData;
import device.BeaconFeature;
import device.GnssLocation;

/**
 * Reads the beacon that a collar or base advertises in its scan record. The record is a run of
 * advertising structures (length, type, data); the beacon is the manufacturer-specific one (type
 * 0xFF), read in the order BeaconData keeps its fields: company id (two bytes, low first), beacon
 * version, product type (the DeviceModel code, 0x07 to 0x0F), then the device's MAC (six bytes).
 * The whole structure's data is kept as rawData. Returns null when the record holds no such beacon.
 * <p>
 * This class stands in for the LTE BLE library's parser, which is not in the tree and which no
 * registry serves; it is written from its callers. The layout of the feature records after the MAC
 * is this replacement's own (not the library's): a run of records, each a length byte (counting
 * the type byte and the data), a type byte and the data. Type 0x01 is the collar's GNSS location
 * (a GnssLocation, the only feature its callers read): the fix time in seconds since 1970
 * (uint32), latitude and longitude in 1e-7 degrees (int32 each) and the fix quality (one byte),
 * all low byte first. Records of other types are skipped; a collar without a fix sends none.
 */
public final class BeaconParser {
    public static final int MANUFACTURER_SPECIFIC_DATA = 0xFF;
    private static final int HEADER_LENGTH = 10;
    /** Feature record type of the collar's GNSS location. */
    public static final int GNSS_LOCATION = 0x01;

    private BeaconParser() {
    }

    public static BeaconData parse(ScanResult scanResult) {
        ScanRecord scanRecord = scanResult.getScanRecord();
        byte[] record = scanRecord != null ? scanRecord.getBytes() : null;
        if (record == null) {
            return null;
        }
        int index = 0;
        while (index < record.length) {
            int length = record[index] & 0xFF;
            // A zero length ends the significant part of the record.
            if (length == 0 || index + 1 + length > record.length) {
                return null;
            }
            int type = record[index + 1] & 0xFF;
            int start = index + 2;
            int dataLength = length - 1;
            if (type == MANUFACTURER_SPECIFIC_DATA && dataLength >= HEADER_LENGTH) {
                return read(scanResult, record, start, dataLength);
            }
            index += length + 1;
        }
        return null;
    }

    private static BeaconData read(ScanResult scanResult, byte[] record, int start, int dataLength) {
        int companyId = (record[start] & 0xFF) | ((record[start + 1] & 0xFF) << 8);
        int beaconVersion = record[start + 2] & 0xFF;
        int productType = record[start + 3] & 0xFF;
        StringBuilder mac = new StringBuilder();
        for (int i = 0; i < 6; i++) {
            if (i > 0) {
                mac.append(':');
            }
            mac.append(String.format(Locale.ROOT, "%02X", record[start + 4 + i] & 0xFF));
        }
        List<Byte> rawData = new ArrayList<>(dataLength);
        for (int i = 0; i < dataLength; i++) {
            rawData.add(record[start + i]);
        }
        // The scan's time on the wall clock, as BeaconChangeFilter compares it.
        long scanTimestamp = System.currentTimeMillis() - SystemClock.elapsedRealtime() + scanResult.getTimestampNanos() / 1000000L;
        return new BeaconData(MANUFACTURER_SPECIFIC_DATA, companyId, beaconVersion, productType, mac.toString(),
                scanTimestamp, rawData, features(record, start + HEADER_LENGTH, start + dataLength));
    }

    /** The feature records between from and to (see the class comment). */
    private static List<BeaconFeature> features(byte[] record, int from, int to) {
        List<BeaconFeature> features = new ArrayList<>();
        ByteBuffer data = ByteBuffer.wrap(record).order(ByteOrder.LITTLE_ENDIAN);
        int index = from;
        while (index + 1 < to) {
            int length = record[index] & 0xFF;
            if (length == 0 || index + 1 + length > to) {
                break;
            }
            int type = record[index + 1] & 0xFF;
            if (type == GNSS_LOCATION && length - 1 >= 13) {
                int at = index + 2;
                long fixTime = (data.getInt(at) & 0xFFFFFFFFL) * 1000L;
                features.add(new GnssLocation(fixTime, data.getInt(at + 4) / 1e7, data.getInt(at + 8) / 1e7,
                        null, null, record[at + 12] & 0xFF));
            }
            index += length + 1;
        }
        return features;
    }
}

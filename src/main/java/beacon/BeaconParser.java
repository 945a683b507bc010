package beacon;

import android.os.SystemClock;

import com.polidea.rxandroidble3.scan.ScanRecord;
import com.polidea.rxandroidble3.scan.ScanResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import device.BeaconData;
import device.BeaconFeature;

/**
 * Reads the beacon that a collar or base advertises in its scan record. The record is a run of
 * advertising structures (length, type, data); the beacon is the manufacturer-specific one (type
 * 0xFF), read in the order BeaconData keeps its fields: company id (two bytes, low first), beacon
 * version, product type (the DeviceModel code, 0x07 to 0x0F), then the device's MAC (six bytes).
 * The whole structure's data is kept as rawData. The feature records after the MAC (battery,
 * LTE signal, locations) are not decoded: their layout is in no file of the tree, so features
 * stays empty. Returns null when the record holds no such beacon.
 */
public final class BeaconParser {
    public static final int MANUFACTURER_SPECIFIC_DATA = 0xFF;
    private static final int HEADER_LENGTH = 10;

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
                scanTimestamp, rawData, new ArrayList<BeaconFeature>());
    }
}

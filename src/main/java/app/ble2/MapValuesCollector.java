/*
 * Combines two maps by ignoring both and returning the values of the devices map it holds. The
 * list is a new snapshot taken at call time, but its BeaconData elements are the same objects held
 * in the map. Their order follows HashMap iteration order, so it is not stable.
 */
package app.ble2;

import kotlin.jvm.internal.Intrinsics;
import device.BeaconData;

import io.reactivex.rxjava3.functions.BiFunction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class MapValuesCollector implements BiFunction {
    public final BleManagerHolder manager;
    public final HashMap devices;

    public MapValuesCollector(BleManagerHolder manager, HashMap devices) {
        this.manager = manager;
        this.devices = devices;
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        HashMap map = (HashMap) obj;
        HashMap map2 = (HashMap) obj2;
        Intrinsics.checkNotNullParameter(map, "<unused var>");
        Intrinsics.checkNotNullParameter(map2, "<unused var>");
        ArrayList list = new ArrayList<>(this.devices.size());
        for (Map.Entry entry : (Set<Map.Entry>) this.devices.entrySet()) {
            list.add((BeaconData) entry.getValue());
        }
        return list;
    }
}

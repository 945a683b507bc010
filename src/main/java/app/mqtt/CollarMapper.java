/*
 * An RxJava function with two behaviours, chosen by kind, that AnalyticsUploader chains in its
 * proximity run. Kind 0 filters a collar list down to the collars whose formatted MAC address is a
 * key in the SyncContext's collarsByMac. Kind 1 takes that filtered list and builds a proximity
 * request from the collars' thing names and the latest scan time of any tracked collar. It then
 * returns a Completable that waits for the MQTT connection and sends the request through two
 * ScanResultMapper steps.
 */
package app.mqtt;

import app.collections.CollectionExtensions;
import io.reactivex.rxjava3.functions.Function;
import ble.lte.commands.ScanResultMapper;
import app.util3.PlatformUtils;
import app.util3.TimeUtilsKt;
import kotlin.jvm.internal.Intrinsics;
import device.BeaconData;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import net.rensatix.platform.data.models.lte.PsLteCollar;
import net.rensatix.platform.data.models.rensatix.mqtt.PsLteMqttCollarBleProximityRequest;

public final class CollarMapper implements Function {
    /**
     * 0 selects filtering; any other value selects building and publishing the request.
     */
    public final int kind;
    public final SyncContext owner;

    public CollarMapper(SyncContext owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object apply(Object input) {
        int i = this.kind;

        SyncContext syncContext = this.owner;

        switch (i) {
            case 0:
                List list = (List) input;
                Intrinsics.checkNotNullParameter(list, "it");

                Iterable iterable = (Iterable) list;
                ArrayList arrayList = new ArrayList();

                Iterator iterator = iterable.iterator();
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    // The stored MAC is normalised with formatMacAddress before the lookup, so
                    // collarsByMac keys must be in that same form to match.
                    if (syncContext.collarsByMac.containsKey(PlatformUtils.formatMacAddress(((PsLteCollar) next).getMacAddress()))) {
                        arrayList.add(next);
                    }
                }

                return arrayList;
        }

        // Every kind other than 0 reaches this point.
        List list = (List) input;
        Intrinsics.checkNotNullParameter(list, "collarsMap");

        Iterable iterable = (Iterable) list;
        ArrayList arrayList = new ArrayList(CollectionExtensions.sizeOrDefault(iterable));

        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            arrayList.add(((PsLteCollar) it.next()).getThingName());
        }

        Iterator it2 = syncContext.collarsByMac.entrySet().iterator();
        // An empty collarsByMac throws NoSuchElementException here; AnalyticsUploader checks for
        // emptiness before starting the chain.
        if (!it2.hasNext()) {
            throw new NoSuchElementException();
        }

        // Latest scan time over all tracked collars
        long timestamp = ((BeaconData) ((Map.Entry) it2.next()).getValue()).scanTimestamp;
        // For example, scan times 1000, 5000 and 3000 leave timestamp at 5000.
        while (it2.hasNext()) {
            long timestamp2 = ((BeaconData) ((Map.Entry) it2.next()).getValue()).scanTimestamp;
            if (timestamp < timestamp2) {
                timestamp = timestamp2;
            }
        }

        Date date = new Date(timestamp);

        // Formatted in UTC with milliseconds and a literal Z suffix.
        PsLteMqttCollarBleProximityRequest request = new PsLteMqttCollarBleProximityRequest(arrayList,
                TimeUtilsKt.formatDate(date, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", TimeUtilsKt.utcTimeZone()));

        // Nothing is published until the returned Completable is subscribed and the connection is
        // ready.
        return syncContext.mqttClient.waitForConnection()
                .flatMapSingle(new ScanResultMapper(12, syncContext, request))
                .flatMapCompletable(new ScanResultMapper(13, list, syncContext));
    }
}

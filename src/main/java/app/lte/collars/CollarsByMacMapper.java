/*
 * Turns a list of LTE collars into an Observable that emits one map, keyed by each collar's
 * formatted MAC address, and is used as an RxJava mapping function through the shared INSTANCE. An
 * empty list gives an Observable that never emits and never completes.
 */
package app.lte.collars;

import collections.CollectionExtensions;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.functions.Function;

import app.util3.PlatformUtils;
import app.util3.ViewExtensionsKt;

import io.reactivex.rxjava3.core.Observable;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.rensatix.platform.data.models.lte.PsLteCollar;

public final class CollarsByMacMapper implements Function {
    public static final CollarsByMacMapper INSTANCE = new CollarsByMacMapper();

    @Override
    public final Object apply(Object localCollars) {
        List list = (List) localCollars;
        Intrinsics.checkNotNullParameter(list, "localCollars");
        Iterable<PsLteCollar> collars = list;
        // An empty list returns never() rather than an empty map, so downstream gets no emission
        // at all.
        if (list.isEmpty()) {
            return Observable.never();
        }
        int capacity = CollectionExtensions.collectionSize(collars);
        int grown = ViewExtensionsKt.growCapacity(capacity);
        // The grown capacity is kept only when it is at least 16; otherwise the map starts at 16.
        if (grown >= 16) {
            capacity = grown;
        } else {
            capacity = 16;
        }
        Map byMac = new LinkedHashMap(capacity);
        for (PsLteCollar collar : collars) {
            String key = PlatformUtils.formatMacAddress(collar.getMacAddress());
            // Collars whose MACs format to the same key overwrite earlier ones, and the
            // LinkedHashMap keeps each key where it was first inserted.
            byMac.put(key, collar);
        }
        return Observable.just(byMac);
    }
}

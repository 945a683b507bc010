/*
 * Bridges an Android Geocoder callback into an RxJava Single. When geocoding finishes, the first
 * line of the first address is emitted as the result. When no usable line exists, a
 * LocationNotFoundException is signalled instead.
 */
package app.devices;

import android.location.Address;
import android.location.Geocoder;

import java.util.List;

import io.reactivex.rxjava3.core.SingleEmitter;

import io.reactivex.rxjava3.core.SingleEmitter;

import app.collections.CollectionHelper;
import app.config.LocationNotFoundException;
import kotlin.jvm.internal.Intrinsics;

public final class AddressGeocodeListener implements Geocoder.GeocodeListener {

    public final SingleEmitter emitter;

    public AddressGeocodeListener(SingleEmitter singleEmitterAdapter) {
        this.emitter = singleEmitterAdapter;
    }

    @Override
    public final void onGeocode(List list) {
        SingleEmitter emitter = this.emitter;
        Intrinsics.checkNotNullParameter(emitter, "$emitter");
        Intrinsics.checkNotNullParameter(list, "addresses");
        Address firstOrNull = (Address) CollectionHelper.firstOrNull(list);
        String addressLine;
        if (firstOrNull != null && (addressLine = firstOrNull.getAddressLine(0)) != null) {
            ((SingleEmitter) emitter).onSuccess(addressLine);
            return;
        }
        ((SingleEmitter) emitter).onError(new LocationNotFoundException(4));
    }
}

package app.dispatch3;

import android.location.Geocoder;
import android.os.Build;

import com.google.android.gms.maps.model.LatLng;

import java.util.Collections;
import java.util.List;

import app.devices.AddressGeocodeListener;
import app.devices.DistanceCalculator;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;

/**
 * Single source (kind 17, the fence editor's save) that looks up the address of a coordinate
 * with the platform Geocoder in the location helper's context: the first address line completes
 * the Single through AddressGeocodeListener, no address fails it with LocationNotFoundException.
 */
public final class LocationLookupAction implements SingleOnSubscribe {
    public final int kind;
    public final DistanceCalculator calculator;
    public final LatLng coordinate;

    public LocationLookupAction(int kind, DistanceCalculator calculator, LatLng coordinate) {
        this.kind = kind;
        this.calculator = calculator;
        this.coordinate = coordinate;
    }

    @Override
    public final void subscribe(SingleEmitter emitter) throws Throwable {
        Geocoder geocoder = new Geocoder(calculator.context);
        AddressGeocodeListener listener = new AddressGeocodeListener(emitter);
        if (Build.VERSION.SDK_INT >= 33) {
            geocoder.getFromLocation(coordinate.latitude, coordinate.longitude, 1, listener);
            return;
        }
        @SuppressWarnings("deprecation")
        List addresses = geocoder.getFromLocation(coordinate.latitude, coordinate.longitude, 1);
        listener.onGeocode(addresses != null ? addresses : Collections.emptyList());
    }
}

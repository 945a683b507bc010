package app.util3;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;

import kotlin.jvm.functions.Function1;

/** Lifecycle's Transformations.map and the maps camera move to a point, in the form the callers use. */
public final class LiveDataTransformations {
    private LiveDataTransformations() {
    }

    /** A LiveData holding transform applied to each value of source. */
    public static LiveData map(LiveData source, Function1 transform) {
        return Transformations.map(source, transform);
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return CameraUpdateFactory.newLatLngZoom(latLng, zoom);
    }
}

/*
 * Moves a marker to a new position when it is still at the old one, for use with List.replaceAll
 * over post markers; apply returns the same marker either way, so list entries are changed in
 * place.
 */
package app.fence2;

import com.google.android.gms.maps.model.LatLng;

import com.google.android.gms.maps.model.Marker;


import java.util.function.Function;
import java.util.function.UnaryOperator;
import kotlin.jvm.internal.Intrinsics;

public final class PointPositionUpdater implements UnaryOperator {
    public final /* synthetic */ LatLng oldPosition;
    public final /* synthetic */ LatLng newPosition;

    public /* synthetic */ PointPositionUpdater(LatLng latLng, LatLng latLng2) {
        this.oldPosition = latLng;
        this.newPosition = latLng2;
    }

    /**
     * andThen and compose only delegate to the UnaryOperator defaults.
     */
    public final Function andThen(Function function) {
        return UnaryOperator.super.andThen(function);
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        Marker marker = (Marker) obj;
        LatLng latLng = this.newPosition;
        // Both checks throw before any marker is touched if the new position or the marker is
        // null; the comparison with oldPosition goes through LatLng.equals via areEqual.
        Intrinsics.checkNotNullParameter(latLng, "$newPosition");
        Intrinsics.checkNotNullParameter(marker, "point");
        if (Intrinsics.areEqual(marker.getPosition(), this.oldPosition)) {
            marker.setPosition(latLng);
        }
        return marker;
    }

    public final Function compose(Function function) {
        return UnaryOperator.super.compose(function);
    }
}

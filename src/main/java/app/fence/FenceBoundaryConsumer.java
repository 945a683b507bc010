/*
 * Rx consumer that feeds the fence view model's loading value from a boundary stream. Kind 0
 * treats each item as a loaded boundary: it converts the area coordinates to map points, turns the
 * boundary's map type into a map type number and publishes a LoadedState with the map center. Any
 * other kind treats the item as a failure and publishes an ErrorState. Both paths overwrite
 * whatever state the loading value held before.
 */
package app.fence;

import androidx.fragment.app.KindException;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Iterator;

import net.rensatix.platform.data.models.common.boundary.PsBoundaryCoordinate;
import net.rensatix.platform.data.models.common.boundary.PsBoundaryMapType;
import net.rensatix.platform.data.models.gpsb.PsGpsbBoundary;
import net.rensatix.platform.viewmodels.gpsb.home.fence.PsGpsbFenceViewModel;

import app.collections.CollectionExtensions;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxjava3.functions.Consumer;

public final class FenceBoundaryConsumer implements Consumer {
    public final int kind;
    public final PsGpsbFenceViewModel viewModel;

    public FenceBoundaryConsumer(PsGpsbFenceViewModel psGpsbFenceViewModel, int i) {
        this.kind = i;
        this.viewModel = psGpsbFenceViewModel;
    }

    @Override
    public final void accept(Object obj) {
        int mapType;
        // The kind fixed at construction picks the role: 0 expects a PsGpsbBoundary and any other
        // value expects a Throwable. An item of the wrong type fails with a ClassCastException.
        switch (this.kind) {
            case 0:
                PsGpsbBoundary it = (PsGpsbBoundary) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                Iterable areaCoordinates = it.getGpsState().getAreaCoordinates();
                // The list is presized from the coordinate collection, and the loop adds one
                // LatLng per coordinate in iteration order, so an empty boundary gives an empty
                // list.
                ArrayList arrayList = new ArrayList(CollectionExtensions.collectionSize(areaCoordinates));
                Iterator it2 = areaCoordinates.iterator();
                while (it2.hasNext()) {
                    PsBoundaryCoordinate psBoundaryCoordinate = (PsBoundaryCoordinate) it2.next();
                    arrayList.add(new LatLng(psBoundaryCoordinate.getLat(), psBoundaryCoordinate.getLng()));
                }
                PsBoundaryMapType mapType2 = it.getMapType();
                // Google Maps map type: 1 = normal (road map), 2 = satellite
                switch (mapType2) {
                    case ROADMAP:
                        mapType = 1;
                        break;
                    case SATELLITE:
                        mapType = 2;
                        break;
                    default:
                        // Any map type other than the two handled ones throws here, before
                        // anything is published.
                        throw new KindException(11);
                }
                LatLng toLatLng = it.getMapCenter().toLatLng();
                it.getMapZoom();
                // For example, a boundary with three coordinates and SATELLITE yields a
                // LoadedState with three points and map type 2.
                this.viewModel.loading.setValue(new LoadedState(arrayList, mapType, toLatLng));
                return;
            default:
                // Error branch: the loading value receives an ErrorState wrapping the throwable,
                // replacing any earlier state.
                Throwable it3 = (Throwable) obj;
                Intrinsics.checkNotNullParameter(it3, "it");
                this.viewModel.loading.setValue(new ErrorState(it3));
                return;
        }
    }
}

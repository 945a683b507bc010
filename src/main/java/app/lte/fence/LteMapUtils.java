/*
 * Static map helpers that choose a camera update from up to two locations, build bounds from
 * points, classify a collar's lost-dog status, pick a marker icon and convert a LatLng to a user
 * location. buildCameraState uses boundsOf when both points are present.
 */
package app.lte.fence;

import app.ui.widget.ObjectChecks;
import app.util3.CommonUtils;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.List;

import net.rensatix.platform.data.models.PsUserLocation;
import net.rensatix.platform.data.models.lte.PsLteCollar;
import net.rensatix.platform.data.models.lte.PsLteLocation;
import net.rensatix.platform.data.models.lte.PsLteLostDogModeState;

public abstract class LteMapUtils {
   public static final LatLng defaultLocation = new LatLng(0.0D, 0.0D);

   public static final CameraUpdate buildCameraState(boolean fitBoth, LatLng primary, LatLng secondary, boolean ignoreLocation, boolean animated) {
      CameraUpdate cameraUpdate;
      // Both points are fitted only when fitBoth is set, both are non-null and ignoreLocation is
      // false. For example, two valid points give a Centroid over their bounds.
      if (fitBoth && secondary != null && primary != null && !ignoreLocation) {
         LatLngBounds bounds = boundsOf(CommonUtils.listOfItems(new LatLng[]{secondary, primary}));
         cameraUpdate = bounds != null ? new Centroid(bounds, animated) : new Current(animated);
      } else {
         // Otherwise, a non-null primary with ignoreLocation false centres on primary whatever
         // fitBoth is. Anything else gives Current with animation off, even when animated is true.
         cameraUpdate = fitBoth && primary != null && !ignoreLocation ? new MapCenter(primary, 18.0F, animated)
               : primary != null && !ignoreLocation ? new MapCenter(primary, 18.0F, animated) : new Current(false);
      }
      return cameraUpdate;
   }

   public static final LatLngBounds boundsOf(List points) {
      LatLngBounds bounds;
      // LatLngBounds.Builder.build() throws when no point has been included, so an empty list
      // returns null instead.
      if (points.isEmpty()) {
         bounds = null;
      } else {
         LatLngBounds.Builder builder = LatLngBounds.builder();
         for (LatLng point : (List<LatLng>) points) {
            builder.include(point);
         }
         bounds = builder.build();
      }
      return bounds;
   }

   public static final CollarFeatures collarStatusOf(PsLteCollar collar) {
      ObjectChecks.checkParameterNotNull(collar, "<this>");
      CollarFeatures status;
      // ACTIVATING and ACTIVE win before the escape check. For example, an escaped collar in
      // ACTIVE is Active, while an escaped collar in DEACTIVATED is DisabledAndEscaped.
      if (collar.getLostDogModeState() == PsLteLostDogModeState.ACTIVATING) {
         status = Activating.INSTANCE;
      } else if (collar.getLostDogModeState() == PsLteLostDogModeState.ACTIVE) {
         status = Active.INSTANCE;
      } else {
         PsLteLocation currentLocation = collar.getCurrentLocation();
         // A null location, an escaped value that is null or false, or a state outside the five
         // listed gives Disabled.
         status = currentLocation != null && ObjectChecks.areEqual(currentLocation.getEscaped(), Boolean.TRUE)
               && CommonUtils.listOfItems(new PsLteLostDogModeState[]{PsLteLostDogModeState.DEACTIVATED,
               PsLteLostDogModeState.DEACTIVATING, PsLteLostDogModeState.UNKNOWN,
               PsLteLostDogModeState.ERROR_ACTIVATING, PsLteLostDogModeState.ERROR_DEACTIVATING})
               .contains(collar.getLostDogModeState()) ? DisabledAndEscaped.INSTANCE : Disabled.INSTANCE;
      }
      return status;
   }

   public static final MarkerIconType markerStyleFor(PetMapMarker marker, boolean withDot) {
      boolean hasEscaped = marker.hasEscaped;
      // Escaped with dot gives PICTURE_AND_DOT_RED, escaped alone gives PICTURE_RED, dot alone
      // gives PICTURE_AND_DOT_BLUE, and neither gives PICTURE_WHITE.
      return hasEscaped && withDot ? MarkerIconType.PICTURE_AND_DOT_RED
            : hasEscaped ? MarkerIconType.PICTURE_RED : withDot ? MarkerIconType.PICTURE_AND_DOT_BLUE : MarkerIconType.PICTURE_WHITE;
   }

   public static final PsUserLocation toUserLocation(LatLng point) {
      ObjectChecks.checkParameterNotNull(point, "<this>");
      double y = point.longitude;
      return new PsUserLocation(point.latitude, y, 0.0F);
   }
}

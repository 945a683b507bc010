/*
 * Stand-in for the Google maps renderer (a Robolectric shadow, test class path only). play-services-maps
 * loads its renderer from Google Play services, which this host lacks, through one loader class; this
 * shadow of that loader hands the library MapStandIn's renderer instead, so the library's own
 * SupportMapFragment, GoogleMap, CameraUpdateFactory and BitmapDescriptorFactory run over it.
 */
package net.rensatix.platform.stubs;

import android.content.Context;
import com.google.android.gms.maps.MapsInitializer;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "com.google.android.gms.maps.internal.zzcc", isInAndroidSdk = false)
public class ShadowMapsCreator {

    /** The library's renderer loader (play-services-maps 19.0.0): answers with the stand-in's renderer. */
    @Implementation
    protected static com.google.android.gms.maps.internal.zzf zza(Context context, MapsInitializer.Renderer renderer) {
        return MapStandIn.creator();
    }
}

/*
 * Retrofit interface for GPS basic systems: product and collar lookups, boundary reads and writes,
 * stimulation settings, activity and notification preferences. Each method addresses one system by
 * thingName, and collar calls add the collar serial number and module id as further path segments.
 */
package net.rensatix.platform.api.services;

import com.google.gson.JsonObject;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import net.rensatix.platform.data.models.PsWebServiceResult;
import net.rensatix.platform.data.models.gpsb.PsGpsbActivityResponse;
import net.rensatix.platform.data.models.gpsb.PsGpsbBoundaryResponse;
import net.rensatix.platform.data.models.gpsb.PsGpsbPetCollarListResponse;
import net.rensatix.platform.data.models.gpsb.PsGpsbPetCollarResponse;
import net.rensatix.platform.data.models.gpsb.PsGpsbProductListResponse;
import net.rensatix.platform.data.models.gpsb.PsGpsbProductResponse;
import net.rensatix.platform.data.models.gpsb.PsGpsbUpdateCollarStimSettingsResponse;
import net.rensatix.platform.data.models.gpsb.PsGpsbUpdateFriendlyNameResponse;
import net.rensatix.platform.data.models.gpsb.PsGpsbUpdateNotificationsResponse;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface PsApiGpsbService {
    @GET("gpsbasic/product/systems")
    Single<PsGpsbProductListResponse> getGpsbProducts();

    @GET("gpsbasic/product/system/{thingName}")
    Single<PsGpsbProductResponse> getProductByThingName(@Path("thingName") String thingName);

    /**
     * Friendly-name updates use the preferences/product prefix rather than gpsbasic/product, with
     * a JSON body built by the caller.
     */
    @PATCH("preferences/product/gpsbasic/{thingName}")
    Single<PsGpsbUpdateFriendlyNameResponse> updateFriendlyName(
            @Path("thingName") String thingName,
            @Body JsonObject friendlyNameRequest
    );

    @GET("gpsbasic/product/system/{thingName}/collars")
    Single<PsGpsbPetCollarListResponse> getPetCollars(@Path("thingName") String thingName);

    @GET("gpsbasic/product/system/{thingName}/collar/{collarSerialNumber}/{moduleId}")
    Single<PsGpsbPetCollarResponse> getPetCollarBySerialNumberAndModule(
            @Path("thingName") String thingName,
            @Path("collarSerialNumber") String collarSerialNumber,
            @Path("moduleId") String moduleId
    );

    @GET("gpsbasic/product/system/{thingName}/boundary")
    Single<PsGpsbBoundaryResponse> getProductBoundary(@Path("thingName") String thingName);

    /**
     * Same boundary path as getProductBoundary; PATCH writes the caller's boundary JSON and emits
     * a generic PsWebServiceResult.
     */
    @PATCH("gpsbasic/product/system/{thingName}/boundary")
    Single<PsWebServiceResult> updateProductBoundary(
            @Path("thingName") String thingName,
            @Body JsonObject boundary
    );

    /**
     * Stim settings are patched per collar, using the same three path values as
     * getPetCollarBySerialNumberAndModule plus a stim-settings suffix.
     */
    @PATCH("gpsbasic/product/system/{thingName}/collar/{collarSerialNumber}/{moduleId}/stim-settings")
    Single<PsGpsbUpdateCollarStimSettingsResponse> updateCollarStimSettings(
            @Path("thingName") String thingName,
            @Path("collarSerialNumber") String collarSerialNumber,
            @Path("moduleId") String moduleId,
            @Body JsonObject stimSettings
    );

    /**
     * Activity is read with POST, with the request criteria in activityRequest sent as the JSON
     * body.
     */
    @POST("gpsbasic/product/system/{thingName}/activity")
    Single<PsGpsbActivityResponse> getAllGpsbActivity(
            @Path("thingName") String thingName,
            @Body JsonObject activityRequest
    );

    /**
     * Notification updates sit under preferences/user/product, a different prefix from
     * updateFriendlyName's preferences/product.
     */
    @PATCH("preferences/user/product/gpsbasic/{thingName}")
    Single<PsGpsbUpdateNotificationsResponse> updateProductNotifications(
            @Path("thingName") String thingName,
            @Body JsonObject notificationsRequest
    );

    /**
     * productId fills the thingName segment; the Completable only reports whether the retry
     * request succeeded.
     */
    @POST("gpsbasic/product/system/{thingName}/boundary/retry")
    Completable retryApplyingBoundary(@Path("thingName") String productId);
}

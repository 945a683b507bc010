package net.rensatix.platform.api.services;

import com.google.gson.s_2;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.J_2;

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
    J_2<PsGpsbProductListResponse> getGpsbProducts();

    @GET("gpsbasic/product/system/{thingName}")
    J_2<PsGpsbProductResponse> getProductByThingName(@Path("thingName") String thingName);

    /**
     * Name changes go under the "preferences/product" prefix. Notification changes go under
     * "preferences/user/product" in updateProductNotifications.
     */
    @PATCH("preferences/product/gpsbasic/{thingName}")
    J_2<PsGpsbUpdateFriendlyNameResponse> updateFriendlyName(
            @Path("thingName") String thingName,
            @Body s_2 friendlyNameRequest
    );

    @GET("gpsbasic/product/system/{thingName}/collars")
    J_2<PsGpsbPetCollarListResponse> getPetCollars(@Path("thingName") String thingName);

    /**
     * A collar is identified only by all three of thingName, collarSerialNumber and moduleId.
     * updateCollarStimSettings needs the same triple.
     */
    @GET("gpsbasic/product/system/{thingName}/collar/{collarSerialNumber}/{moduleId}")
    J_2<PsGpsbPetCollarResponse> getPetCollarBySerialNumberAndModule(
            @Path("thingName") String thingName,
            @Path("collarSerialNumber") String collarSerialNumber,
            @Path("moduleId") String moduleId
    );

    @GET("gpsbasic/product/system/{thingName}/boundary")
    J_2<PsGpsbBoundaryResponse> getProductBoundary(@Path("thingName") String thingName);

    @PATCH("gpsbasic/product/system/{thingName}/boundary")
    J_2<PsWebServiceResult> updateProductBoundary(
            @Path("thingName") String thingName,
            @Body s_2 boundary
    );

    @PATCH("gpsbasic/product/system/{thingName}/collar/{collarSerialNumber}/{moduleId}/stim-settings")
    J_2<PsGpsbUpdateCollarStimSettingsResponse> updateCollarStimSettings(
            @Path("thingName") String thingName,
            @Path("collarSerialNumber") String collarSerialNumber,
            @Path("moduleId") String moduleId,
            @Body s_2 stimSettings
    );

    /**
     * A POST because the activity filter travels in the body, even though the call only reads
     * data.
     */
    @POST("gpsbasic/product/system/{thingName}/activity")
    J_2<PsGpsbActivityResponse> getAllGpsbActivity(
            @Path("thingName") String thingName,
            @Body s_2 activityRequest
    );

    @PATCH("preferences/user/product/gpsbasic/{thingName}")
    J_2<PsGpsbUpdateNotificationsResponse> updateProductNotifications(
            @Path("thingName") String thingName,
            @Body s_2 notificationsRequest
    );

    /**
     * productId fills {thingName}. Only success or failure is reported.
     */
    @POST("gpsbasic/product/system/{thingName}/boundary/retry")
    Completable retryApplyingBoundary(@Path("thingName") String productId);
}

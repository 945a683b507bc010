/*
 * Drives product provisioning: POST url asks for a provisioning URL, status/{provisioningId} reads
 * its progress, PATCH status reports firmware details, and POST log records provisioning events.
 * Every body is a Gson object that the caller builds.
 */
package net.rensatix.platform.api.services;

import com.google.gson.JsonObject;

import io.reactivex.rxjava3.core.Observable;

import net.rensatix.platform.data.models.PsWebServiceResult;
import net.rensatix.platform.data.models.belnelix.PsBelneLixProvisioningResponse;
import net.rensatix.platform.data.models.belnelix.PsWebServiceResultProvisioning;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface PsApiProvisioningService {

    @GET("status/{provisioningId}")
    Observable<PsBelneLixProvisioningResponse> getProvisioningStatus(@Path("provisioningId") String provisioningId);

    /**
     * Uses POST because it needs a request body, which Retrofit does not allow on GET. The reply
     * is read as PsWebServiceResultProvisioning, not the plain result type.
     */
    @POST("url")
    Observable<PsWebServiceResultProvisioning> getProvisioningUrl(@Body JsonObject post);

    @POST("log")
    Observable<PsWebServiceResult> logProvisioningProduct(@Body JsonObject post);

    @PATCH("status")
    Observable<PsWebServiceResult> sendProvisioningFirmwareDetails(@Body JsonObject patch);
}

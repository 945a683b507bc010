/*
 * Talks to a feeder's local HTTP interface to read its configuration, scan for networks, reset it,
 * and send network details and onboarding info. Every path starts with a slash, so Retrofit
 * resolves it from the host root and drops any path in the base URL.
 */
package net.rensatix.platform.api.services;

import com.google.gson.JsonObject;

import io.reactivex.rxjava3.core.Observable;

import net.rensatix.platform.data.models.PsWebServiceResult;
import net.rensatix.platform.data.models.selretra.PsSelreTraConfiguration;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface PsSelreTraWifiInterface {

    @GET("/sys")
    Observable<PsSelreTraConfiguration> getSelreTraProductConfiguration();

    @GET("/sys/scan")
    Observable<JsonObject> selreTraScanForNetworks();

    @POST("/sys")
    Observable<PsWebServiceResult> selreTraResetConfiguration(@Body JsonObject post);

    @POST("/sys/network")
    Observable<JsonObject> selreTraSendNetworkDetails(@Body JsonObject post);

    @POST("/onboarding/info")
    Observable<JsonObject> selreTraSendConfiguration(@Body JsonObject post);
}

/*
 * Reads and patches the preferences stored for one mobile device id. Both calls share the
 * mobiledevice/{deviceId} path and the reply type, so a PATCH result has the same shape as a value
 * read earlier.
 */
package net.rensatix.platform.api.services;

import com.google.gson.JsonObject;

import io.reactivex.rxjava3.core.Single;

import net.rensatix.platform.data.models.rensatix.PsDevicePreferencesResponse;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.Path;

public interface PsApiPreferencesService {

    @GET("mobiledevice/{deviceId}")
    Single<PsDevicePreferencesResponse> getDevicePreferences(@Path("deviceId") String deviceId);

    @PATCH("mobiledevice/{deviceId}")
    Single<PsDevicePreferencesResponse> updateDevicePreferences(@Path("deviceId") String deviceId, @Body JsonObject post);

}

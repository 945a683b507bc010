/*
 * Declares one Retrofit POST that sends a caller-built push token JsonObject to
 * register/push-notifications and emits the PsWebServiceResult through an Observable.
 */
package net.rensatix.platform.api.services;

import com.google.gson.JsonObject;

import io.reactivex.rxjava3.core.Observable;

import net.rensatix.platform.data.models.PsWebServiceResult;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PsApiNotificationService {

    @POST("register/push-notifications")
    Observable<PsWebServiceResult> postPushToken(@Body JsonObject pushTokenRequest);
}

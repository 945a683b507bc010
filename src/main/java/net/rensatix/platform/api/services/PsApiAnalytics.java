/*
 * Declares one Retrofit POST that sends a caller-built Gson JsonObject as the event body and emits
 * the server's PsWebServiceResult through an Observable.
 */
package net.rensatix.platform.api.services;

import com.google.gson.JsonObject;

import io.reactivex.rxjava3.core.Observable;

import net.rensatix.platform.data.models.PsWebServiceResult;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PsApiAnalytics {

    @POST("analytics/event")
    Observable<PsWebServiceResult> sendAnalytics(@Body JsonObject analyticsEvent);
}

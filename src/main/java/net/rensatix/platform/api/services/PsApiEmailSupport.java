/*
 * Declares one Retrofit POST to support that sends a caller-built JsonObject body and emits the
 * PsWebServiceResult through an Observable.
 */
package net.rensatix.platform.api.services;

import com.google.gson.JsonObject;

import io.reactivex.rxjava3.core.Observable;

import net.rensatix.platform.data.models.PsWebServiceResult;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PsApiEmailSupport {

    @POST("support")
    Observable<PsWebServiceResult> sendEmailSupport(@Body JsonObject emailSupportRequest);
}

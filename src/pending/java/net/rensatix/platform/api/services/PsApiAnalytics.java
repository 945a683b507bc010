package net.rensatix.platform.api.services;

import com.google.gson.s_2;

import io.reactivex.rxjava3.core.x_2;

import net.rensatix.platform.data.models.PsWebServiceResult;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PsApiAnalytics {

    /**
     * The event object is serialized by Retrofit's converter as the request body.
     */
    @POST("analytics/event")
    x_2<PsWebServiceResult> sendAnalytics(@Body s_2 analyticsEvent);
}

package net.rensatix.platform.api.services;

import com.google.gson.s_2;

import io.reactivex.rxjava3.core.x_2;

import net.rensatix.platform.data.models.PsWebServiceResult;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PsApiNotificationService {

    /**
     * Registers the device's push token through the request body.
     */
    @POST("register/push-notifications")
    x_2<PsWebServiceResult> postPushToken(@Body s_2 pushTokenRequest);
}

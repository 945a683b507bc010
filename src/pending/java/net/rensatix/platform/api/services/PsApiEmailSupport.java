package net.rensatix.platform.api.services;

import com.google.gson.s_2;

import io.reactivex.rxjava3.core.x_2;

import net.rensatix.platform.data.models.PsWebServiceResult;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PsApiEmailSupport {

    /**
     * The request object is sent as the JSON body of the support message.
     */
    @POST("support")
    x_2<PsWebServiceResult> sendEmailSupport(@Body s_2 emailSupportRequest);
}

/*
 * Fetches locale data in one reply, with the app's locale sent as the locale query parameter.
 */
package net.rensatix.platform.api.services;

import io.reactivex.rxjava3.core.Single;

import net.rensatix.platform.data.models.rensatix.PsLocaleResponse;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface PsApiOldDirectoryNoTokenService {

    @GET("locale")
    Single<PsLocaleResponse> getLocale(@Query("locale") String appLocale);
}

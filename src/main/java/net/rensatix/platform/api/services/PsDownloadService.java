/*
 * Fetches a file from whatever URL is passed in and returns the raw response body for the caller
 * to read.
 */
package net.rensatix.platform.api.services;

import okhttp3.ResponseBody;

import io.reactivex.rxjava3.core.Single;

import retrofit2.http.GET;
import retrofit2.http.Url;

public interface PsDownloadService {

    @GET
    Single<ResponseBody> download(@Url String pupFileUrl);
}

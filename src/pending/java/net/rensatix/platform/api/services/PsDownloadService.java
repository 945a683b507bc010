package net.rensatix.platform.api.services;

import network.DownloadedFile;

import io.reactivex.rxjava3.core.Single;

import retrofit2.http.GET;
import retrofit2.http.Url;

public interface PsDownloadService {

    /**
     * An absolute pupFileUrl bypasses the base URL, so the file may come from another host.
     */
    @GET
    Single<DownloadedFile> download(@Url String pupFileUrl);
}

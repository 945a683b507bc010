/*
 * Loads the breed list with one GET, sending the key as the apiKey query parameter on every
 * request.
 */
package net.rensatix.platform.api.services;

import io.reactivex.rxjava3.core.Observable;

import net.rensatix.platform.data.models.pet.PsPetBreedResponse;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface PsApiPetBreedService {

    @GET("breeds")
    Observable<PsPetBreedResponse> getBreedList(@Query("apiKey") String apiKey);
}

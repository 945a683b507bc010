/*
 * Manages the account's pets: list them, create one, patch a profile, delete one, and attach or
 * detach a product identifier for a pet. Observable and Single calls both emit a single reply for
 * each subscription, and no request is sent until the returned stream is subscribed.
 */
package net.rensatix.platform.api.services;

import com.google.gson.JsonObject;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

import net.rensatix.platform.data.models.PsWebServiceResult;
import net.rensatix.platform.data.models.pet.PsPetCreatedResponse;
import net.rensatix.platform.data.models.pet.PsPetProductDeleteResponse;
import net.rensatix.platform.data.models.pet.PsPetResponse;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface PsApiPetService {

    @DELETE("pets/{petId}")
    Observable<PsWebServiceResult> deletePet(@Path("petId") String petId);

    /**
     * Removes only the identifier link between petId and productId, while deletePet removes the
     * pet itself.
     */
    @DELETE("pets/{petId}/{productId}/identifier")
    Single<PsPetProductDeleteResponse> deletePetProduct(@Path("petId") String petId, @Path("productId") String productId);

    @GET("pets")
    Single<PsPetResponse> getListOfPets();

    @POST("pets")
    Observable<PsPetCreatedResponse> postPet(@Body JsonObject post);

    /**
     * Shares its path with deletePetProduct: PUT stores the body as the identifier for this pet
     * and product pair.
     */
    @PUT("pets/{petId}/{productId}/identifier")
    Single<PsWebServiceResult> savePetProduct(@Path("petId") String petId, @Path("productId") String productId, @Body JsonObject post);

    /**
     * The reply is parsed as PsPetResponse, the same type that getListOfPets returns.
     */
    @PATCH("pets/{petId}")
    Observable<PsPetResponse> updatePetProfile(@Path("petId") String petId, @Body JsonObject patch);
}

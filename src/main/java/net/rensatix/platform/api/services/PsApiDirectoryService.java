/*
 * Retrofit interface for account, preference, product-sharing and pet-product endpoints; callers
 * build each JsonObject or JsonArray body themselves, and relative paths resolve against the
 * Retrofit base URL. Single and Observable methods emit the parsed response, while Completable
 * methods only report success or failure.
 */
package net.rensatix.platform.api.services;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.Observable;

import net.rensatix.platform.data.models.PsWebServiceResult;
import net.rensatix.platform.data.models.pet.PsPetProductResponse;
import net.rensatix.platform.data.models.rensatix.PsGetAccountResponse;
import net.rensatix.platform.data.models.rensatix.PsGroup;
import net.rensatix.platform.data.models.rensatix.PsMemberResponse;
import net.rensatix.platform.data.models.rensatix.PsModelVersionResponse;
import net.rensatix.platform.data.models.rensatix.PsProductSummaryResponse;
import net.rensatix.platform.data.models.belnelix.PsProductPreferences;
import net.rensatix.platform.data.models.belnelix.PsProductPreferencesResponse;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface PsApiDirectoryService {
    /*Account*/
    @GET("account")
    Single<PsGetAccountResponse> getAccount();

    @DELETE("account")
    Single<PsWebServiceResult> deleteAccount();

    @PATCH("account/consent")
    Observable<PsWebServiceResult> sendTermsAndConditionsConsent(@Body JsonObject jsonObject);

    /**
     * Completable, so the response body is ignored and only success or failure reaches the
     * subscriber.
     */
    @PATCH("account")
    Completable setAccount(@Body JsonObject accountUpdate);

    @POST("account/email/challenge")
    Observable<PsWebServiceResult> sendChallengeCodeEditEmail(@Body JsonObject emailEditCode);

    @POST("account/email")
    Observable<PsWebServiceResult> sendEditedEmail(@Body JsonObject emailUpdate);

    /* Build Version */
    @GET("build-versions/android")
    Observable<PsModelVersionResponse> getAppVersionList();

    /* Product Preferences */
    @PUT("product-preferences")
    Observable<PsProductPreferences> updateProductPreferences(@Body JsonObject body);

    @GET("product-preferences")
    Observable<PsProductPreferencesResponse> getNotificationsForProducts();

    /* Product Sharing */
    @GET("product-sharing")
    Observable<PsMemberResponse> getListOfUserForGroup();

    @POST("product-sharing/invite")
    Observable<PsWebServiceResult> addMemberToAccount(@Body JsonObject addMemberToAccount);

    /**
     * The addMemberToAccount body here goes to product-sharing by PATCH, not to the invite path
     * used by addMemberToAccount above.
     */
    @PATCH("product-sharing")
    Observable<PsWebServiceResult> editMemberFromAccount(@Body JsonObject addMemberToAccount);

    @DELETE("product-sharing/{inviteeId}")
    Observable<PsWebServiceResult> deleteMemberFromAccount(@Path("inviteeId") String inviteeId);

    /**
     * The email string is placed in the path; Retrofit percent-encodes path values by default, so
     * reserved characters such as a slash do not split the segment.
     */
    @DELETE("product-sharing/cancel/{email}")
    Observable<PsWebServiceResult> cancelMemberInviteFromAccount(@Path("email") String email);

    /**
     * Same GET product-sharing request as getListOfUserForGroup, but the response is parsed into
     * PsGroup instead of PsMemberResponse.
     */
    @GET("product-sharing")
    Observable<PsGroup> getSharedGroups();

    @DELETE("product-sharing/leave/{groupId}")
    Observable<PsWebServiceResult> leaveSharedAccount(@Path("groupId") String groupId);

    /**
     * The flag string becomes the last path segment, so the caller chooses its text form.
     */
    @PATCH("global-notifications/{flag}")
    Single<PsWebServiceResult> setGlobalNotifications(@Path("flag") String isEnabled);

    @GET("petProduct")
    Observable<PsPetProductResponse> getPetsForAProduct(@Query("productId") String productId);

    /**
     * Same petProduct endpoint as getPetsForAProduct; only the query key differs, with petId in
     * place of productId.
     */
    @GET("petProduct")
    Observable<PsPetProductResponse> getProductsForAPet(@Query("petId") String petId);

    /**
     * Retrofit omits a query parameter whose value is null, so a null sendEmail sends no sendEmail
     * key at all.
     */
    @PUT("petProduct")
    Observable<PsWebServiceResult> addPetsToProduct(
            @Body JsonArray petProductList,
            @Query("sendEmail") Boolean sendEmail);

    /**
     * Both productId and petId go in the query string to pick the pair to remove.
     */
    @DELETE("petProduct")
    Observable<PsWebServiceResult> deletePetFromProduct(
            @Query("productId") String productId,
            @Query("petId") String petId);

    /**
     * The leading slash makes this path absolute to the host, so any path segments in the base URL
     * are dropped for this call.
     */
    @GET("/directory/products")
    Single<PsProductSummaryResponse> getProductSummariesForUser();
}

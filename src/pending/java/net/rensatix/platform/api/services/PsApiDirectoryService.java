package net.rensatix.platform.api.services;

import com.google.gson.m_2;
import com.google.gson.s_2;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.J_2;
import io.reactivex.rxjava3.core.x_2;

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
    J_2<PsGetAccountResponse> getAccount();

    @DELETE("account")
    J_2<PsWebServiceResult> deleteAccount();

    @PATCH("account/consent")
    x_2<PsWebServiceResult> sendTermsAndConditionsConsent(@Body s_2 jsonObject);

    /**
     * A Completable reports only success or failure, and any response body is ignored.
     */
    @PATCH("account")
    Completable setAccount(@Body s_2 accountUpdate);

    @POST("account/email/challenge")
    x_2<PsWebServiceResult> sendChallengeCodeEditEmail(@Body s_2 emailEditCode);

    @POST("account/email")
    x_2<PsWebServiceResult> sendEditedEmail(@Body s_2 emailUpdate);

    /* Build Version */
    @GET("build-versions/android")
    x_2<PsModelVersionResponse> getAppVersionList();

    /* Product Preferences */
    @PUT("product-preferences")
    x_2<PsProductPreferences> updateProductPreferences(@Body s_2 body);

    @GET("product-preferences")
    x_2<PsProductPreferencesResponse> getNotificationsForProducts();

    /* Product Sharing */
    @GET("product-sharing")
    x_2<PsMemberResponse> getListOfUserForGroup();

    @POST("product-sharing/invite")
    x_2<PsWebServiceResult> addMemberToAccount(@Body s_2 addMemberToAccount);

    @PATCH("product-sharing")
    x_2<PsWebServiceResult> editMemberFromAccount(@Body s_2 addMemberToAccount);

    @DELETE("product-sharing/{inviteeId}")
    x_2<PsWebServiceResult> deleteMemberFromAccount(@Path("inviteeId") String inviteeId);

    /**
     * The email address goes into the path as one URL-encoded segment.
     */
    @DELETE("product-sharing/cancel/{email}")
    x_2<PsWebServiceResult> cancelMemberInviteFromAccount(@Path("email") String email);

    @GET("product-sharing")
    x_2<PsGroup> getSharedGroups();

    @DELETE("product-sharing/leave/{groupId}")
    x_2<PsWebServiceResult> leaveSharedAccount(@Path("groupId") String groupId);

    /**
     * The flag travels as a path segment, so callers must pass its text form.
     */
    @PATCH("global-notifications/{flag}")
    J_2<PsWebServiceResult> setGlobalNotifications(@Path("flag") String isEnabled);

    /**
     * This call and getProductsForAPet share one endpoint. Which query key is sent decides the
     * direction of the lookup.
     */
    @GET("petProduct")
    x_2<PsPetProductResponse> getPetsForAProduct(@Query("productId") String productId);

    @GET("petProduct")
    x_2<PsPetProductResponse> getProductsForAPet(@Query("petId") String petId);

    /**
     * Retrofit turns sendEmail into "true" or "false". A null value leaves the parameter out.
     */
    @PUT("petProduct")
    x_2<PsWebServiceResult> addPetsToProduct(
            @Body m_2 petProductList,
            @Query("sendEmail") Boolean sendEmail);

    @DELETE("petProduct")
    x_2<PsWebServiceResult> deletePetFromProduct(
            @Query("productId") String productId,
            @Query("petId") String petId);

    /**
     * The leading slash resolves this path from the host root and ignores any base-URL path.
     */
    @GET("/directory/products")
    J_2<PsProductSummaryResponse> getProductSummariesForUser();
}

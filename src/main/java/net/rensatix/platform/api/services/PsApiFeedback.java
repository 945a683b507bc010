/*
 * Retrofit interface for an app-review flow: getFeedback reads criteria as a Single, postFeedback
 * emits a result through an Observable, and the two Completable calls report only success or
 * failure.
 */
package net.rensatix.platform.api.services;

import com.google.gson.JsonObject;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.Observable;

import net.rensatix.platform.data.models.PsAppReviewFeedbackResponse;
import net.rensatix.platform.data.models.PsWebServiceResult;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface PsApiFeedback {

    @GET("feedback-criteria")
    Single<PsAppReviewFeedbackResponse> getFeedback();

    @POST("feedback-ask-me-later")
    Completable askMeLater(@Body JsonObject appReviewFeedbackRequest);

    /**
     * The relative path submit has no feedback prefix, unlike the other three endpoints.
     */
    @POST("submit")
    Observable<PsWebServiceResult> postFeedback(@Body JsonObject appReviewFeedbackSubmitRequest);

    @POST("feedback-choice")
    Completable feedbackChoice(@Body JsonObject appReviewFeedbackChoiceRequest);
}

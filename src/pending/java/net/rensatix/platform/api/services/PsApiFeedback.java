package net.rensatix.platform.api.services;

import com.google.gson.s_2;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.J_2;
import io.reactivex.rxjava3.core.x_2;

import net.rensatix.platform.data.models.PsAppReviewFeedbackResponse;
import net.rensatix.platform.data.models.PsWebServiceResult;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface PsApiFeedback {

    /**
     * Fetches the criteria. askMeLater and feedbackChoice return Completable, so only success or
     * failure reaches callers.
     */
    @GET("feedback-criteria")
    J_2<PsAppReviewFeedbackResponse> getFeedback();

    @POST("feedback-ask-me-later")
    Completable askMeLater(@Body s_2 appReviewFeedbackRequest);

    /**
     * Unlike the other calls here, a submission returns a PsWebServiceResult body.
     */
    @POST("submit")
    x_2<PsWebServiceResult> postFeedback(@Body s_2 appReviewFeedbackSubmitRequest);

    @POST("feedback-choice")
    Completable feedbackChoice(@Body s_2 appReviewFeedbackChoiceRequest);
}

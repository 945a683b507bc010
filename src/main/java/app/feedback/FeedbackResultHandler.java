/*
 * Handles both outcomes of sending suggestions feedback, chosen by kind. On success it logs the
 * result status, tracks the success dialog screen, sends a Help_Center analytics event with topic
 * suggestions_success and sets feedbackState to Right(true). On failure it logs the error, tracks
 * the fail dialog screen, sends the suggestions_error topic and hands the error and feedbackState
 * to M_2.I. Each handler instance serves only one outcome.
 */
package app.feedback;

import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;

import app.either.Right;

import io.reactivex.rxjava3.functions.Consumer;

import app.logging.Forest;

import android.content.Context;

import androidx.camera.core.impl.M_2;

import app.util3.ViewExtensions;

import app.analytics.AnalyticsTracker;

import net.rensatix.platform.data.models.PsWebServiceResult;
import net.rensatix.platform.viewmodels.rensatix.rating.PsFeedbackViewModel;
import net.rensatix.platform.views.rensatix.help.ActSuggestions;

public final class FeedbackResultHandler implements Consumer {

    /** 0 handles a successful result, any other value handles an error. */
    public final int kind;

    public final PsFeedbackViewModel viewModel;

    /**
     * Used for screen tracking and analytics; the constructor takes it as an ActSuggestions.
     */
    public final Context context;

    public FeedbackResultHandler(PsFeedbackViewModel viewModel, ActSuggestions context, int kind) {
        this.viewModel = viewModel;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final void accept(Object arg0) {
        switch (kind) {
            case 0:
                // Passing a value of the other outcome's type throws ClassCastException here.
                PsWebServiceResult response = (PsWebServiceResult) arg0;
                Intrinsics.checkNotNullParameter(response, "it");
                PsFeedbackViewModel viewModel = this.viewModel;
                // Calling getClass throws NullPointerException if the view model is null, before
                // any logging or tracking runs.
                viewModel.getClass();
                Forest.d(String.valueOf(response.getStatus()));
                AnalyticsTracker.trackScreenName(context, "app_suggestions_success_dialog");
                viewModel.sendFeedbackAnalytics("Help_Center", ViewExtensions.pairToMap(new Pair("ps_topic", "suggestions_success")), context);
                // Observers of feedbackState see Right(true) as the success signal.
                viewModel.feedbackState.setValue(new Right(Boolean.TRUE));
                return;
            default:
                Throwable error = (Throwable) arg0;
                Intrinsics.checkNotNullParameter(error, "it");
                PsFeedbackViewModel viewModel2 = this.viewModel;
                viewModel2.getClass();
                Forest.e(error);
                AnalyticsTracker.trackScreenName(context, "app_suggestions_fail_dialog");
                viewModel2.sendFeedbackAnalytics("Help_Center", ViewExtensions.pairToMap(new Pair("ps_topic", "suggestions_error")), context);
                // The error path leaves the state update to M_2.I instead of setting a value here.
                M_2.I(error, viewModel2.feedbackState);
        }
    }
}

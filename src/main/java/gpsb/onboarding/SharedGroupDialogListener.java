/*
 * Dialog button listener in which the kind picks both the action and how target and argument are
 * cast. Kinds 0 and 1 do the same thing: they treat target as an ActGpsbOnboarding and argument as
 * its AlertDialogBuilder, then open the help center. Any other kind treats target as a
 * FamilySharingFragment and argument as a PsGroup.Data, sends a leave-shared-account request for
 * that item's user id through the product view model, and logs the app_sharing_group_left event.
 * The dialog and button index are not read.
 */
package gpsb.onboarding;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import app.accountsettings.FamilySharingFragment;
import app.analytics.AnalyticsRecorder;
import app.di.AppServicesKt;
import app.dialog.AlertDialogBuilder;
import app.help.HelpCenterIntents;
import app.network.ApiDirectoryServiceFactory;
import app.rensatix.reminders.ProductViewModelConsumer;
import app.rx.SharedStreams;
import io.reactivex.rxjava3.disposables.Disposable;
import app.scheduler.handler.SchedulerHolder;
import app.ui.widget.RuntimeChecks;

import net.rensatix.platform.application.PsApplication;
import net.rensatix.platform.data.models.analytic.PsDataAnalyticType;
import net.rensatix.platform.data.models.rensatix.PsGroup;
import net.rensatix.platform.viewmodels.belnelix.PsProductViewModel;
import net.rensatix.platform.views.gpsb.onboarding.ActGpsbOnboarding;
import net.rensatix.platform.views.rensatix.help.ActHelpCenter;

public final class SharedGroupDialogListener implements DialogInterface.OnClickListener {
    /**
     * A kind that does not match the actual classes of target and argument makes the casts below
     * throw ClassCastException.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    public SharedGroupDialogListener(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int kind = this.kind;
        Object argument = this.argument;
        Object target = this.target;
        switch (kind) {
            case 0:
                {
                    // The activity launches the intent, while the intent itself is built from the
                    // dialog builder's context.
                    Context context = (ActGpsbOnboarding) target;
                    AlertDialogBuilder builder = (AlertDialogBuilder) argument;
                    RuntimeChecks.checkNotNullParameter(context, "this$0");
                    RuntimeChecks.checkNotNullParameter(builder, "$this_showDialog");
                    ActHelpCenter.Companion helpCenter = ActHelpCenter.Companion;
                    Context builderContext = builder.params.context;
                    RuntimeChecks.checkNotNullExpressionValue(builderContext, "getContext(...)");
                    // All five arguments after the context are passed as null.
                    context.startActivity(HelpCenterIntents.createHelpCenterIntent(builderContext, null, null, null, null, null));
                    return;
                }
            case 1:
                {
                    Context context = (ActGpsbOnboarding) target;
                    AlertDialogBuilder builder = (AlertDialogBuilder) argument;
                    RuntimeChecks.checkNotNullParameter(context, "this$0");
                    RuntimeChecks.checkNotNullParameter(builder, "$this_showDialog");
                    ActHelpCenter.Companion helpCenter = ActHelpCenter.Companion;
                    Context builderContext = builder.params.context;
                    RuntimeChecks.checkNotNullExpressionValue(builderContext, "getContext(...)");
                    context.startActivity(HelpCenterIntents.createHelpCenterIntent(builderContext, null, null, null, null, null));
                    return;
                }
            default:
                {
                    // Leaves the shared group and records the analytics event.
                    FamilySharingFragment fragment = (FamilySharingFragment) target;
                    PsGroup.Data data = (PsGroup.Data) argument;
                    FamilySharingFragment.Companion companion = FamilySharingFragment.Companion;
                    RuntimeChecks.checkNotNullParameter(fragment, "this$0");
                    RuntimeChecks.checkNotNullParameter(data, "$item");
                    // The view model is resolved from the fragment's delegate at click time, not
                    // at construction.
                    PsProductViewModel value = (PsProductViewModel) fragment.productViewModelDelegate.getValue();
                    String userId = data.getUserId();
                    // Throws before any request is made if the item has no user id.
                    RuntimeChecks.checkNotNullParameter(userId, "groupId");
                    value.provisioningRepo.getClass();
                    // The request runs on SharedStreams.threeSecondStream (the I/O scheduler) and its result is observed on the main
                    // thread. The first consumer receives the result and the second receives the
                    // error.
                    Disposable disposable = ApiDirectoryServiceFactory.getApi().leaveSharedAccount(userId)
                            .observeOn(SchedulerHolder.getScheduler()).subscribeOn(SharedStreams.threeSecondStream)
                            .subscribe(new ProductViewModelConsumer(value, 16), new ProductViewModelConsumer(value, 17));
                    // subscribe returns the Disposable for this request; it is handed to the view
                    // model's disposables instead of being kept by the listener.
                    RuntimeChecks.checkNotNullExpressionValue(disposable, "subscribe(...)");
                    RuntimeChecks.addTo(disposable, value.disposables);
                    // One empty Bundle is shared by both loggers, so the event carries no
                    // parameters.
                    Bundle bundle = new Bundle();
                    PsApplication.Companion.getClass();
                    AnalyticsRecorder analyticsRecorder = PsApplication.analyticsRecorder;
                    // When no recorder is set, only the Firebase analytics log the event.
                    if (analyticsRecorder != null) {
                        // The recorder is read from a static field on PsApplication each time the
                        // button is pressed.
                        analyticsRecorder.record("app_sharing_group_left", PsDataAnalyticType.EVENT, bundle);
                    }
                    AppServicesKt.getAnalytics().logEvent("app_sharing_group_left", bundle);
                    return;
                }
        }
    }
}

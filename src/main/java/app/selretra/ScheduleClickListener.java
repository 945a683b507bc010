/*
 * One click listener serves several controls of the ActSmfSchedule screen, picking its behaviour
 * from the action code given at construction. Code 0 saves. A schedule with a non-zero id is
 * updated through updateScheduleItem. Otherwise time and amount are checked, a new item is sent
 * through putNewScheduleItem, and an smf_schedule_added event is logged. Code 1 closes the screen,
 * codes 2 and 3 rebuild the time and amount pickers, and any other code copies the time picker's
 * choice into the activity's selectedTime, which the save branch reads.
 */
package app.selretra;

import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxjava3.kotlin.DisposableKt;

import app.coroutines2.BundleUtils;

import app.devices.SelreTraRepository;

import android.os.Bundle;
import android.view.View;

import com.google.gson.JsonObject;

import app.util3.AppUtilsKt;

import net.rensatix.platform.R;
import net.rensatix.platform.application.PsApplication;
import net.rensatix.platform.data.models.PsProductType;
import net.rensatix.platform.data.models.analytic.PsDataAnalyticType;
import net.rensatix.platform.viewmodels.selretra.PsSelreTraViewModel;
import net.rensatix.platform.views.selretra.schedule.ActSmfSchedule;

import app.actions.ActionDispatcher;

import io.reactivex.rxjava3.disposables.Disposable;

import app.mivodex.SelreTraCallback;

import app.di.AppServicesKt;

import app.analytics.AnalyticsRecorder;

public final class ScheduleClickListener implements View.OnClickListener {
    public final int action;
    /**
     * The activity whose state every branch reads and changes.
     */
    public final ActSmfSchedule schedule;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                ActSmfSchedule actSmfSchedule = this.schedule;
                ScheduleIntents scheduleIntents = ActSmfSchedule.Companion;
                Intrinsics.checkNotNullParameter(actSmfSchedule, "this$0");
                // A non-zero id marks an existing schedule to update; 0 means a new one. This
                // update path skips the time and amount checks that the create path runs.
                if (actSmfSchedule.getSchedule().getId() != 0) {
                    String str = (String) actSmfSchedule.thingName.getValue();
                    // Without a thing name nothing is sent and the screen just closes.
                    if (str == null) {
                        actSmfSchedule.finish();
                        return;
                    }
                    // The progress dialog is shown before the request; nothing in this method
                    // hides it.
                    actSmfSchedule.showProgressDialog(true);
                    PsSelreTraViewModel viewModel = actSmfSchedule.getViewModel();
                    int id = actSmfSchedule.getSchedule().getId();
                    int i = actSmfSchedule.getSelectedAmount();
                    String str2 = actSmfSchedule.selectedTime;
                    Intrinsics.checkNotNullParameter(str2, "time");
                    // Request body; with amount 2 and id 7 it holds amount 2, the selected time,
                    // id 7 and the thing name.
                    JsonObject jsonObject = new JsonObject();
                    jsonObject.addProperty("amount", Integer.valueOf(i));
                    jsonObject.addProperty("time", str2);
                    jsonObject.addProperty("id", Integer.valueOf(id));
                    jsonObject.addProperty("thingName", str);
                    SelreTraRepository selreTraRepository = viewModel.selreTraRepository;
                    selreTraRepository.getClass();
                    // thingName and id are read back out of the body as strings for the request
                    // path, so id 7 becomes "7".
                    String asString = jsonObject.get("thingName").getAsString();
                    Intrinsics.checkNotNullExpressionValue(asString, "getAsString(...)");
                    String asString2 = jsonObject.get("id").getAsString();
                    Intrinsics.checkNotNullExpressionValue(asString2, "getAsString(...)");
                    // The first SelreTraCallback is the success consumer of subscribe and the
                    // second the error consumer; both are given the view model.
                    Disposable subscribe = AppUtilsKt.ioToMainObservable(selreTraRepository.apiService.updateScheduleItem(asString, asString2, jsonObject)).subscribe(new SelreTraCallback(viewModel, 14), new SelreTraCallback(viewModel, 15));
                    Intrinsics.checkNotNullExpressionValue(subscribe, "subscribe(...)");
                    // The subscription is kept in the view model's disposables, so it can be
                    // disposed with them.
                    DisposableKt.addTo(subscribe, viewModel.disposables);
                    return;
                }
                // Time is checked before amount, so when both are missing only the time dialog
                // appears; each dialog returns without saving.
                if (actSmfSchedule.selectedTime.length() == 0) {
                    String string = actSmfSchedule.getString(R.string.smf_schedule_time_input_dialog_header);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    String string2 = actSmfSchedule.getString(R.string.smf_schedule_time_input_dialog_body);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                    // The dialog's action is an ActionDispatcher built from the header, the body
                    // and the activity.
                    actSmfSchedule.showDialog((kotlin.jvm.functions.Function1) new ActionDispatcher(string, string2, actSmfSchedule, 12), true);
                    return;
                }
                // An amount of 0 counts as not chosen.
                if (actSmfSchedule.getSelectedAmount() == 0) {
                    String string3 = actSmfSchedule.getString(R.string.smf_schedule_amount_input_dialog_header);
                    Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                    String string4 = actSmfSchedule.getString(R.string.smf_schedule_amount_input_dialog_body);
                    Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                    actSmfSchedule.showDialog((kotlin.jvm.functions.Function1) new ActionDispatcher(string3, string4, actSmfSchedule, 12), true);
                    return;
                }
                // The thing name is checked only after the inputs pass, so missing inputs get a
                // dialog even when the name is absent.
                String str3 = (String) actSmfSchedule.thingName.getValue();
                if (str3 == null) {
                    actSmfSchedule.finish();
                    return;
                }
                actSmfSchedule.showProgressDialog(true);
                PsSelreTraViewModel viewModel2 = actSmfSchedule.getViewModel();
                int i2 = actSmfSchedule.getSelectedAmount();
                String str4 = actSmfSchedule.selectedTime;
                Intrinsics.checkNotNullParameter(str4, "time");
                // Same body as the update path but with no id key; with amount 2 it holds amount
                // 2, the time and the thing name.
                JsonObject jsonObject2 = new JsonObject();
                jsonObject2.addProperty("amount", Integer.valueOf(i2));
                jsonObject2.addProperty("time", str4);
                jsonObject2.addProperty("thingName", str3);
                SelreTraRepository selreTraRepository2 = viewModel2.selreTraRepository;
                selreTraRepository2.getClass();
                // Only the thing name goes into the request path here.
                String asString3 = jsonObject2.get("thingName").getAsString();
                Intrinsics.checkNotNullExpressionValue(asString3, "getAsString(...)");
                Disposable subscribe2 = AppUtilsKt.ioToMainObservable(selreTraRepository2.apiService.putNewScheduleItem(asString3, jsonObject2)).subscribe(new SelreTraCallback(viewModel2, 10), new SelreTraCallback(viewModel2, 11));
                Intrinsics.checkNotNullExpressionValue(subscribe2, "subscribe(...)");
                DisposableKt.addTo(subscribe2, viewModel2.disposables);
                // Analytics are logged right after subscribing, whatever the request's result,
                // with the same time and amount that were sent.
                String str5 = actSmfSchedule.selectedTime;
                int i3 = actSmfSchedule.getSelectedAmount();
                Intrinsics.checkNotNullParameter(str5, "time");
                Pair[] pairArr = {new Pair("ps_product_type", PsProductType.SELRETRA.getProductIdentifier()), new Pair("ps_thing_name", str3), new Pair("ps_time", str5), new Pair("ps_amount", Integer.valueOf(i3))};
                Bundle bundle = BundleUtils.toBundle(pairArr);
                AnalyticsRecorder analyticsRecorder = PsApplication.analyticsRecorder;
                // The recorder on PsApplication may be null; then only the logEvent call below
                // receives the event.
                if (analyticsRecorder != null) {
                    analyticsRecorder.record("smf_schedule_added", PsDataAnalyticType.EVENT, bundle);
                }
                // Both sinks get the same bundle under the name smf_schedule_added.
                AppServicesKt.getAnalytics().logEvent("smf_schedule_added", bundle);
                return;
            case 1:
                ActSmfSchedule actSmfSchedule2 = this.schedule;
                ScheduleIntents scheduleIntents2 = ActSmfSchedule.Companion;
                Intrinsics.checkNotNullParameter(actSmfSchedule2, "this$0");
                // Closes the screen without saving.
                actSmfSchedule2.finish();
                return;
            case 2:
                ActSmfSchedule actSmfSchedule3 = this.schedule;
                ScheduleIntents scheduleIntents3 = ActSmfSchedule.Companion;
                Intrinsics.checkNotNullParameter(actSmfSchedule3, "this$0");
                actSmfSchedule3.setupTimePicker();
                return;
            case 3:
                ActSmfSchedule actSmfSchedule4 = this.schedule;
                ScheduleIntents scheduleIntents4 = ActSmfSchedule.Companion;
                Intrinsics.checkNotNullParameter(actSmfSchedule4, "this$0");
                actSmfSchedule4.setupAmountPicker();
                return;
            // Every code other than 0 to 3 lands here, including negative ones.
            default:
                ActSmfSchedule actSmfSchedule5 = this.schedule;
                ScheduleIntents scheduleIntents5 = ActSmfSchedule.Companion;
                Intrinsics.checkNotNullParameter(actSmfSchedule5, "this$0");
                // The 24-hour form is what gets stored and later sent by the save branch; the
                // label shows the getSelectedTime form instead.
                String selectedTime24H = actSmfSchedule5.getBinding().timePicker.getSelectedTime24H();
                actSmfSchedule5.selectedTime = selectedTime24H;
                actSmfSchedule5.getBinding().scheduleTime.setText(actSmfSchedule5.getBinding().timePicker.getSelectedTime());
                actSmfSchedule5.setupTimePicker();
                actSmfSchedule5.setupAmountPicker();
                return;
        }
    }

    /**
     * action must be one of the codes handled in onClick; any other value acts like the apply-time
     * code.
     */
    public ScheduleClickListener(ActSmfSchedule actSmfSchedule, int i) {
        this.action = i;
        this.schedule = actSmfSchedule;
    }
}

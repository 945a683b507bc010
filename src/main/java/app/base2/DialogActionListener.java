/*
 * One click listener shared by many screens: actionCode picks the branch, and target is cast to
 * the screen type that branch expects, so a code paired with another type fails with
 * ClassCastException on click. Most branches close the screen, either by finishing the activity or
 * by sending a back press through the OnBackPressedDispatcher. Code 2 deletes a door schedule, and
 * the default branch removes a schedule item. Both show loading, subscribe with result consumers
 * on the view model, and add the subscription to that view model's disposables.
 */
package app.base2;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.base.binding.BaseBindingFragment;

import app.peltalin.PrisaNoTabFragment;

import app.debug.options.DebugOptionsListener;
import app.debug.options.DebugSessionOptionsFragment;

import app.devices.DoorRepository;
import app.devices.SelreTraRepository;

import app.dispatch2.DispatchConsumer;

import app.lte.dashboard.LteSelectCollarsFragment;

import app.lte.dashboard2.LteSwitchFenceFragment;

import app.obledex.ScheduleResultConsumer;
import app.obledex.ZoneResponseMapper;

import io.reactivex.rxjava3.disposables.Disposable;


import app.scf3.onboarding3.ManualNetworkFragment;
import app.scf3.onboarding3.OnboardingConstants;

import app.selretra.ScheduleIntents;

import app.mivodex.SelreTraCallback;

import net.rensatix.platform.databinding.FragScf3ObProductNameBinding;

import app.ui.lte.LteSettingsFragment;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxjava3.kotlin.DisposableKt;

import app.util3.AppUtilsKt;

import app.zallelia.onboarding.WifiCredentialsFragment;

import app.lte.onboarding.SettingsCompanion;
import app.lte.onboarding.WifiOnboardingFragment;

import collar.support.SimpleState;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.internal.LinkedTreeMap;

import io.reactivex.rxjava3.core.Single;

import java.util.TimeZone;

import net.rensatix.platform.viewmodels.PsDebugSessionViewModel;
import net.rensatix.platform.viewmodels.prirobex.PsCSDProductViewModel;
import net.rensatix.platform.viewmodels.prirobex.schedule.PsCSDScheduleViewModel;
import net.rensatix.platform.viewmodels.selretra.PsSelreTraViewModel;
import net.rensatix.platform.views.ActSplash;
import net.rensatix.platform.views.prirobex.schedule.ActCSDAddEditSchedule;
import net.rensatix.platform.views.debug.ActDebugOptions;
import net.rensatix.platform.views.gpsb.home.pets.details.ActGpsbPetDetails;
import net.rensatix.platform.views.torsavo.dashboard.activity.ActScf3EventFilters;
import net.rensatix.platform.views.torsavo.dashboard.home.sleepmode.ActScf3SleepMode;
import net.rensatix.platform.views.selretra.drs.ActSmfAwsDrs;
import net.rensatix.platform.views.selretra.schedule.ActSmfSchedule;

import scf3.onboarding.Scf3ProductNameFragment;

public final class DialogActionListener implements DialogInterface.OnClickListener {
    /**
     * Values 0 through 14 each have their own case; any other value takes the default branch.
     */
    public final int actionCode;
    /**
     * The screen acted on; its required type depends on actionCode.
     */
    public final Object target;

    public DialogActionListener(int actionCode, Object target) {
        this.actionCode = actionCode;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.actionCode) {
            case 0:
                {
                    Fragment fragment = (BaseFragment) this.target;
                    int defaultStyle = BaseFragment.DEFAULT_STYLE;
                    // Each branch null-checks its cast target under the name this$0, so a null
                    // target fails with a NullPointerException before use.
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    FragmentActivity activity = fragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
                    // Passes the host activity to w_2.s; requireActivity throws
                    // IllegalStateException if the fragment is no longer attached.
                    com.google.crypto.tink.internal.w_2.s(activity);
                    return;
                }
            case 1:
                {
                    PrisaNoTabFragment fragment = (PrisaNoTabFragment) this.target;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    // The flag is set before retryUpdate is called, so that call already sees it
                    // as true.
                    fragment.retryRequested = true;
                    fragment.retryUpdate();
                    return;
                }
            case 2:
                {
                    ActCSDAddEditSchedule schedule = (ActCSDAddEditSchedule) this.target;
                    Intrinsics.checkNotNullParameter(schedule, "this$0");
                    int defaultStyle = BaseDialogFragment.DEFAULT_STYLE;
                    // Loading is shown before the request is built; nothing in this branch hides
                    // it again.
                    schedule.showLoading(true);
                    ActCSDAddEditSchedule.Companion companion = ActCSDAddEditSchedule.Companion;
                    PsCSDScheduleViewModel model = schedule.getScheduleViewModel();
                    String scheduleId = schedule.scheduleId;
                    String thingName = schedule.getThingName();
                    TimeZone zone = schedule.getProduct().getTimeZone();
                    boolean featureEnabled = PsCSDProductViewModel.isFeatureEnabled(schedule.getProduct());
                    // A null scheduleId or thingName throws here, before any request is made.
                    Intrinsics.checkNotNullParameter(scheduleId, "scheduleId");
                    Intrinsics.checkNotNullParameter(thingName, "thingName");
                    // The delete response is mapped by a ZoneResponseMapper built from the
                    // product's time zone, its feature flag and the code 2.
                    Single request = ((DoorRepository) model.repository).deleteSchedule(scheduleId, thingName)
                            .map(new ZoneResponseMapper(zone, featureEnabled, 2));
                    Intrinsics.checkNotNullExpressionValue(request, "map(...)");
                    // Success goes to a DispatchConsumer with code 15 and the schedule id, and
                    // errors go to a ScheduleResultConsumer with code 3, both bound to the same
                    // view model.
                    Disposable disposable = AppUtilsKt.withSchedulers(request)
                            .subscribe(new DispatchConsumer(15, model, scheduleId), new ScheduleResultConsumer(model, 3));
                    Intrinsics.checkNotNullExpressionValue(disposable, "subscribe(...)");
                    // The subscription is kept in the view model's disposables, not in the
                    // activity.
                    DisposableKt.addTo(disposable, model.disposables);
                    return;
                }
            case 3:
                {
                    DebugSessionOptionsFragment fragment = (DebugSessionOptionsFragment) this.target;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    DebugSessionOptionsFragment.Companion companion = DebugSessionOptionsFragment.Companion;
                    DebugOptionsListener listener = fragment.getListener();
                    // A null listener raises UninitializedPropertyAccessException here.
                    if (listener == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("listener");
                        throw null;
                    }
                    // The listener must be an ActDebugOptions, or this cast throws.
                    ActDebugOptions options = (ActDebugOptions) listener;
                    options.getViewModel().logout();
                    // Logout runs first; finishAffinity then closes this activity and those below
                    // it with the same affinity, and the splash screen starts afresh.
                    options.finishAffinity();
                    options.startActivity(new Intent(options, ActSplash.class));
                    return;
                }
            case 4:
                {
                    Activity activity = (ActGpsbPetDetails) this.target;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    // Codes 4, 10, 11 and 14 finish the activity directly, leaving the dialog to
                    // close with it.
                    activity.finish();
                    return;
                }
            case 5:
                {
                    Fragment fragment = (WifiCredentialsFragment) this.target;
                    WifiCredentialsFragment.Companion companion = WifiCredentialsFragment.Companion;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    // The dialog is dismissed explicitly before the host activity finishes; codes
                    // 9 and 13 follow the same order.
                    dialog.dismiss();
                    fragment.requireActivity().finish();
                    return;
                }
            case 6:
                {
                    LteSelectCollarsFragment fragment = (LteSelectCollarsFragment) this.target;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    // Closes the screen, as DialogDismissListener does for this fragment.
                    dialog.dismiss();
                    LteSelectCollarsFragment.Companion companion = LteSelectCollarsFragment.Companion;
                    fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                    return;
                }
            case 7:
                {
                    Fragment fragment = (LteSwitchFenceFragment) this.target;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    // Routing through the dispatcher lets any registered back callback run instead
                    // of an unconditional finish; code 8 does the same for LteSettingsFragment.
                    fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                    return;
                }
            case 8:
                {
                    Fragment fragment = (LteSettingsFragment) this.target;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                    return;
                }
            case 9:
                {
                    Fragment fragment = (WifiOnboardingFragment) this.target;
                    SettingsCompanion companion = WifiOnboardingFragment.Companion;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    dialog.dismiss();
                    fragment.requireActivity().finish();
                    return;
                }
            case 10:
                {
                    Activity activity = (ActScf3EventFilters) this.target;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    activity.finish();
                    return;
                }
            case 11:
                {
                    Activity activity = (ActScf3SleepMode) this.target;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    activity.finish();
                    return;
                }
            case 12:
                {
                    Scf3ProductNameFragment fragment = (Scf3ProductNameFragment) this.target;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    Scf3ProductNameFragment.Companion companion = Scf3ProductNameFragment.Companion;
                    ((FragScf3ObProductNameBinding) fragment.getBinding()).etProductName.requestFocus();
                    dialog.dismiss();
                    return;
                }
            case 13:
                {
                    Fragment fragment = (ManualNetworkFragment) this.target;
                    Object companion = ManualNetworkFragment.Companion;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    dialog.dismiss();
                    fragment.requireActivity().finish();
                    return;
                }
            case 14:
                {
                    Activity activity = (ActSmfAwsDrs) this.target;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    activity.finish();
                    return;
                }
            default:
                {
                    // Any code above 14 lands here, so such codes require an ActSmfSchedule
                    // target.
                    ActSmfSchedule schedule = (ActSmfSchedule) this.target;
                    Intrinsics.checkNotNullParameter(schedule, "this$0");
                    ScheduleIntents companion = ActSmfSchedule.Companion;
                    String value = (String) schedule.thingName.getValue();
                    // With no thing name set, the screen just finishes and no request is sent.
                    if (value == null) {
                        schedule.finish();
                    } else {
                        schedule.showLoading(true);
                        PsSelreTraViewModel model = schedule.getSelreTraViewModel();
                        int id = schedule.getProduct().getId();
                        // The name and id go into a Gson map and are read back as strings, so an
                        // id of 42 reaches removeScheduleItem as "42".
                        LinkedTreeMap<String, JsonElement> params = new LinkedTreeMap<>(false);
                        params.put("thingName", new JsonPrimitive(value));
                        Integer boxedId = id;
                        params.put("id", new JsonPrimitive(boxedId));
                        SelreTraRepository repository = model.selreTraRepository;
                        String thingName = params.get("thingName").getAsString();
                        Intrinsics.checkNotNullExpressionValue(thingName, "getAsString(...)");
                        String scheduleItemId = params.get("id").getAsString();
                        Intrinsics.checkNotNullExpressionValue(scheduleItemId, "getAsString(...)");
                        // Success and error each go to a SelreTraCallback on the same view model.
                        Disposable disposable = AppUtilsKt.ioToMainObservable(repository.api.removeScheduleItem(thingName, scheduleItemId))
                                .subscribe(new SelreTraCallback(model, 12), new SelreTraCallback(model, 13));
                        Intrinsics.checkNotNullExpressionValue(disposable, "subscribe(...)");
                        // As in code 2, the subscription is kept in the view model's disposables.
                        DisposableKt.addTo(disposable, model.disposables);
                    }
                    return;
                }
        }
    }
}

/*
 * Routes Android, RxJava and Bluetooth callbacks to a target object through one shared class, so a
 * single instance can be handed to several APIs. The int kind, fixed at construction, picks the
 * branch in onRefresh and onActivityResult, and target is cast to the type that branch expects.
 * onBondStateChanged, subscribe and onFragmentResult ignore kind and always cast target to their
 * own single type. Both fields are final, so each instance keeps one kind and target for its whole
 * life. Callers must pair each kind with a target of the matching type, or the cast throws
 * ClassCastException when the callback fires.
 */
package app.dispatch3;

import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.FragmentResultListener;

import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import app.util3.CsdUtilsKt;

import java.util.concurrent.Callable;

import net.rensatix.platform.R;
import net.rensatix.platform.data.models.torsavo.PsScf3Activity;
import net.rensatix.platform.views.torsavo.onboarding.ActGalriZa;
import net.rensatix.platform.views.fenbeno.dashboard.ActSDTDashboard;
import net.rensatix.platform.views.fenbeno.onboarding.ActSDTOnBoarding;
import net.rensatix.platform.views.selretra.dashboard.ActSmfDashboard;
import net.rensatix.platform.views.selretra.onboarding.ActSmfOnboarding;
import net.rensatix.platform.views.selretra.replenishment.ActAlexaLinkingAccount;

/**
 * Shared callback object: {@link #kind} selects which callback body runs, {@link #target} is the object it acts on.
 */
public final class TaskDispatcher implements FragmentResultListener, SingleOnSubscribe, ActivityResultCallback, androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener,
        bluetooth.DeviceBondListener {

    /**
     * Selects the callback branch. onRefresh treats 2 specially, and onActivityResult treats 1, 4,
     * 5, 6 and 8 specially. Any other value falls through to the default branch of whichever
     * callback runs.
     */
    public final int kind;
    /**
     * The object the chosen branch acts on: a fragment, activity, BLE manager, Callable or
     * Function2, depending on the callback and kind.
     */
    public final Object target;

    public TaskDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onRefresh() {
        // Only kind 2 goes to WifiSelectFragment; every other kind, such as 1 or 5, casts target
        // to SelreTraWifiListFragment. So an instance meant for onActivityResult fails with
        // ClassCastException if it is also registered as a refresh listener.
        switch (this.kind) {
            case 2: {
                app.csd.onboarding.WifiSelectFragment this$0 = (app.csd.onboarding.WifiSelectFragment) this.target;
                app.csd.onboarding.WifiSelectFragment.Companion networkListCompanion = app.csd.onboarding.WifiSelectFragment.Companion;
                // Casting null succeeds, so this check is what fails fast, with an exception
                // naming this$0, when target is null.
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.scanForNetworks(true);
                return;
            }
            default: {
                app.selretra.onboarding.SelreTraWifiListFragment this$02 = (app.selretra.onboarding.SelreTraWifiListFragment) this.target;
                app.selretra.onboarding.SelreTraWifiListFragment.Companion wifiScanCompanion = app.selretra.onboarding.SelreTraWifiListFragment.Companion;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                this$02.searchNetworks();
                return;
            }
        }
    }

    @Override
    public final void onActivityResult(Object result) {
        // Result code -1 is Activity.RESULT_OK. Kinds 1, 4 and 8 finish their activity on any
        // other code, while kinds 5, 6 and the default branch ignore non-OK results.
        switch (this.kind) {
            case 1: {
                ActGalriZa this$02 = (ActGalriZa) this.target;
                ActivityResult result3 = (ActivityResult) result;
                ActGalriZa.Companion galriZaCompanion = ActGalriZa.Companion;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                if (result3.getResultCode() == -1) {
                    // With no state listener set, an OK result does nothing, and the activity
                    // stays open.
                    Function0 stateListener = this$02.getStateListener();
                    if (stateListener != null) {
                        stateListener.invoke();
                    }
                } else {
                    this$02.finish();
                }
                return;
            }
            case 4: {
                ActSDTOnBoarding this$04 = (ActSDTOnBoarding) this.target;
                ActivityResult result5 = (ActivityResult) result;
                ActSDTOnBoarding.Companion sdtOnboardingCompanion = ActSDTOnBoarding.Companion;
                Intrinsics.checkNotNullParameter(this$04, "this$0");
                if (result5.getResultCode() == -1) {
                    // The pending action runs before the log line, so the log line is reached only
                    // if the action returns normally.
                    Function0 pendingAction = this$04.pendingAction;
                    if (pendingAction != null) {
                        pendingAction.invoke();
                    }
                    app.logging.Forest.broadcaster.log("Result from location enable");
                } else {
                    this$04.finish();
                }
                return;
            }
            case 5: {
                ActSmfDashboard this$05 = (ActSmfDashboard) this.target;
                ActivityResult result6 = (ActivityResult) result;
                app.fragment.hilt.SmfDashboardCompanion smfDashboardCompanion = ActSmfDashboard.Companion;
                Intrinsics.checkNotNullParameter(this$05, "this$0");
                if (result6.getResultCode() == -1) {
                    // Prefers encryptedPreferences and falls back to sharedPreferences. If both
                    // are null it throws UninitializedPropertyAccessException, and the following
                    // throw null is never reached.
                    SharedPreferences sharedPreferences = app.prefs.AppPreferences.encryptedPreferences;
                    if (sharedPreferences == null) {
                        sharedPreferences = app.prefs.AppPreferences.sharedPreferences;
                        if (sharedPreferences == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                            throw null;
                        }
                    }
                    // Once the flag is true the dialog is skipped. So it is shown at most once for
                    // a given preferences store, unless the flag is cleared.
                    if (sharedPreferences.getBoolean("PREF_IS_REPLENISHMENT_DIALOG_SHOWN", false)) {
                        return;
                    }
                    this$05.logAnalyticsEvent("smf_drs_ad_dialog");
                    // The same store is looked up again, with the same fallback and failure rule
                    // as above.
                    SharedPreferences sharedPreferences2 = app.prefs.AppPreferences.encryptedPreferences;
                    if (sharedPreferences2 == null) {
                        sharedPreferences2 = app.prefs.AppPreferences.sharedPreferences;
                        if (sharedPreferences2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                            throw null;
                        }
                    }
                    SharedPreferences.Editor edit = sharedPreferences2.edit();
                    Intrinsics.checkNotNull(edit);
                    // The flag is written before the dialog is built. apply updates the in-memory
                    // value at once and writes to disk in the background, so even if building the
                    // dialog throws, it will not be offered again.
                    edit.putBoolean("PREF_IS_REPLENISHMENT_DIALOG_SHOWN", true);
                    edit.apply();
                    app.dialog.PsIconTitleDialogView psIconTitleDialogView = new app.dialog.PsIconTitleDialogView(this$05);
                    View clContainer = psIconTitleDialogView.getBinding().content;
                    Intrinsics.checkNotNullExpressionValue(clContainer, "clContainer");
                    // Keeps the container's current top and bottom padding and replaces the left
                    // and right padding with dim_32dp. setPadding takes left, top, right, bottom,
                    // so offset2 goes on the left and offset on the right, both the same value.
                    int paddingTop = clContainer.getPaddingTop();
                    int dimensionPixelOffset = this$05.getResources().getDimensionPixelOffset(R.dimen.dim_32dp);
                    View clContainer2 = psIconTitleDialogView.getBinding().content;
                    Intrinsics.checkNotNullExpressionValue(clContainer2, "clContainer");
                    int paddingBottom = clContainer2.getPaddingBottom();
                    int dimensionPixelOffset2 = this$05.getResources().getDimensionPixelOffset(R.dimen.dim_32dp);
                    View clContainer3 = psIconTitleDialogView.getBinding().content;
                    Intrinsics.checkNotNullExpressionValue(clContainer3, "clContainer");
                    clContainer3.setPadding(dimensionPixelOffset2, paddingTop, dimensionPixelOffset, paddingBottom);
                    int dimensionPixelOffset3 = this$05.getResources().getDimensionPixelOffset(R.dimen.dim_48dp);
                    int dimensionPixelOffset4 = this$05.getResources().getDimensionPixelOffset(R.dimen.dim_48dp);
                    View mcvContainer = psIconTitleDialogView.getBinding().card;
                    Intrinsics.checkNotNullExpressionValue(mcvContainer, "mcvContainer");
                    ViewGroup.LayoutParams layoutParams = mcvContainer.getLayoutParams();
                    // If the card's layout params are not RelativeLayout params, the cast is
                    // skipped and the card margins stay unchanged.
                    if (!(layoutParams instanceof RelativeLayout.LayoutParams)) {
                        layoutParams = null;
                    }
                    RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) layoutParams;
                    if (layoutParams2 != null) {
                        // The card gets zero vertical margins and 48dp start and end margins.
                        layoutParams2.topMargin = 0;
                        layoutParams2.bottomMargin = 0;
                        layoutParams2.setMarginStart(dimensionPixelOffset4);
                        layoutParams2.setMarginEnd(dimensionPixelOffset3);
                    }
                    ViewGroup.LayoutParams layoutParams3 = psIconTitleDialogView.getTitleView().getLayoutParams();
                    // Same guard for the title: non-ConstraintLayout params leave its margins
                    // alone; otherwise all four margins become zero.
                    if (!(layoutParams3 instanceof androidx.constraintlayout.widget.ConstraintLayout.LayoutParams)) {
                        layoutParams3 = null;
                    }
                    ViewGroup.MarginLayoutParams constrainedLayoutParams = (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams) layoutParams3;
                    if (constrainedLayoutParams != null) {
                        constrainedLayoutParams.topMargin = 0;
                        constrainedLayoutParams.bottomMargin = 0;
                        constrainedLayoutParams.setMarginStart(0);
                        constrainedLayoutParams.setMarginEnd(0);
                    }
                    int dimensionPixelOffset5 = this$05.getResources().getDimensionPixelOffset(R.dimen.dim_48dp);
                    View btnFirst = psIconTitleDialogView.getBinding().confirmButton;
                    Intrinsics.checkNotNullExpressionValue(btnFirst, "btnFirst");
                    ViewGroup.LayoutParams layoutParams4 = btnFirst.getLayoutParams();
                    // Only the confirm button's top margin is set, to 48dp. Its bottom, start and
                    // end margins are zeroed, and a non-ConstraintLayout parent leaves them as
                    // they were.
                    ViewGroup.MarginLayoutParams constrainedLayoutParams2 = layoutParams4 instanceof androidx.constraintlayout.widget.ConstraintLayout.LayoutParams
                            ? (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams) layoutParams4
                            : null;
                    if (constrainedLayoutParams2 != null) {
                        constrainedLayoutParams2.topMargin = dimensionPixelOffset5;
                        constrainedLayoutParams2.bottomMargin = 0;
                        constrainedLayoutParams2.setMarginStart(0);
                        constrainedLayoutParams2.setMarginEnd(0);
                    }
                    // The title and confirm text are null-checked after getString. The message and
                    // the not-now text are passed to bindContent as they come.
                    String string = this$05.getString(R.string.dashboard_flow_ad_title);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    String string2 = this$05.getString(R.string.dashboard_flow_ad_message);
                    String string3 = this$05.getString(R.string.ios_go_to_settings_text);
                    Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                    app.dialog.PsIconTitleDialogView.bindContent(psIconTitleDialogView,
                            R.drawable.ic_smf_auto_replenishment, false, string, null, string2, null, string3,
                            this$05.getString(R.string.ios_not_now_text), null, 298);
                    // The two buttons get separate SmfDashboardLambda instances on the same
                    // activity, told apart by the ints 3 and 4.
                    psIconTitleDialogView.setFirstButtonClickListener(new app.fragment.hilt.SmfDashboardLambda(this$05, 3));
                    psIconTitleDialogView.setSecondButtonClickListener(new app.fragment.hilt.SmfDashboardLambda(this$05, 4));
                    // showDialog(true, true) returns the object whose show() displays the dialog;
                    // the dialog appears only after both calls.
                    psIconTitleDialogView.showDialog(true, true).show();
                    return;
                }
                return;
            }
            case 6: {
                app.fragment.hilt.SelreTraFragment this$06 = (app.fragment.hilt.SelreTraFragment) this.target;
                ActivityResult result7 = (ActivityResult) result;
                app.fragment.hilt.SelreTraFragment.FragmentCompanion fragmentCompanion = app.fragment.hilt.SelreTraFragment.FragmentCompanion;
                Intrinsics.checkNotNullParameter(this$06, "this$0");
                // Kind 6 calls observeSchedule only on an OK result; a cancelled result leaves the
                // fragment as it was.
                if (result7.getResultCode() == -1) {
                    this$06.observeSchedule();
                }
                return;
            }
            case 8: {
                ActSmfOnboarding this$07 = (ActSmfOnboarding) this.target;
                ActivityResult result8 = (ActivityResult) result;
                ActSmfOnboarding.Companion smfOnboardingIntents = ActSmfOnboarding.Companion;
                Intrinsics.checkNotNullParameter(this$07, "this$0");
                // Follows the same pattern as kind 4, but runs the activity's config callback
                // instead of a pending action.
                if (result8.getResultCode() == -1) {
                    Function0 config = this$07.getConfig();
                    if (config != null) {
                        config.invoke();
                    }
                    app.logging.Forest.broadcaster.log("Result from location enable");
                } else {
                    this$07.finish();
                }
                return;
            }
            // Catches every kind not listed above, including 2, 3 and 7, and casts target to
            // ActAlexaLinkingAccount.
            default: {
                ActAlexaLinkingAccount this$08 = (ActAlexaLinkingAccount) this.target;
                ActivityResult result9 = (ActivityResult) result;
                Intrinsics.checkNotNullParameter(this$08, "this$0");
                // Polling starts only on RESULT_OK; any other result code leaves the activity
                // idle.
                if (result9.getResultCode() == -1) {
                    this$08.startPolling();
                }
                return;
            }
        }
    }

    @Override
    public final void onBondStateChanged(BluetoothDevice device, int status) {
        // kind is not read here; any instance registered as a bond listener must hold a
        // BleManager.
        ble2.BleManager this$0 = (ble2.BleManager) this.target;
        int companionState = ble2.BleManager.defaultFlag;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // device is null-checked, but status can take any int and is used only in the log text.
        Intrinsics.checkNotNullParameter(device, "device");
        // Nothing is logged unless logEnabled is set. The status is included in the message as
        // it is.
        if (this$0.logEnabled) {
            Log.w("SDTBLE", "Battery Level characteristic not found, device " + device + ", status: " + status);
        }
    }

    @Override
    public final void subscribe(SingleEmitter emitter) {
        // The outer catch takes any Throwable not handled inside: other exceptions from call(),
        // and anything thrown by onSuccess. It rethrows them unchanged and unwrapped, so they
        // reach whoever invoked subscribe.
        try {
            Callable computation = (Callable) this.target;
            try {
                // call() runs synchronously on the subscribing thread, and its value is passed to
                // onSuccess as returned.
                Object value = computation.call();
                emitter.onSuccess(value);
            } catch (app.error.EmptyResultException emptyResult) {
                emitter.onError(emptyResult);
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns, and the throw keyword lets the compiler treat this path
            // as ending here.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void onFragmentResult(String requestKey, Bundle result) {
        // kind is ignored here; the fragment result is forwarded as (requestKey, bundle) to a
        // two-argument function held in target.
        Function2 tmp0 = (Function2) this.target;
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        // requestKey is null-checked, but the result bundle is passed on without a check.
        Intrinsics.checkNotNullParameter(requestKey, "p0");
        tmp0.invoke(requestKey, result);
    }

    // Rethrows a checked exception from a method whose interface does not declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of erasure, the cast to T is not checked at run time, so the original throwable
        // is thrown as it is, even when it is a checked exception.
        throw (T) thrown;
    }
}

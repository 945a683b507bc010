/*
 * Handles three kinds of click on the remote dashboard, chosen by index. The command path maps the
 * pressed button to a correction type through the fragment's resolveCorrectionTypes triple. It
 * then checks a shared-preferences flag for that type: with the flag set it gives local feedback,
 * sends a BLE command and records an analytics event, and without it it shows the tutorial
 * instead. The other two paths forward to the hosting ActSDTDashboard, reached through the
 * fragment's parentListener, which must be set and must be that activity.
 */
package app.sdt.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;

import app.analytics.AnalyticsRecorder;
import app.connection3.ByteSequences;
import kotlin.Triple;
import kotlin.jvm.internal.Intrinsics;
import app.di.AppServicesKt;
import app.prefs.AppPreferences;
import app.sdt.dashboard.CorrectionTutorialListener;
import app.util3.AppUtilsKt2;
import ble.callback.BleConnection;

import net.rensatix.platform.R;
import net.rensatix.platform.application.PsApplication;
import net.rensatix.platform.data.models.PsProductType;
import net.rensatix.platform.data.models.analytic.PsDataAnalyticType;
import net.rensatix.platform.data.models.fenbeno.PsSDTProduct;
import net.rensatix.platform.data.models.fenbeno.SDTCorrectionType;
import net.rensatix.platform.views.fenbeno.customViews.PsSDTRemoteCommandButtonView;
import net.rensatix.platform.views.fenbeno.dashboard.ActSDTDashboard;

public final class DashboardClickListener implements View.OnClickListener {
    /**
     * Chooses the handler in onClick: 0 for a command button, 1 for back, any other value for
     * troubleshooting.
     */
    public final int index;
    public final RemoteDashboardFragment owner;

    /**
     * One listener instance is bound to one fragment and one handler; the index never changes
     * after construction.
     */
    public DashboardClickListener(RemoteDashboardFragment remoteDashboardFragment, int i) {
        this.index = i;
        this.owner = remoteDashboardFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                handleCommandClick(this.owner, view);
                return;
            case 1:
                handleBackClick(this.owner, view);
                return;
            // Every index other than 0 and 1, negative ones included, falls through to
            // troubleshooting.
            default:
                handleTroubleshootClick(this.owner, view);
                return;
        }
    }

    /**
     * Returns without doing anything when the view is not a PsSDTRemoteCommandButtonView or when
     * the fragment cannot resolve its correction types.
     */
    private static void handleCommandClick(RemoteDashboardFragment this$0, View it) {
        RemoteDashboardFragment.Companion companion = RemoteDashboardFragment.Companion;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        PsSDTRemoteCommandButtonView commandButton = null;
        if (it instanceof PsSDTRemoteCommandButtonView) {
            commandButton = (PsSDTRemoteCommandButtonView) it;
        }
        if (commandButton == null) {
            return;
        }
        // The triple holds one correction type per button: first for the main button, second for
        // the up button, third for any other command button.
        Triple correctionTypes = this$0.resolveCorrectionTypes();
        if (correctionTypes == null) {
            return;
        }
        SDTCorrectionType correctionType;
        if (Intrinsics.areEqual(commandButton, this$0.getBinding().btnMainCommand)) {
            correctionType = (SDTCorrectionType) correctionTypes.getFirst();
        } else if (Intrinsics.areEqual(commandButton, this$0.getBinding().btnUpCommand)) {
            correctionType = (SDTCorrectionType) correctionTypes.getSecond();
        } else {
            correctionType = (SDTCorrectionType) correctionTypes.getThird();
        }
        this$0.getViewModel();
        Intrinsics.checkNotNullParameter(correctionType, "correctionType");
        // The preference key depends on the correction type, so the tutorial flag is tracked
        // separately for tone, static and vibration.
        String str = AppUtilsKt2.correctionTutorialKey(correctionType);
        SharedPreferences sharedPreferences = AppPreferences.sharedPreferences;
        // AppPreferences.sharedPreferences must be set before any command click; otherwise an
        // UninitializedPropertyAccessException is thrown and nothing is sent.
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
            throw null;
        }
        // A missing key reads as false, so on first use the tutorial is shown instead of a
        // correction being sent.
        boolean tutorialSeen = sharedPreferences.getBoolean(str, false);
        if (tutorialSeen) {
            switch (correctionType) {
                case TONE: {
                    // The sound starts before parentListener is checked, so it still plays if that
                    // check then throws.
                    this$0.playSound(R.raw.tone);
                    CorrectionTutorialListener listener3 = this$0.parentListener;
                    if (listener3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("listener");
                        throw null;
                    }
                    // parentListener must be the ActSDTDashboard itself, or this cast throws
                    // ClassCastException.
                    ActSDTDashboard sdtDashboard4 = (ActSDTDashboard) listener3;
                    BleConnection bleConnection = sdtDashboard4.commander;
                    // A null commander means no command is sent, but the analytics event below is
                    // still recorded.
                    if (bleConnection != null) {
                        bleConnection.sendCommand(ByteSequences.byteSeqOne);
                    }
                    PsSDTProduct product = (PsSDTProduct) sdtDashboard4.getProductViewModel().product.getValue();
                    // Without a loaded product or thing name the event is skipped, because both
                    // fields of the bundle need the thing name.
                    if (product == null) {
                        break;
                    }
                    String thingName = product.getThingName();
                    if (thingName == null) {
                        break;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("ps_product_type", PsProductType.FENBENO.getProductIdentifier());
                    bundle.putString("ps_thing_name", thingName);
                    PsApplication.Companion.getClass();
                    AnalyticsRecorder analyticService = PsApplication.analyticService;
                    // The event is stored locally only when analyticService exists, but it is
                    // always sent to AppServicesKt.getAnalytics().
                    if (analyticService != null) {
                        analyticService.saveAnalytic("sdt_correction_tone_used", PsDataAnalyticType.EVENT, bundle);
                    }
                    AppServicesKt.getAnalytics().logEvent("sdt_correction_tone_used", bundle);
                    break;
                }
                case STATIC: {
                    this$0.playSound(R.raw.beep);
                    CorrectionTutorialListener listener2 = this$0.parentListener;
                    if (listener2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("listener");
                        throw null;
                    }
                    // The level is read from the pressed button and is both appended to the
                    // command and logged as ps_level. For example, level 2 appends byte 50, and
                    // the bundle gets ps_level 2.
                    int level = commandButton.getStaticLevel();
                    ActSDTDashboard sdtDashboard = (ActSDTDashboard) listener2;
                    BleConnection bleConnection3 = sdtDashboard.commander;
                    if (bleConnection3 != null) {
                        // the level is appended as an ASCII digit
                        bleConnection3.sendCommand(kotlin.collections.ArraysKt.plus(ByteSequences.byteSeqTwo, new byte[]{(byte) (level + 48)}));
                    }
                    PsSDTProduct product = (PsSDTProduct) sdtDashboard.getProductViewModel().product.getValue();
                    if (product == null) {
                        break;
                    }
                    String thingName = product.getThingName();
                    if (thingName == null) {
                        break;
                    }
                    Bundle bundle3 = new Bundle();
                    bundle3.putString("ps_product_type", PsProductType.FENBENO.getProductIdentifier());
                    bundle3.putString("ps_thing_name", thingName);
                    bundle3.putInt("ps_level", level);
                    PsApplication.Companion.getClass();
                    AnalyticsRecorder analyticService3 = PsApplication.analyticService;
                    if (analyticService3 != null) {
                        analyticService3.saveAnalytic("sdt_correction_static_used", PsDataAnalyticType.EVENT, bundle3);
                    }
                    AppServicesKt.getAnalytics().logEvent("sdt_correction_static_used", bundle3);
                    break;
                }
                case VIBRATE: {
                    // With no context, or no vibrator service, or a device without a vibrator, the
                    // haptic step is skipped, but the BLE command and the analytics event still go
                    // ahead.
                    Context context = this$0.getContext();
                    Object systemService = null;
                    if (context != null) {
                        systemService = context.getSystemService("vibrator");
                    }
                    Vibrator vibrator = null;
                    if (systemService instanceof Vibrator) {
                        vibrator = (Vibrator) systemService;
                    }
                    if (vibrator != null && vibrator.hasVibrator()) {
                        // one vibration variant for API 26 and up, the other for older devices
                        VibrateAction vibrateAction = new VibrateAction(vibrator, 0);
                        VibrateAction vibrateAction2 = new VibrateAction(vibrator, 1);
                        if (Build.VERSION.SDK_INT >= 26) {
                            vibrateAction.invoke();
                        } else {
                            vibrateAction2.invoke();
                        }
                    }
                    // Unlike tone and static, vibration plays no sound; the local feedback here is
                    // the vibrator alone.
                    CorrectionTutorialListener listener = this$0.parentListener;
                    if (listener == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("listener");
                        throw null;
                    }
                    ActSDTDashboard sdtDashboard2 = (ActSDTDashboard) listener;
                    BleConnection bleConnection2 = sdtDashboard2.commander;
                    if (bleConnection2 != null) {
                        bleConnection2.sendCommand(ByteSequences.byteSeqThree);
                    }
                    PsSDTProduct product = (PsSDTProduct) sdtDashboard2.getProductViewModel().product.getValue();
                    if (product == null) {
                        break;
                    }
                    String thingName = product.getThingName();
                    if (thingName == null) {
                        break;
                    }
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("ps_product_type", PsProductType.FENBENO.getProductIdentifier());
                    bundle2.putString("ps_thing_name", thingName);
                    PsApplication.Companion.getClass();
                    AnalyticsRecorder analyticService2 = PsApplication.analyticService;
                    if (analyticService2 != null) {
                        analyticService2.saveAnalytic("sdt_correction_vibration_used", PsDataAnalyticType.EVENT, bundle2);
                    }
                    AppServicesKt.getAnalytics().logEvent("sdt_correction_vibration_used", bundle2);
                    break;
                }
                // A correction type outside the three handled ones does nothing here, and no
                // tutorial is shown either, since the method returns below.
                default:
                    break;
            }
            // Returning here keeps an already-seen correction from also opening the tutorial.
            return;
        }
        // the tutorial for this correction has not been shown yet
        this$0.showCorrectionTutorial(correctionType);
    }

    /**
     * Hands the click to the activity's OnBackPressedDispatcher, so back handling is the same as
     * the system back button; parentListener must be set and must be an ActSDTDashboard.
     */
    private static void handleBackClick(RemoteDashboardFragment this$0, View it) {
        RemoteDashboardFragment.Companion companion = RemoteDashboardFragment.Companion;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        CorrectionTutorialListener listener = this$0.parentListener;
        if (listener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listener");
            throw null;
        }
        ((ActSDTDashboard) listener).getOnBackPressedDispatcher().onBackPressed();
    }


    /**
     * Opens troubleshooting on the hosting ActSDTDashboard with false as its argument; it throws
     * if parentListener was never set.
     */
    private static void handleTroubleshootClick(RemoteDashboardFragment this$0, View it) {
        RemoteDashboardFragment.Companion companion = RemoteDashboardFragment.Companion;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        CorrectionTutorialListener listener = this$0.parentListener;
        if (listener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listener");
            throw null;
        } else {
            ((ActSDTDashboard) listener).showTroubleshooting(false);
        }
    }
}

/*
 * Handles activity results for an ActLteSettings instance, with a type code that selects one of
 * two behaviours. Type 0 takes a saved fence from a successful result, starts the fence setup flow
 * with it and closes the settings activity. Any other type simply goes back on a successful
 * result. In both cases a cancelled or failed result does nothing.
 */
package app.lte.screens;

import app.lte.fences.WelraLixIntents;
import app.welralix.CollarSavingFenceResults;
import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResult;

import net.rensatix.platform.data.models.lte.PsWelraLixWithCollars;
import net.rensatix.platform.views.lte.dashboard.fences.fencesetup.ActWelraLixSetup;
import net.rensatix.platform.views.lte.settings.ActLteSettings;

public final class SettingsResultCallback implements ActivityResultCallback<ActivityResult> {
    /**
     * A value of 0 selects the fence-saved branch; every other value, for example 1, uses the
     * default branch.
     */
    public final int callbackType;
    public final ActLteSettings settings;

    public SettingsResultCallback(ActLteSettings actLteSettings, int i) {
        this.callbackType = i;
        this.settings = actLteSettings;
    }

    @Override
    public final void onActivityResult(ActivityResult obj) {
        Intent setupIntent;
        int i = this.callbackType;
        ActLteSettings actLteSettings = this.settings;
        ActivityResult result = (ActivityResult) obj;
        switch (i) {
            case 0:
                // A fence was saved: restart the fence setup flow with it
                ActLteSettings.Companion companion = ActLteSettings.Companion;
                Intrinsics.checkNotNullParameter(actLteSettings, "this$0");
                // -1 is Activity.RESULT_OK. For example, a result of RESULT_CANCELED (0) leaves
                // the screen as it is.
                if (result.getResultCode() == -1) {
                    PsWelraLixWithCollars fenceFromActivityResult = CollarSavingFenceResults.fenceFromActivityResult(result);
                    Intent intent = result.getData();
                    // Without result data the wrap-up flag defaults to true; below, the
                    // switching-or-fixing flag defaults to false in the same case.
                    boolean showWrapUp = intent != null ? intent.getBooleanExtra("extra_show_wrap_up", true) : true;
                    Intent data = result.getData();
                    setupIntent = WelraLixIntents.buildIntent$default(null, actLteSettings, fenceFromActivityResult, true, false, showWrapUp, data != null ? data.getBooleanExtra("extra_is_switching_or_fixing_fence", false) : false, 8);
                    // 67108864 is Intent.FLAG_ACTIVITY_CLEAR_TOP, so an existing instance of the
                    // target activity in the task is brought forward and the activities above it
                    // are cleared.
                    setupIntent.addFlags(67108864);
                    actLteSettings.startActivity(setupIntent);
                    // Settings is closed after the new activity starts, so back from setup does
                    // not return here.
                    actLteSettings.finish();
                    return;
                }
                return;
            default:
                // Any other successful result navigates back
                ActLteSettings.Companion otherCompanion = ActLteSettings.Companion;
                Intrinsics.checkNotNullParameter(actLteSettings, "this$0");
                if (result.getResultCode() == -1) {
                    // Goes through the back dispatcher so any registered back callbacks run,
                    // instead of finishing the activity directly.
                    actLteSettings.getOnBackPressedDispatcher().onBackPressed();
                    return;
                }
                return;
        }
    }
}

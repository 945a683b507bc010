/*
 * Builds the intent that opens the fence-saving activity and reads a fence back from that
 * activity's result. The screen and two booleans travel as extras under fixed key strings that any
 * reader must match.
 */
package app.welralix;

import android.content.Context;
import android.content.Intent;

import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;

import androidx.activity.result.ActivityResult;

import app.coroutines2.BundleUtils;
import app.util3.CsdUtilsKt;

import net.rensatix.platform.data.models.lte.PsWelraLixWithCollars;
import net.rensatix.platform.views.lte.dashboard.fences.fencesetup.savingfence.ActLteCollarSavingFence;

public final class WelraLixIntents {
    public static Intent createSavingFenceIntent(Context context, FenceSavingScreen savingFenceScreen, boolean showWrapUp, boolean isSyncFenceResolution) {
        Intent intent = new Intent(context, ActLteCollarSavingFence.class);
        intent.putExtras(BundleUtils.bundleOf(new Pair[]{new Pair("EXTRA_SCREEN", savingFenceScreen), new Pair("extra_show_wrap_up", Boolean.valueOf(showWrapUp)), new Pair("CONST_LTE_IS_SYNC_FENCE_RESOLUTION", Boolean.valueOf(isSyncFenceResolution))}));
        return intent;
    }

    public static Intent createSavingFenceIntent$default(WelraLixIntents welraLixIntents, Context context, GetCollarsReady getCollarsReady, boolean showWrapUp, int mask) {
        // Bit value 4 in mask means the caller left showWrapUp out, so it becomes true; for
        // example mask 4 with false still yields true, while mask 0 keeps the value passed.
        // isSyncFenceResolution is always false here.
        boolean resolvedShowWrapUp = (mask & 4) != 0 ? true : showWrapUp;
        return createSavingFenceIntent(context, getCollarsReady, resolvedShowWrapUp, false);
    }

    public static PsWelraLixWithCollars fenceFromActivityResult(ActivityResult activityResult) {
        Intrinsics.checkNotNullParameter(activityResult, "activityResult");
        Intent data = activityResult.getData();
        // Returns null when the result carries no data intent; otherwise the fence is looked up
        // under CONST_LTE_FENCE.
        return data != null ? (PsWelraLixWithCollars) CsdUtilsKt.getParcelableFromIntent(data, "CONST_LTE_FENCE", PsWelraLixWithCollars.class) : null;
    }
}

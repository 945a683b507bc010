/*
 * Builds the Intent that opens ActWelraLixSetup, carrying a target fence and four flags as extras.
 * The $default helper first replaces omitted arguments with their defaults, based on a bit mask.
 */
package app.lte.fences;

import kotlin.Pair;

import app.coroutines2.BundleUtils;

import android.content.Context;
import android.content.Intent;

import net.rensatix.platform.data.models.lte.PsWelraLixWithCollars;
import net.rensatix.platform.views.lte.dashboard.fences.fencesetup.ActWelraLixSetup;

public final class WelraLixIntents {

    // Each set bit of defaultsMask makes the matching argument take its default value.
    public static Intent buildIntent$default(WelraLixIntents welraLixIntents, Context context, PsWelraLixWithCollars targetFence, boolean testFence, boolean editFence, boolean showWrapUpDialog, boolean isSwitchingOrFixing, int defaultsMask) {
        // Bit 1 is not checked, so context is always used as passed. For example, a mask of 18 (2
        // + 16) gives a null fence and showWrapUpDialog true, and every other argument keeps its
        // passed value.
        if ((defaultsMask & 2) != 0) {
            targetFence = null;
        }

        if ((defaultsMask & 4) != 0) {
            testFence = false;
        }

        if ((defaultsMask & 8) != 0) {
            editFence = false;
        }

        if ((defaultsMask & 16) != 0) {
            // This is the only flag whose default is true.
            showWrapUpDialog = true;
        }

        if ((defaultsMask & 32) != 0) {
            isSwitchingOrFixing = false;
        }

        Intent intent = new Intent(context, ActWelraLixSetup.class);
        // Each argument is stored under a fixed key, with the booleans boxed for the bundle.
        intent.putExtras(BundleUtils.bundleOf(
                new Pair("CONST_LTE_FENCE", targetFence),
                new Pair("CONST_LTE_TEST_FENCE", Boolean.valueOf(testFence)),
                new Pair("CONST_LTE_EDIT_FENCE", Boolean.valueOf(editFence)),
                new Pair("extra_show_wrap_up", Boolean.valueOf(showWrapUpDialog)),
                new Pair("extra_is_switching_or_fixing_fence", Boolean.valueOf(isSwitchingOrFixing))
        ));
        return intent;
    }
}

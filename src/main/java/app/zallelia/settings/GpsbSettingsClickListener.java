/*
 * Handles taps on GpsbSettingsFragment's settings rows, choosing the action by the index the
 * listener was built with. Indexes 0 to 3 start the settings activity through GpsbSettingsIntent
 * with a screen object named after the fragment's thing name. Any other index opens the help
 * center for the product the fragment's view model currently holds. The fragment is read at tap
 * time, so it must still be attached then.
 */
package app.zallelia.settings;

import app.zallelia.screens.GpsbSettingsIntent;
import app.zallelia.screens.NameOnlyScreen;
import app.zallelia.screens.NameOnlyScreenB;
import app.zallelia.screens.NameOnlyScreenC;
import app.zallelia.screens.ThingFlagScreen;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.View;

import app.util3.TimeUtilsKt;

import net.rensatix.platform.data.models.PsProductType;
import net.rensatix.platform.data.models.gpsb.PsGpsbProduct;
import net.rensatix.platform.data.models.gpsb.PsGpsbProductKt;
import net.rensatix.platform.viewmodels.gpsb.home.settings.GpsbSettingsViewModel;
import net.rensatix.platform.views.gpsb.settings.ActGpsbSettings;

public final class GpsbSettingsClickListener implements View.OnClickListener {

    /**
     * Values 0 to 3 each pick a screen; every other value, negatives included, falls through to
     * the help-center action.
     */
    public final int index;
    public final GpsbSettingsFragment fragment;

    public GpsbSettingsClickListener(GpsbSettingsFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            // Index 0 opens NameOnlyScreenC for the current thing name.
            case 0:
                GpsbSettingsFragment.Companion companion = GpsbSettingsFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                GpsbSettingsFragment f = fragment;
                ActGpsbSettings.Companion.getClass();
                // requireContext throws IllegalStateException if the fragment is no longer
                // attached when the tap arrives.
                Context requireContext = f.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                f.startActivity(GpsbSettingsIntent.createIntent(requireContext, new NameOnlyScreenC(f.getThingName())));
                break;
            // Index 1 opens ThingFlagScreen with its flag set to false.
            case 1:
                companion = GpsbSettingsFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                f = fragment;
                ActGpsbSettings.Companion.getClass();
                requireContext = f.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                f.startActivity(GpsbSettingsIntent.createIntent(requireContext, new ThingFlagScreen(f.getThingName(), false)));
                break;
            // Index 2 opens NameOnlyScreenB and index 3 opens NameOnlyScreen; the four screen
            // cases differ only in this object.
            case 2:
                companion = GpsbSettingsFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                f = fragment;
                ActGpsbSettings.Companion.getClass();
                requireContext = f.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                f.startActivity(GpsbSettingsIntent.createIntent(requireContext, new NameOnlyScreenB(f.getThingName())));
                break;
            case 3:
                companion = GpsbSettingsFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                f = fragment;
                ActGpsbSettings.Companion.getClass();
                requireContext = f.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                f.startActivity(GpsbSettingsIntent.createIntent(requireContext, new NameOnlyScreen(f.getThingName())));
                break;
            default:
                companion = GpsbSettingsFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                f = fragment;
                // The settings value is null until the view model holds a product, and in that
                // case the tap does nothing.
                PsGpsbProduct product = (PsGpsbProduct) fragment.getViewModel().settings.getValue();
                if (product != null) {
                    // The help center always opens as GPSBASIC, whatever type the product has, and
                    // gets the product's thing name, its friendly name for this context and its
                    // firmware version.
                    PsProductType productType = PsProductType.GPSBASIC;
                    String thingName = product.getThingName();
                    requireContext = f.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                    TimeUtilsKt.openHelpCenterFromFragment(f, productType, thingName, PsGpsbProductKt.friendlyName(product, requireContext), product.getFirmwareVersion());
                }
                break;
        }
    }
}

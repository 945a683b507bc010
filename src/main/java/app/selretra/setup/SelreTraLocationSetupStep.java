/*
 * Adds analytics to a location setup step by overriding three callbacks of its
 * ErrorLocationFragment base. The two event callbacks build a one-entry Bundle and send the same
 * event twice, first to the recorder in PsApplication.appServices and then to the analytics object
 * from AppServicesKt. The refresh callback reports a screen view through sendResult instead of an
 * event.
 */
package app.selretra.setup;

import kotlin.Pair;

import androidx.core.os.BundleKt;

import app.analytics.AnalyticsRecorder;
import app.di.AppServicesKt;
import app.onboarding.common.ErrorLocationFragment;

import android.os.Bundle;

import net.rensatix.platform.application.PsApplication;
import net.rensatix.platform.data.models.PsProductType;
import net.rensatix.platform.data.models.analytic.PsDataAnalyticType;

/**
 * Every callback of this location step tags its data with the SelreTra product identifier under
 * ps_product_type.
 */
public final class SelreTraLocationSetupStep extends ErrorLocationFragment {
    /**
     * Factory that newInstance delegates to.
     */
    public static final SelreTraLocationSetupCompanion Companion = new SelreTraLocationSetupCompanion();

    public static SelreTraLocationSetupStep newInstance() {
        return Companion.newInstance();
    }

    @Override
    public final void onBeforeEnable() {
        String productIdentifier = PsProductType.SELRETRA.getProductIdentifier();
        Bundle bundleOf = BundleKt.bundleOf(new Pair("ps_product_type", productIdentifier));
        AnalyticsRecorder analyticsRecorder = PsApplication.appServices;
        // appServices may be null, in which case only the second analytics call below runs for
        // this event.
        if (analyticsRecorder != null) {
            analyticsRecorder.record("smf_setup_loc_continue_tapped", PsDataAnalyticType.EVENT, bundleOf);
        }
        // Sent whether or not the recorder exists, with the same event name and Bundle; the exit
        // callback below repeats this pattern with its own event name.
        AppServicesKt.getAnalytics().logEvent("smf_setup_loc_continue_tapped", bundleOf);
    }

    @Override
    public final void onEnableStateChanged() {
        String productIdentifier = PsProductType.SELRETRA.getProductIdentifier();
        Bundle bundleOf = BundleKt.bundleOf(new Pair("ps_product_type", productIdentifier));
        AnalyticsRecorder analyticsRecorder = PsApplication.appServices;
        if (analyticsRecorder != null) {
            analyticsRecorder.record("smf_setup_loc_exit_tapped", PsDataAnalyticType.EVENT, bundleOf);
        }
        AppServicesKt.getAnalytics().logEvent("smf_setup_loc_exit_tapped", bundleOf);
    }

    @Override
    public final void onRefresh() {
        String productIdentifier = PsProductType.SELRETRA.getProductIdentifier();
        // Same one-entry product Bundle as the event callbacks, but passed along with the
        // enable-location screen name.
        sendResult("smf_ob_enable_location", BundleKt.bundleOf(new Pair("ps_product_type", productIdentifier)));
    }

    /** Logs the screen view of this step under the given name (as the other location steps do). */
    private void sendResult(String screenName, Bundle bundle) {
        app.analytics.AnalyticsTracker.trackScreen(requireContext(), screenName, bundle);
    }
}

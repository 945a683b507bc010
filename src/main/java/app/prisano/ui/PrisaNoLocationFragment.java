/*
 * An onboarding error step for the PRISANO product, built on ErrorLocationFragment. Each callback
 * builds a bundle whose ps_product_type key holds the PRISANO product identifier. onBeforeEnable
 * logs a continue event and onEnableStateChanged logs an exit event, each to two analytics sinks,
 * while onRefresh records a screen view. onSetupViews fills the title, message and both buttons
 * from string resources through getBinding27.
 */
package app.prisano.ui;

import android.os.Bundle;

import app.analytics.AnalyticsRecorder;

import app.di.AppServicesKt;

import app.onboarding.common.ErrorLocationFragment;

import net.rensatix.platform.application.PsApplication;
import net.rensatix.platform.data.models.PsProductType;
import net.rensatix.platform.data.models.analytic.PsDataAnalyticType;

public final class PrisaNoLocationFragment extends ErrorLocationFragment {
	
	public static final OnboardingStepAdapter Companion = new OnboardingStepAdapter();
	
	@Override
	public final void onBeforeEnable() {
		PsProductType productType = PsProductType.PRISANO;
		String productId = productType.getProductIdentifier();
		
		Bundle bundle = androidx.core.os.BundleKt.bundleOf(new kotlin.Pair("ps_product_type", productId));
		
		PsApplication.Companion.getClass();
		AnalyticsRecorder recorder = PsApplication.appServices;
		// appServices may be null, and then only the logEvent call below records the event.
		if (recorder != null) {
			recorder.saveAnalytic("prisano_ob_location_clicked_continue", PsDataAnalyticType.EVENT, bundle);
		}
		
		// The same event name and bundle go to a second sink, whether or not the recorder existed.
		AppServicesKt.getAnalytics().logEvent("prisano_ob_location_clicked_continue", bundle);
	}
	
	@Override
	public final void onEnableStateChanged() {
		// Same two-sink logging as onBeforeEnable, under the exit event name.
		PsProductType productType = PsProductType.PRISANO;
		String productId = productType.getProductIdentifier();
		
		Bundle bundle = androidx.core.os.BundleKt.bundleOf(new kotlin.Pair("ps_product_type", productId));
		
		PsApplication.Companion.getClass();
		AnalyticsRecorder recorder = PsApplication.appServices;
		if (recorder != null) {
			recorder.saveAnalytic("prisano_ob_location_clicked_exit", PsDataAnalyticType.EVENT, bundle);
		}
		
		AppServicesKt.getAnalytics().logEvent("prisano_ob_location_clicked_exit", bundle);
	}
	
	@Override
	public final void onRefresh() {
		PsProductType productType = PsProductType.PRISANO;
		String productId = productType.getProductIdentifier();
		
		Bundle args = androidx.core.os.BundleKt.bundleOf(new kotlin.Pair("ps_product_type", productId));
		
		// sendResult only tracks a screen view under this name and sets no fragment result.
		sendResult("csd_ob_enable_location", args);
	}
	
	@Override
	public final void onSetupViews() {
		// Each getBinding27 call builds a new LocationViews, but all four read from the same
		// binding.
		String titleText = this.getString(2131952120);
		this.getBinding27().e.setText(titleText);
		
		String messageText = this.getString(2131952119);
		this.getBinding27().d.setText(messageText);
		
		String primaryText = this.getString(2131952117);
		this.getBinding27().b.setText(primaryText);
		
		String secondaryText = this.getString(2131952118);
		this.getBinding27().c.setText(secondaryText);
	}
	

	/** Logs the screen view of this step under the given name (as the other location steps do). */
	private void sendResult(String screenName, Bundle bundle) {
		app.analytics.AnalyticsTracker.trackScreen(requireContext(), screenName, bundle);
	}

	/** The location step's views under the names onSetupViews uses: e title, d message, b enable, c exit. */
	private LocationViews getBinding27() {
		// getBinding must return a FragCommonObCerrorLocationBinding, or this cast throws
		// ClassCastException.
		net.rensatix.platform.databinding.FragCommonObCerrorLocationBinding views =
				(net.rensatix.platform.databinding.FragCommonObCerrorLocationBinding) getBinding();
		return new LocationViews(views.title, views.message, views.btnEnable, views.btnExitSetup);
	}

	/**
	 * Holder for the binding's four views; it keeps nothing beyond these references.
	 */
	private static final class LocationViews {
		final android.widget.TextView e;
		final android.widget.TextView d;
		final android.widget.TextView b;
		final android.widget.TextView c;

		LocationViews(android.widget.TextView e, android.widget.TextView d, android.widget.TextView b, android.widget.TextView c) {
			this.e = e;
			this.d = d;
			this.b = b;
			this.c = c;
		}
	}
}

package app.prisano.ui;

import android.os.Bundle;

import app.analytics.AnalyticsRecorder;

import app.di.AppServicesKt;

import app.onboarding.common.ErrorLocationFragment;

import net.rensatix.platform.application.PsApplication;
import net.rensatix.platform.data.models.PsProductType;
import net.rensatix.platform.data.models.analytic.PsDataAnalyticType;

/**
 * Location step of smart door onboarding; each hook either logs analytics or forwards a result.
 */
public final class PrisaNoLocationFragment extends ErrorLocationFragment {
	
	public static final OnboardingStepAdapter Companion = new OnboardingStepAdapter();
	
	@Override
	public final void onBeforeEnable() {
		PsProductType productType = PsProductType.PRISANO;
		String productId = productType.getProductIdentifier();
		
		Bundle bundle = androidx.core.os.BundleKt.bundleOf(new kotlin.Pair("ps_product_type", productId));
		
		PsApplication.Companion.getClass();
		AnalyticsRecorder recorder = PsApplication.appServices;
		// appServices may be null; in that case the event is still logged by the call after this
		// block.
		if (recorder != null) {
			recorder.saveAnalytic("prisano_ob_location_clicked_continue", PsDataAnalyticType.EVENT, bundle);
		}
		
		AppServicesKt.getFirebaseAnalytics().logEvent("prisano_ob_location_clicked_continue", bundle);
	}
	
	/**
	 * Logs the exit click with the same product-type bundle used for the continue event.
	 */
	@Override
	public final void onEnableStateChanged() {
		PsProductType productType = PsProductType.PRISANO;
		String productId = productType.getProductIdentifier();
		
		Bundle bundle = androidx.core.os.BundleKt.bundleOf(new kotlin.Pair("ps_product_type", productId));
		
		PsApplication.Companion.getClass();
		AnalyticsRecorder recorder = PsApplication.appServices;
		if (recorder != null) {
			recorder.saveAnalytic("prisano_ob_location_clicked_exit", PsDataAnalyticType.EVENT, bundle);
		}
		
		AppServicesKt.getFirebaseAnalytics().logEvent("prisano_ob_location_clicked_exit", bundle);
	}
	
	@Override
	public final void onRefresh() {
		PsProductType productType = PsProductType.PRISANO;
		String productId = productType.getProductIdentifier();
		
		Bundle args = androidx.core.os.BundleKt.bundleOf(new kotlin.Pair("ps_product_type", productId));
		
		// Forwards the product type under key csd_ob_enable_location rather than logging
		// analytics.
		sendResult("csd_ob_enable_location", args);
	}
	
	@Override
	public final void onSetupViews() {
		// Sets the text of binding fields e, d, b and c, in that order, from four string
		// resources.
		String titleText = this.getString(2131952120);
		this.getBinding27().e.setText(titleText);
		
		String messageText = this.getString(2131952119);
		this.getBinding27().d.setText(messageText);
		
		String primaryText = this.getString(2131952117);
		this.getBinding27().b.setText(primaryText);
		
		String secondaryText = this.getString(2131952118);
		this.getBinding27().c.setText(secondaryText);
	}
	
}

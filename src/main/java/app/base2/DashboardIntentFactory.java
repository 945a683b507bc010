/*
 * Maps a product type to the Intent that opens its dashboard screen, passing the thing name along
 * as an extra or through a per-screen helper. Types that share a screen are grouped into one case.
 * Each branch builds its Intent in its own way: through a companion helper, a Bundle of extras, or
 * a single putExtra.
 */
package app.base2;

import android.content.Context;
import android.content.Intent;

import app.prirobex.DashboardIntents;
import app.zallelia.intent.GpsbIntentFactory;
import app.lte.home.LteHomeIntents;
import app.belnelix.DashboardNavigator;

import net.rensatix.platform.data.models.PsProductType;
import net.rensatix.platform.views.prirobex.dashboard.ActCSDDashboard;
import net.rensatix.platform.views.gpsb.home.ActGpsbHome;
import net.rensatix.platform.views.lte.dashboard.ActLteHome;
import net.rensatix.platform.views.belnelix.dashboard.ActScfDashboard;
import net.rensatix.platform.views.torsavo.dashboard.ActScf3Home;
import net.rensatix.platform.views.fenbeno.dashboard.ActSDTDashboard;
import net.rensatix.platform.views.selretra.dashboard.ActSmfDashboard;
import kotlin.jvm.internal.Intrinsics;

public final class DashboardIntentFactory
{
	/**
	 * Builds the dashboard launch intent for one product type. SELRETRA and PELVETEC share one
	 * screen, and the four GPS LTE types share ActLteHome.
	 */
	public static Intent createLaunchIntent(DashboardIntentFactory factory, Context context, final PsProductType psProductType, String thingName)
	{
		// Throws NullPointerException if the factory is null; the factory has no fields of its
		// own.
		factory.getClass();
		Intrinsics.checkNotNullParameter(context, "context");
		Intrinsics.checkNotNullParameter(psProductType, "productType");
		Intrinsics.checkNotNullParameter(thingName, "thingName");
		return switch (psProductType)
		{
			case BELNELIX -> DashboardNavigator.createIntent(ActScfDashboard.Companion, context, thingName, false);
			case TORSAVO ->
			{
				ActScf3Home.Companion.getClass();
				// CONST_INTENT_TO_LAUNCH is put with a null value, so the key is present but holds
				// nothing.
				yield new Intent(context, ActScf3Home.class).putExtras(androidx.core.os.BundleKt.bundleOf(new kotlin.Pair("CONST_THING_NAME", thingName), new kotlin.Pair("CONST_INTENT_TO_LAUNCH", null)));
			}
			case SELRETRA, PELVETEC ->
			{
				ActSmfDashboard.Companion.getClass();
				Intent intent = new Intent(context, ActSmfDashboard.class);
				kotlin.Pair thingNameExtra = new kotlin.Pair("CONST_THING_NAME", thingName);
				// Both product types get the same extra_navigation_id value, so for the same thing
				// name the Intents they produce are identical.
				Integer navigationId = 2131363119;
				intent.putExtras(androidx.core.os.BundleKt.bundleOf(thingNameExtra, new kotlin.Pair("extra_navigation_id", navigationId)));
				yield intent;
			}
			case FENBENO ->
			{
				ActSDTDashboard.Companion.getClass();
				Intent intent = new Intent(context, ActSDTDashboard.class);
				intent.putExtra("CONST_THING_NAME", thingName);
				yield intent;
			}
			case PRISANO -> DashboardIntents.createDashboardIntent$default(new DashboardIntents(), context, thingName, null, 12);
			case GPSBASIC ->
			{
				ActGpsbHome.Companion.getClass();
				yield GpsbIntentFactory.createIntent(context, thingName, null, 2131362473);
			}
			case GPSLTE, GPSLTE_2_BASE, GPSLTE_COLLAR, GPSLTE_2_COLLAR ->
			{
				// An empty thing name is turned into null before the LTE Intent is built; for
				// example "" goes in as null while "abc" is passed unchanged.
				if (thingName.length() <= 0)
				{
					thingName = null;
				}
				yield LteHomeIntents.buildIntent(ActLteHome.Companion, context, thingName, 12);
			}
			// Any product type not listed above has no dashboard: null, and the app just starts.
			default -> null;
		};
	}
}

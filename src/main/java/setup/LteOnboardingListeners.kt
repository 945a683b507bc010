package setup

import app.lte.onboarding.LteCollarSetupFragment
import net.rensatix.platform.data.models.PsProductType

/*
 * Host roles of the LTE onboarding activity (ActLteOnboarding implements all of them). The steps
 * reach their host through these types; most steps cast it to the activity for the call itself.
 */

/** Host of [LteCollarSetupFragment]: a collar was found and set up. */
interface CollarSetupListener {
    fun showDeviceDetails(fragment: LteCollarSetupFragment, thingName: String, productType: PsProductType)
}

/** Host of the steps that need runtime permissions. */
interface PermissionListener

/** Host of the device (cradle or collar) steps. */
interface DeviceListener

/** Host of the collar update schedule step. */
interface ScheduleListener

/** Host of [NetworkEntryFragment]. */
interface NetworkListener

/** Host of the cradle steps. */
interface CradleListener

/** Host of [WifiConnectFragment]. */
interface ConnectionListener

/** Host of [AssignPetFragment]. */
interface LteCallbacks

/** Host of [LteStatusFragment]. */
interface LteCompletionListener

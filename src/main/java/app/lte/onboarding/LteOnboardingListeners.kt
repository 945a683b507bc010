package app.lte.onboarding

import net.rensatix.platform.data.models.PsProductType

/*
 * Host roles that the LTE onboarding steps look up in onAttach (parent fragment first, then the
 * activity); ActLteOnboarding implements them.
 */

/** Host of [OverviewFragment]. */
interface OnboardingListener

/** Host of [LteWifiSelectFragment] and [CollarUpdateFragment]. */
interface LteOnboardingListener

/** Host of the collar-to-pet step. */
interface CollarPetListener

/** Host of the LED troubleshooting step. */
interface LedTroubleshootingListener

/** Host of [ScannedCradlesFragment]: the user chose the scanned charging base. */
interface ScannedCradlesListener {
    fun onCradleChooseTapped(productType: PsProductType?)
}

/** Host of [ChargingBaseUpdateFragment]; it receives each provisioning (update) state. */
interface ChargingBaseUpdateListener {
    fun onProvisioningStateChanged(state: Any?)
}

/** Host of [BaseIntroFragment]. */
interface IntroListener

/** Host of [LteCollarIntroFragment]. */
interface LteCollarIntroListener

/** Host of [SubscriptionIntroFragment]. */
interface SubscriptionListener

/** Host of [PlugInFragment]. */
interface PlugInHost

/** Host of [LteCollarSearchFailFragment] (LteCollarSetupFragment, which retries or ends the search). */
interface DashboardFragment

/** Host of [ProductNotFoundFragment]. */
interface ProductNotFoundListener

/** Host of [CollarFoundFragment] (LteCollarSetupFragment, which closes the dialog). */
interface CollarFoundListener

/** Host of [SearchingDialogFragment]: onConfirm opens help, onDismiss ends the search. */
interface ConfirmDismissListener {
    fun onConfirm()

    fun onDismiss()
}

/** Host of the collar setup's dialogs (LteCollarSetupFragment). */
interface BaseFragmentHost

/** Host of the collar setup's permission dialogs (LteCollarSetupFragment). */
interface PermissionFragment

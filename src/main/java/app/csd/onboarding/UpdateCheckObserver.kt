/*
 * Reacts to the two LiveData streams observed by UpdateCheckFragment, picked by index: 0 receives
 * the loaded product, and any other index receives the version-state result. A Left result opens
 * the error dialog, whose retry and continue callbacks are UpdateCheckAction 0 and 1. A Right
 * result is cast to a version response and routed in order: upgrade available first, then
 * updating, and otherwise up to date.
 */
package app.csd.onboarding

import app.either.ActivityState
import app.either.Left
import app.either.Right
import net.rensatix.platform.data.models.prirobex.PsCSDProduct
import net.rensatix.platform.data.models.ota.PsVersionStateResponse
import net.rensatix.platform.data.models.ota.PsVersionStateResponseKt.isUpdating
import net.rensatix.platform.data.models.ota.PsVersionStateResponseKt.isUpgradeAvailable
import app.base2.BaseMqttActivity

class UpdateCheckObserver(private val fragment: UpdateCheckFragment, private val index: Int) :
    (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (index) {
            0 -> {
                val product: PsCSDProduct = value as PsCSDProduct
                fragment.mProduct = product
                val activity: BaseMqttActivity = fragment.requireActivity() as BaseMqttActivity
                activity.dismissProgressDialog()
                // The fetch is sent at most once per view: hasRequestedProduct stops repeated
                // product emissions from fetching again, and nothing is fetched when the screen
                // opened as UpToDate.
                if (fragment.mViewState is Checking && !fragment.hasRequestedProduct) {
                    fragment.viewModel.fetchVersionState(product, null)
                    fragment.hasRequestedProduct = true
                }
                return
            }

            else -> {
                val state: ActivityState = value as ActivityState
                if (state is Left) {
                    // This reads the lateinit mProduct, so it expects the product to have arrived
                    // before the version result.
                    fragment.showErrorDialog(
                        fragment.mProduct,
                        UpdateCheckAction(fragment, 0),
                        UpdateCheckAction(fragment, 1)
                    )
                } else if (state is Right) {
                    val versionState: PsVersionStateResponse = state.value as PsVersionStateResponse
                    if (isUpgradeAvailable(versionState)) {
                        fragment.listener.showUpdateAvailable(fragment.thingName)
                    } else {
                        if (isUpdating(versionState)) {
                            fragment.listener.showUpdateInProgress(fragment.thingName)
                        } else {
                            fragment.updateViewState(UpToDate)
                        }
                    }
                }
                return
            }
        }
    }
}

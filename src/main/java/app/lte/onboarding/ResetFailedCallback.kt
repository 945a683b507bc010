/*
 * Serves as both argument reader and button handler for CollarResetFailedFragment, switching on an
 * integer kind. Kinds 3 and 4 return stored arguments from invoke, and kinds 0 to 2 run action for
 * the buttons.
 */
package app.lte.onboarding

import app.util3.getSerializableFromBundle
import net.rensatix.platform.data.models.PsProductType

class ResetFailedCallback(private val fragment: CollarResetFailedFragment, private val kind: Int) : () -> Any? {

    override fun invoke(): Any? {
        // With kinds 0 to 2, invoke runs the button action and returns Unit.
        when (kind) {
            0 -> {
                action()
                return Unit
            }
            1 -> {
                action()
                return Unit
            }
            2 -> {
                action()
                return Unit
            }
            3 -> {
                val type = fragment.arguments?.getSerializableFromBundle(
                        "CONST_PRODUCT_TYPE",
                        PsProductType::class.java
                    )
                // A missing or unreadable product type falls back to GPSLTE_COLLAR, so the
                // fragment's non-null cast holds.
                return type ?: PsProductType.GPSLTE_COLLAR
            }
            else -> {
                val code = fragment.arguments?.getString("provisioning_failed_reason_code")
                return code
            }
        }
    }

    /**
     * Every branch casts the fragment's listener to LteCollarSetupFragment, so a listener of
     * another type throws here.
     */
    fun action() {
        when (kind) {
            0 -> {
                (fragment.listener as LteCollarSetupFragment).run {
                    dismissDialog(true)
                    with(viewModel) {
                        // Clearing all three sets stops polling, provisioning and scanning work
                        // once the dialog is gone.
                        pollDisposables.clear()
                        provisioningDisposables.clear()
                        scanDisposables.clear()
                    }
                }
            }
            1 -> {
                (fragment.listener as LteCollarSetupFragment).checkBleAndProceed()
            }
            else -> {
                (fragment.listener as LteCollarSetupFragment).run {
                    dismissDialog(true)
                    with(viewModel) {
                        pollDisposables.clear()
                        provisioningDisposables.clear()
                        scanDisposables.clear()
                    }
                }
            }
        }
    }
}

/*
 * One zero-argument lambda class serves many LteCollarSetupFragment callbacks, and the index given
 * at construction picks its behavior. Indexes 3 and 10 return values from the fragment's argument
 * bundle. Every other index goes through runAction for its side effect, and invoke then returns
 * Unit.
 */
package app.lte.onboarding

import app.cradle.state.RequiresEnableBle
import app.util3.clearActivityBusy
import app.util3.getSerializableFromBundle
import app.util3.isFragmentLocationEnabled
import kotlin.jvm.internal.Lambda
import net.rensatix.platform.data.models.PsProductType
import net.rensatix.platform.views.lte.onboarding.ActLteOnboarding
import onboarding.CollarTroubleshootingFragment

class OnboardingLambda(private val owner: LteCollarSetupFragment, private val index: Int) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? = when (index) {
        // Throws NullPointerException when the bundle has no CONST_THING_NAME string.
        3 -> owner.requireArguments().getString("CONST_THING_NAME")!!
        10 -> owner.requireArguments().getSerializableFromBundle("CONST_PRODUCT_TYPE", PsProductType::class.java) as PsProductType?
        else -> {
            runAction()
            Unit
        }
    }

    private fun runAction() {
        when (index) {
            0 -> owner.requireActivity().onBackPressedDispatcher.onBackPressed()
            // Does nothing while productType is null. GPSLTE_2_BASE swaps in
            // CollarTroubleshootingFragment and any other type swaps in TroubleshootingFragment,
            // both through the listener cast to ActLteOnboarding.
            2 -> owner.productType?.let { productType ->
                val targetFragment = owner.listener as ActLteOnboarding
                val nextFragment = if (productType == PsProductType.GPSLTE_2_BASE) CollarTroubleshootingFragment() else TroubleshootingFragment()
                targetFragment.replaceFragment(nextFragment)
            }
            1 -> owner.checkBleAndProceed()
            4, 11 -> owner.requestBlePermissions()
            5, 6, 8, 9, 12 -> owner.cancelSetup()
            // With location enabled it asks for BLE permissions. Otherwise it reports a
            // BLE-enabled result of true at once.
            7 -> if (owner.isFragmentLocationEnabled()) owner.requestBlePermissions() else LteCollarSetupFragment.handleBleEnabledResult(owner, true)
            13 -> LteCollarSetupFragment.handleBleEnabledResult(owner, true)
            14 -> LteCollarSetupFragment.handleBleEnabledResult(owner, false)
            15 -> owner.viewModel.enableBleEvent.value = RequiresEnableBle(false)
            else -> {
                // Reached by any index with no case of its own, such as 16.
                owner.viewModel.enableBleEvent.value = RequiresEnableBle(true)
                owner.clearActivityBusy()
            }
        }
    }
}

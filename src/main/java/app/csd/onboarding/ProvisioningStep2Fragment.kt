package app.csd.onboarding

import app.renrenia.PriroBexFragment
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.fragment.app.activityViewModels
import androidx.core.os.bundleOf as createBundle
import app.ui.common.ViewBindingProperty
import extensions.subscribeThrottledClicks
import net.rensatix.platform.R
import net.rensatix.platform.data.models.PsProductType
import net.rensatix.platform.databinding.FragCsdObProvisioningStep2Binding
import net.rensatix.platform.viewmodels.prirobex.onboarding.PsCSDOnboardProductViewModel
import net.rensatix.platform.views.prirobex.onboarding.ActCSDOnBoarding

class ProvisioningStep2Fragment : PriroBexFragment() {

    private val binding: FragCsdObProvisioningStep2Binding by ViewBindingProperty(this, FragCsdObProvisioningStep2Binding::inflate)
    private val viewModel by activityViewModels<PsCSDOnboardProductViewModel>()

    lateinit var listener: OnboardingStepListener

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Prefers a parent fragment that implements OnboardingStepListener and otherwise falls
        // back to the host context; if neither implements it, the cast throws while attaching.
        listener = parentFragment as? OnboardingStepListener
            ?: context as OnboardingStepListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun onPause() {
        super.onPause()
        // Pairs with the start in onResume, so the animation never keeps running on a paused
        // screen and each resume starts a fresh one.
        binding.header.ivAnimation.clearAnimation()
    }

    override fun onResume() {
        super.onResume()
        logEvent(
            "csd_ob_ready_to_connect",
            createBundle(
                "ps_product_type" to PsProductType.PRISANO.productIdentifier
            )
        )
        val animation = AnimationUtils.loadAnimation(context, R.anim.anim_path_rotate)
        binding.header.ivAnimation.startAnimation(animation)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The cast to ActCSDOnBoarding throws if the listener is some other
        // OnboardingStepListener.
        binding.header.btnBack.subscribeThrottledClicks {
            (listener as ActCSDOnBoarding)
                .onBackPressedDispatcher
                .onBackPressed()
        }
        binding.btnContinue.subscribeThrottledClicks {
            (listener as ActCSDOnBoarding).replaceFragment(ScanProductFragment())
        }
        binding.btnIdontSeeThis.subscribeThrottledClicks {
            (listener as ActCSDOnBoarding).apply {
                productViewModel.run {
                    // Uses a safe call, so if analyticsProvisioningData is null it stays null and
                    // no error flag is recorded.
                    analyticsProvisioningData =
                        analyticsProvisioningData?.copy(isWiFiProvisionError = true)
                }
                replaceFragment(CsdObTroubleshootingFragment())
            }
        }

        // The view model is activity-scoped, so clearing here affects every screen sharing it. A
        // null step list is skipped, but a non-null value that is not an ArrayList makes this cast
        // throw.
        viewModel.run {
            (onboardingStepLive.value as ArrayList<*>?)?.clear()
            disposables3.clear()
        }
    }

    companion object

}

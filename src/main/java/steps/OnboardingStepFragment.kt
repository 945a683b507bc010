package steps

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import flow.StepFragment
import net.rensatix.platform.databinding.FragGpsbObStepBinding
import net.rensatix.platform.views.gpsb.onboarding.ActGpsbOnboarding

/**
 * A step of the GPSB onboarding: a title, a description and one or two buttons that move the flow
 * on through the onboarding activity.
 */
abstract class OnboardingStepFragment : StepFragment() {
    lateinit var binding: FragGpsbObStepBinding

    abstract val titleRes: Int
    abstract val descriptionRes: Int
    abstract val primaryRes: Int
    open val secondaryRes: Int? = null

    val onboarding: ActGpsbOnboarding
        get() = requireActivity() as ActGpsbOnboarding

    /** Whether the step's views exist (they are gone while the step waits on the back stack). */
    fun isBound(): Boolean = this::binding.isInitialized && view != null

    abstract fun onPrimary()

    open fun onSecondary() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragGpsbObStepBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvTitle.setText(titleRes)
        binding.tvDescription.setText(descriptionRes)
        binding.btnPrimary.setText(primaryRes)
        binding.btnPrimary.setOnClickListener { onPrimary() }
        val secondary = secondaryRes
        if (secondary == null) {
            binding.btnSecondary.visibility = View.GONE
        } else {
            binding.btnSecondary.setText(secondary)
            binding.btnSecondary.setOnClickListener { onSecondary() }
        }
        onboarding.showFragmentContainer()
    }
}

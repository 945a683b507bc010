/*
 * Shows Wi-Fi re-provisioning instructions for the product passed in the arguments. Step one is a
 * numbered bullet list, and step two's three bullets continue the numbering after step one. Each
 * resume and each button press logs an analytics event built from the product's thingName and
 * firmware. Continue asks the DashboardRunnable listener to show ProvisioningStep2Fragment, and
 * return home presses back through the activity's dispatcher.
 */
package app.csd.onboarding

import app.renrenia.PriroBexFragment
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.common.ViewBindingProperty
import app.ui.text.setBulletList
import app.util3.buildPrisaNoBundle
import app.util3.listOfItems
import app.util3.singletonList2
import net.rensatix.platform.R
import net.rensatix.platform.data.models.prirobex.PsCSDProduct
import net.rensatix.platform.databinding.FragCsdObReProvisioningStep1Binding

class ReProvisioningStep1Fragment : PriroBexFragment() {

    private val binding: FragCsdObReProvisioningStep1Binding by ViewBindingProperty(this, FragCsdObReProvisioningStep1Binding::inflate)
    /**
     * Reads the arguments lazily on first use, which is in onResume or a click, both after attach.
     * A missing "ARGS_PRODUCT" throws there through the non-null assertion.
     */
    private val productState: PsCSDProduct by lazy { screenArgs2() }

    lateinit var listener: DashboardRunnable

    /** The door handed in by ActCSDOnBoarding under "ARGS_PRODUCT". */
    private fun screenArgs2(): PsCSDProduct = requireArguments().getParcelable("ARGS_PRODUCT")!!

    /**
     * Converts through the shared utility using the attached context, so it must only be called
     * while the fragment is attached.
     */
    private fun dpToPx(dp: Int): Int = app.util3.dpToPx(dp.toFloat(), requireContext())

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Uses the parent fragment if it implements DashboardRunnable, otherwise the host context;
        // the cast throws if neither does.
        listener = parentFragment as? DashboardRunnable
            ?: context as DashboardRunnable
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun onResume() {
        super.onResume()

        logEvent(
            "csd_settings_wifi_instructions",
            productState.run {
                // Firmware is passed as null when shadow or systemStatus is missing, so the event
                // is still logged.
                buildPrisaNoBundle(
                    thingName,
                    shadow?.systemStatus?.firmware
                )
            }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        val bullets = singletonList2(getString(R.string.msg_csd_repair_unospond_bullet1))
        // The resource strings go through stripStepNumber first, so a leading "1. " in the text is
        // not shown next to the numbering that numberedLines = true adds.
        binding.tvStep1.setBulletList(
            bullets.map(::stripStepNumber),
            numberedLines = true,
            bulletGap = dpToPx(37),
            fontRes = 2131296262,
            textColor = 2131099774
        )

        // One past the number of step-one bullets. With a single step-one bullet this is 2, so
        // step two's first line continues from step one.
        val numberedIndex = bullets.size + 1
        val stepTwoLines = listOf(
            getString(R.string.msg_csd_repair_unospond_bullet2a),
            getString(R.string.msg_csd_repair_unospond_bullet2b),
            getString(R.string.msg_csd_repair_unospond_bullet2c)
        )
        binding.tvStep2.setBulletList(
            stepTwoLines.map(::stripStepNumber),
            numberedLines = true,
            numberedIndex = numberedIndex,
            bulletGap = dpToPx(37),
            fontRes = 2131296262,
            textColor = 2131099774
        )

        binding.btnContinue.setOnClickListener {
            logEvent(
                "csd_settings_wifi_instructions_continue",
                productState.run {
                    buildPrisaNoBundle(
                        thingName,
                        shadow?.systemStatus?.firmware
                    )
                }
            )
            listener.replaceFragment(ProvisioningStep2Fragment())
        }

        binding.btnReturnHome.setOnClickListener {
            logEvent(
                "csd_settings_wifi_instructions_return_home",
                productState.run {
                    buildPrisaNoBundle(
                        thingName,
                        shadow?.systemStatus?.firmware
                    )
                }
            )
            // Goes through the back dispatcher, so any back handling the activity has registered
            // runs instead of a plain finish.
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }

    companion object {
        /**
         * Removes only a single digit, a dot and a space at the very start: "2. Hold the button"
         * becomes "Hold the button". "12. Hold" and "2.Hold" stay unchanged because the pattern
         * does not match them.
         */
        fun stripStepNumber(line: String): String = line.replace("^[0-9]\\. ".toRegex(), "")
    }

}

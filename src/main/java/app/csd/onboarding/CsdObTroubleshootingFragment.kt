/*
 * Shows a static troubleshooting screen for the CSD onboarding flow and reports each visit to
 * analytics. The host is resolved in onAttach: the parent fragment if it is an InjectedSheetHost,
 * otherwise the context. The back button is routed to that host. Four status icons animate from
 * onViewCreated; onPause clears the animations and onResume starts them again. onViewCreated also
 * builds the accessibility text for the seven step rows and fills the tips and reasons blocks from
 * string resources.
 */
package app.csd.onboarding

import app.renrenia.PriroBexFragment
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import androidx.core.os.bundleOf
import app.ui.common.ViewBindingProperty
import net.rensatix.platform.R
import net.rensatix.platform.data.models.PsProductType
import net.rensatix.platform.databinding.FragCsdObTroubleshootingBinding

class CsdObTroubleshootingFragment: PriroBexFragment() {


    companion object {}

    private val binding: FragCsdObTroubleshootingBinding by
        ViewBindingProperty(this) { FragCsdObTroubleshootingBinding.inflate(layoutInflater) }

    /**
     * Nullable, so the back click uses a safe call and does nothing if no host was set.
     */
    private var listener: InjectedSheetHost? = null

    /**
     * A getter, so each read builds a new list from the current binding instead of holding views
     * past the view's lifetime.
     */
    private val blinkingIcons: List< ImageView > get() = listOf(
        binding.steps.ivBlinkingYellowIcon,
        binding.steps.ivBlinkingBlueIcon
    )

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The fallback uses a plain cast, so attaching to a context that is not an
        // InjectedSheetHost throws ClassCastException.
        listener =  parentFragment as? InjectedSheetHost ?: context as InjectedSheetHost
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onPause() {
        // Clears the animations on all four icons, the two blinking and the two flashing, so
        // nothing keeps animating while the screen is paused.
        super.onPause()
        (blinkingIcons + listOf(binding.steps.ivFlashingBlueIcon) + listOf(binding.steps.ivFlashingRedIcon)).forEach { it.clearAnimation() }
    }

    override fun onResume() {
        super.onResume()
        // Each icon gets its own Animation loaded from the resource, because onPause cleared the
        // earlier ones.
        blinkingIcons.forEach { it.startAnimation(AnimationUtils.loadAnimation(context, R.anim.ps_image_blinking_icon)) }
        listOf(binding.steps.ivFlashingBlueIcon).forEach { it.startAnimation(AnimationUtils.loadAnimation(context, R.anim.ps_image_flashing_blue_icon)) }
        listOf(binding.steps.ivFlashingRedIcon).forEach { it.startAnimation(AnimationUtils.loadAnimation(context, R.anim.ps_image_flashing_red_icon)) }
        // The product type is fixed to PRISANO, so every event carries that product identifier.
        val productType = PsProductType.PRISANO
        val analyticProperties = bundleOf(Pair("ps_product_type", productType.productIdentifier))
        logEvent("csd_ob_troubleshooting", analyticProperties)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.backButton.setOnClickListener { listener?.onBackPressed() }
        blinkingIcons.forEach { it.startAnimation(AnimationUtils.loadAnimation(context, R.anim.ps_image_blinking_icon)) }
        listOf(binding.steps.ivFlashingBlueIcon).forEach { it.startAnimation(AnimationUtils.loadAnimation(context, R.anim.ps_image_flashing_blue_icon)) }
        listOf(binding.steps.ivFlashingRedIcon).forEach { it.startAnimation(AnimationUtils.loadAnimation(context, R.anim.ps_image_flashing_red_icon)) }
        // Each step row gets a content description of "<title>. <description>" from its title and
        // description text. For example, title "Step 1" with description "Plug in" gives "Step 1.
        // Plug in", so one focus on the row reads both.
        binding.steps.let { steps ->
            listOf(Triple(steps.step1Row, steps.step1Title, steps.step1Description),
                Triple(steps.step2Row, steps.step2Title, steps.step2Description),
                Triple(steps.step3Row, steps.step3Title, steps.step3Description),
                Triple(steps.step4Row, steps.step4Title, steps.step4Description),
                Triple(steps.step5Row, steps.step5Title, steps.step5Description),
                Triple(steps.step6Row, steps.step6Title, steps.step6Description),
                Triple(steps.step7Row, steps.step7Title, steps.step7Description))
        }.forEach { (rowView, titleView, descriptionView) ->
            rowView.contentDescription = String.format("%s. %s", titleView.text, descriptionView.text)
        }
        // Builds the text as the header, a blank line, the description, then tips 1, 3 and 2 in
        // that order, each on its own line. The reasons block below follows the same layout.
        binding.tipsText.text = "${getString(R.string.ps_csd_troubleshooting_tips_header)}\n\n" +
                "${getString(R.string.ps_csd_troubleshooting_tips_description)}\n" +
                "${getString(R.string.ps_csd_troubleshooting_tips_1)}\n" +
                "${getString(R.string.ps_csd_troubleshooting_tips_3)}\n" +
                "${getString(R.string.ps_csd_troubleshooting_tips_2)}"

        binding.reasonsText.text = "${getString(R.string.ps_csd_troubleshooting_reasons_header)}\n\n" +
                "${getString(R.string.ps_csd_troubleshooting_reasons_description)}\n" +
                "${getString(R.string.ps_csd_troubleshooting_reasons_1)}\n" +
                "${getString(R.string.ps_csd_troubleshooting_reasons_3)}\n" +
                "${getString(R.string.ps_csd_troubleshooting_reasons_2)}"


    }

}

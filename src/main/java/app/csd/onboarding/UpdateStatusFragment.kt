/*
 * Shows the result of a device firmware update: a success screen with a single done button, or an
 * error screen with a linked description, a retry button and a skip button. Arguments and button
 * actions come from UpdateActionLambda indices, read lazily, so the arguments bundle must be set
 * before first use. The continue button retries or continues depending on updateState, while skip
 * always continues, both through the host found in onAttach. Each resume logs a page view named
 * after the outcome.
 */
package app.csd.onboarding

import app.renrenia.PriroBexFragment
import actions.LinkActionLambda
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import app.ui.binding.FormActionsBinding
import app.util3.ViewExtensions
import links.LinkHelper
import net.rensatix.platform.R
import app.ui.common.ViewBindingProperty

class UpdateStatusFragment : PriroBexFragment() {

    val binding: FormActionsBinding by ViewBindingProperty(this, FormActionsBinding::bind)
    lateinit var listener: UpdateStatusHost
    /**
     * Reading CONST_THING_NAME with !! means a fragment created without it throws on first access.
     */
    val thingName: String by lazy { UpdateActionLambda(this, 1).invoke() as String }
    val isSuccess: Boolean by lazy { UpdateActionLambda(this, 0).invoke() as Boolean }
    val updateState: UpdateState by lazy {
        // Index 2 already returns one of the two objects; this check maps anything that is not
        // UpdateSuccessState to LteSettingsObserver.
        if (UpdateActionLambda(this, 2).invoke() is UpdateSuccessState) UpdateSuccessState else LteSettingsObserver
    }

    /**
     * A parent fragment implementing UpdateStatusHost takes precedence over the activity; if
     * neither implements it the cast throws.
     */
    override fun onAttach(context: Context) { super.onAttach(context); listener = (parentFragment as? UpdateStatusHost ?: context as UpdateStatusHost) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = binding.root

    override fun onResume() {
        super.onResume()
        when (updateState) {
            is UpdateSuccessState -> trackPage("csd_ota_success", bundleOf("ps_thing_name" to thingName))
            is LteSettingsObserver -> trackPage("csd_ota_error", bundleOf("ps_thing_name" to thingName))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Registered against viewLifecycleOwner so the callback is removed when the view is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, androidx.activity.ScreenBackCallback(22, this))
        ViewExtensions.prepareButton(binding.btnSkipForNow)
        ViewExtensions.setOnClick(binding.btnContinue, UpdateActionLambda(this, 3))
        ViewExtensions.setOnClick(binding.btnSkipForNow, UpdateActionLambda(this, 4))

        when (updateState) {
            is UpdateSuccessState -> {
                binding.ivStatus.setImageResource(R.drawable.ic_csd_ob_update_success)
                binding.tvTitle.text = getString(R.string.ota_success_title)
                binding.tvDescription.text = getString(R.string.ota_success_desc)
                binding.btnContinue.text = getString(R.string.ob_label_done)
                ViewExtensions.show(binding.btnContinue)
                ViewExtensions.hide(binding.btnSkipForNow)
            }
            is LteSettingsObserver -> {
                binding.ivStatus.setImageResource(R.drawable.ic_csd_ob_wifi_alert)
                binding.tvTitle.text = getString(R.string.ota_error_title)
                binding.tvDescription.also {
                    // Mode 0 is the legacy HTML mode, so the error text's markup, such as links,
                    // is rendered.
                    it.text = HtmlCompat.fromHtml(getString(R.string.ota_error_desc), 0)
                    it.setLinkTextColor(ResourcesCompat.getColor(it.resources, R.color.colorPrimary, null))
                    LinkHelper.setLinkHandler(it, LinkActionLambda(1, this), StatusLambdas.defaultAction)
                }
                binding.btnContinue.text = getString(R.string.ota_error_button)
                ViewExtensions.show(binding.btnContinue)
                ViewExtensions.show(binding.btnSkipForNow)
            }
        }
    }

    companion object
}

/*
 * Settings screen for one product, where the user can rename it, open its details and remove it.
 * Clicks go to SmfSettingsActions by kind, and LiveData results go to SmfSettingsCallback. Kind 1
 * fills mSelreTra and the name labels from the product stream, and kind 0 handles the removal
 * outcome. Renaming switches between a label and an edit field; saveFriendlyName ends the edit and
 * sends the new name through the view model.
 */
package app.pelvetec

import android.os.Bundle
import androidx.core.os.bundleOf
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.google.gson.JsonObject
import dagger.hilt.android.AndroidEntryPoint
import net.rensatix.platform.databinding.FragSmfSettingsDeviceBinding
import app.schedule.ScheduleEditorActionListener
import extensions.hideKeyboard
import extensions.fadeIn
import extensions.fadeOutGone
import app.util3.observeLiveData
import extensions.onSingleClick
import focus.FocusListener
import net.rensatix.platform.R
import net.rensatix.platform.data.models.PsProductType
import net.rensatix.platform.data.models.selretra.PsSelreTraProduct
import net.rensatix.platform.viewmodels.selretra.PsSelreTraViewModel
import app.ui.common.ViewBindingProperty

@AndroidEntryPoint
class SelreTraSettingsFragment : InjectableFragmentB() {

    val binding: FragSmfSettingsDeviceBinding by ViewBindingProperty(this, FragSmfSettingsDeviceBinding::inflate)
    val viewModel: PsSelreTraViewModel by viewModels()

    /**
     * Throws on first access if the argument is absent; onViewCreated reads it first, when it
     * subscribes to observeDrsStatus.
     */
    val thingName by lazy { requireArguments().getString("CONST_THING_NAME")!! }

    /**
     * Reading this before SmfSettingsCallback kind 1 has delivered a product throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mSelreTra: PsSelreTraProduct

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        val params = bundleOf(
                "ps_product_type" to PsProductType.SELRETRA.productIdentifier,
                "ps_thing_name" to thingName
        )
        // Logged on every resume, tagged with the product type identifier and the thing name.
        logEvent("smf_settings_customize",params)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.rlBtnSelreTraDetails.onSingleClick(SmfSettingsActions(this, 0))
        binding.etSmfRenameProduct.setOnFocusChangeListener(FocusListener(9, this))
        binding.etSmfRenameProduct.setOnEditorActionListener(ScheduleEditorActionListener(7, this))

            binding.btnRemoveSelreTra.onSingleClick(SmfSettingsActions(this, 1))
        viewLifecycleOwner.observeLiveData(viewModel.removeSelreTraState, false, SmfSettingsCallback(this, 0))
            viewLifecycleOwner.observeLiveData(viewModel.observeDrsStatus(thingName), false, SmfSettingsCallback(this, 1))

    }

    /**
     * Leaves rename mode and restores the label and title. The edited text is copied into the
     * label before the label fades in. It is then sent as a settings update, for example
     * {thingName: t1, path: friendly_name, value: Kitchen}.
     */
    fun saveFriendlyName() {
        binding.etSmfRenameProduct.hideKeyboard()
        binding.etSmfRenameProduct.fadeOutGone()
        binding.tvSmfProductName.text = binding.etSmfRenameProduct.text.toString()
        binding.ivRenameProduct.setImageResource(R.drawable.ico_setting)
        binding.tvSmfProductTitle.fadeIn()
        binding.tvSmfProductName.fadeIn()
        val value = binding.etSmfRenameProduct.text.toString()
        val body = JsonObject()
        body.addProperty("thingName", thingName)
        body.addProperty("path", "friendly_name")
        body.addProperty("value", value)
        viewModel.updateProductSettings(thingName, body)
    }

    companion object

}

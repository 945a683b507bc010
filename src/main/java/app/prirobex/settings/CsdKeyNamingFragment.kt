package app.prirobex.settings

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import app.util3.isNameLengthValid
import base.SettingsBaseFragment
import extensions.subscribeThrottledClicks
import net.rensatix.platform.R
import net.rensatix.platform.data.models.pet.PsModelPet
import net.rensatix.platform.data.models.pet.PsPetTag
import net.rensatix.platform.data.models.prirobex.PsCSDProduct
import net.rensatix.platform.viewmodels.prirobex.PsCSDProductViewModel
import net.rensatix.platform.viewmodels.prirobex.customization.PsCSDCustomiseProductViewModel
import net.rensatix.platform.views.prirobex.settings.ActCSDSettings

/** A key's new name, as the key details screen reads it from nameSettings. */
data class KeyNameSetting(val keyName: String)

/** The name a nameSettings event carries for a pet's key; none for the door-name results. */
val Any.keyName: String?
    get() = (this as? KeyNameSetting)?.keyName

/**
 * Names a pet's door key (fob or microchip). The name is kept on the phone per door and tag
 * ("csd_key_names") and handed to the key details screen through nameSettings.
 */
class CsdKeyNamingFragment : SettingsBaseFragment() {
    private val customiseViewModel: PsCSDCustomiseProductViewModel by activityViewModels()
    override val viewModel: PsCSDProductViewModel
        get() = customiseViewModel

    private val product by lazy { requireArguments().getParcelable<PsCSDProduct>(ARG_PRODUCT) }
    private val petTag by lazy { requireArguments().getParcelable<PsPetTag>(ARG_PET_TAG)!! }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.frag_csd_key_naming, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val nameInput = view.requireViewById<EditText>(R.id.et_key_name)
        val saveButton = view.requireViewById<Button>(R.id.btn_save_key_name)
        nameInput.setText(savedKeyName(requireContext(), product?.thingName, petTag.tagId))
        saveButton.subscribeThrottledClicks {
            val name = nameInput.text.toString().trim()
            // Same length rule as the door's name; a name outside it keeps the screen open.
            if (!isNameLengthValid(name)) {
                nameInput.requestFocus()
            } else {
                keyNames(requireContext()).edit().putString(keyFor(product?.thingName, petTag.tagId), name).apply()
                customiseViewModel.mutableNameSettings.value = KeyNameSetting(name)
                parentFragmentManager.popBackStack()
            }
        }
    }

    companion object {
        private const val ARG_PRODUCT = "ARG_CSD_PRODUCT"
        private const val ARG_PET_TAG = "ARG_CSD_PET_TAG"
        private const val ARG_PET = "SELECTED_PET"
        private const val PREFS = "csd_key_names"

        fun newInstance(product: PsCSDProduct?, petTag: PsPetTag, pet: PsModelPet?) = CsdKeyNamingFragment().apply {
            arguments = bundleOf(ARG_PRODUCT to product, ARG_PET_TAG to petTag, ARG_PET to pet)
        }

        private fun keyNames(context: Context) = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

        private fun keyFor(thingName: String?, tagId: String) = "${thingName.orEmpty()}_$tagId"

        /** The name given to door [thingName]'s key [tagId] on this phone, if any. */
        fun savedKeyName(context: Context, thingName: String?, tagId: String): String? =
            keyNames(context).getString(keyFor(thingName, tagId), null)
    }
}

/** Opens the naming of [petTag], [pet]'s key on door [product], over the key details. */
fun ActCSDSettings.openKeyNamingFragment(product: PsCSDProduct?, petTag: PsPetTag, pet: PsModelPet?) {
    showFragment(CsdKeyNamingFragment.newInstance(product, petTag, pet), true, true, 2131363458)
}

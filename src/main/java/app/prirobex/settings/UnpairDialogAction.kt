/*
 * Tracks an unpair-tapped analytics event tagged with the pet's species and key type, then shows
 * the unpair confirmation dialog. The dialog is filled with the pet's name and the product's
 * friendly name. Its button runs CsdSettingsAction with action 2, which performs the pet-tag
 * request. It requires fragment.product and fragment.pet to be set, since both are read with !!.
 */
package app.prirobex.settings

import android.widget.RelativeLayout
import android.view.LayoutInflater
import androidx.core.os.bundleOf
import app.analytics.AnalyticsTracker
import app.dialog.PsDialogView
import app.util3.buildPrisaNoBundle
import net.rensatix.platform.R
import net.rensatix.platform.data.models.PsProductType
import net.rensatix.platform.data.models.pet.PsPetType
import app.ui.binding.CardItemBinding

class UnpairDialogAction(private val fragment: CsdKeyDetailsFragment) : () -> Unit {
    override fun invoke() {
        val product = fragment.product!!
        // getPetType may yield null, in which case ps_pet_type is put into the bundle as null.
        val petType = PsPetType.getPetType(fragment.pet!!.profile.petType)
        // A null accessKey likewise puts ps_pet_key_type into the bundle as null.
        val petKeyType = fragment.petTagLazy.accessKey
        val bundle = buildPrisaNoBundle(
            product.thingName,
            product.shadow?.systemStatus?.firmware
        )
        bundle.putAll(
            bundleOf(
                Pair(
                    "ps_pet_type",
                    petType?.species
                ),
                Pair(
                    "ps_pet_key_type",
                    petKeyType?.value
                )
            )
        )
        AnalyticsTracker.trackEvent("csd_settings_unpair_tapped", bundle)

        val content = CardItemBinding.inflate(
            LayoutInflater.from(
                fragment.context
            )
        )

        // Uses the device's friendly name when one is set, otherwise the product title string.
        val friendlyName = fragment.product!!.preferences?.friendlyName ?:
        fragment.getString(PsProductType.PRISANO.productTitle)

        PsDialogView(fragment.requireContext(), content.root as RelativeLayout).apply {
            setContent(
                fragment.requireContext()
                    .getString(R.string.dialog_csd_doorsettings_unpair_title_placeholder,
                        fragment.pet!!.profile.name),
                fragment.requireContext().getString(
                    R.string.dialog_csd_doorsettings_unpair_description,
                    fragment.pet!!.profile.name,
                    friendlyName
                ),
                fragment.requireContext().getString(
                    R.string.common_button_unpair
                )
            )
            // An empty listener, so tapping the icon does nothing.
            setIconClickListener { }
            setButtonClickListener(CsdSettingsAction(fragment, 2))
        }.showDialog(true, false).show()
    }

}

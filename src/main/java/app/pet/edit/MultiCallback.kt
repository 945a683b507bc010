/*
 * Serves as one Kotlin function object for many screens: kind picks a handler, target holds the
 * screen (fragment, activity or view), and value is the item handed in. Handlers push the value
 * into views or call the screen. They return early without touching anything when the view is gone
 * or the value is null or has another shape. invoke turns a null handler result into Unit, so only
 * kind 13 yields a real value, its day label, and an unknown kind does nothing.
 */
package app.pet.edit

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import activityfragments.ChangeEventInfoFragment
import app.base2.BaseFragment
import app.belnelix.ScfTabFragment
import app.belnelix.SettingsTabFragment
import app.belnelix.ui.ChangeEventUiState
import app.dialog.AlertDialogBuilder
import app.either.Left
import app.either.Right
import app.navigation.DeviceStatusValues
import app.sdt.onboarding.ButtonLayoutFragment
import app.torsavo.addpets.CheckCatWeightFragment
import app.torsavo.filters.PetCatListAdapter
import app.ui.lists.ProductActivityAdapter
import belnelix.onboarding.ScfPetCountFragment
import belnelix.settings.PetProductFragment
import belnelix.settings.RakeTimeoutFragment
import belnelix.settings.ScfWifiFragment
import com.google.android.material.button.MaterialButton
import net.rensatix.platform.R
import net.rensatix.platform.data.models.belnelix.PsProduct
import net.rensatix.platform.data.models.fenbeno.PsSDTProduct
import net.rensatix.platform.data.models.pet.PsModelPet
import net.rensatix.platform.data.models.torsavo.formatPetWeight
import net.rensatix.platform.databinding.FragScf3CheckCatWeightBinding
import net.rensatix.platform.views.fenbeno.dashboard.settings.ActSDTSettingsEditCollarName
import trainer.FragTabSettingsActivity

/**
 * One callback class for many screens: kind picks what the value is and what the target does with it.
 * T and R follow the function type the caller expects (an observer, a dialog init, a picker formatter).
 */
@Suppress("UNCHECKED_CAST")
class MultiCallback<T, R>(private val kind: Int, private val target: Any) : (T) -> R {

    /**
     * Type arguments are erased, so the cast to R checks nothing here; a caller that expects a
     * String from any kind other than 13 gets Unit and fails where it uses it.
     */
    override fun invoke(value: T): R = (handle(value) ?: Unit) as R

    private fun handle(value: Any?): Any? {
        when (kind) {
            9 -> {
                // The litter box is in no listed connection status: one OK button closes the dialog
                val builder = value as AlertDialogBuilder
                builder.setTitle(R.string.app_name)
                builder.setMessage(R.string.text_device_not_connected)
                builder.setPositiveButton(android.R.string.ok, null)
            }
            10 -> {
                val fragment = target as ScfTabFragment
                val items = value as List<Any?>
                // A null view means the fragment's view is gone, so a list that arrives after that
                // is dropped.
                val view = fragment.view ?: return null
                (view.requireViewById<RecyclerView>(R.id.recyclerView).adapter as ProductActivityAdapter)
                    .submitList(items.toMutableList())
                view.requireViewById<View>(R.id.llScfActivityLoading).visibility = View.GONE
                // The empty text shows only for zero items: an empty list hides the spinner and
                // shows the empty text, while three items show neither.
                view.requireViewById<View>(R.id.tvScfActivityEmpty).visibility =
                    if (items.isEmpty()) View.VISIBLE else View.GONE
            }
            11 -> {
                if (value != null) {
                    (target as SettingsTabFragment).mPsProduct = value as PsProduct
                }
            }
            12 -> {
                val fragment = target as ScfPetCountFragment
                // Only a Right wrapping a PsProduct loads the count; a Left or any other value
                // returns and leaves petCountLoaded unchanged.
                val product = ((value as? Right)?.value as? PsProduct) ?: return null
                fragment.binding.numberPicker.value = product.numberOfPetsUsing
                fragment.petCountLoaded = true
            }
            13 -> {
                // The frequency picker shows each value as a number of days
                val picker = target as View
                val days = value as Int
                // days serves both as the plural quantity and as the format argument: 1 picks the
                // singular form, and 7 picks the plural filled with 7.
                return picker.resources.getQuantityString(R.plurals.reminder_frequency_single, days, days)
            }
            14 -> {
                // Any non-null value counts as a failure and shows the error dialog; null shows
                // nothing.
                if (value != null) {
                    BaseFragment.showErrorDialog(target as PetProductFragment)
                }
            }
            15 -> {
                val fragment = target as ScfWifiFragment
                val product = value as PsProduct? ?: return null
                val view = fragment.view ?: return null
                // Offline unless the status is a listed one; online, the RSSI picks the band
                val status = when {
                    // The status check comes first, so an unlisted status reads offline whatever
                    // the RSSI. Traced: rssi 55 gives green, 61 and 70 give orange, 71 gives red,
                    // and -101 gives red because it misses the first range.
                    product.connectionStatus !in DeviceStatusValues.statusValues -> R.string.cd_sfwifiview_rssi_offline
                    product.rssi >= -100 && product.rssi < 61 -> R.string.cd_sfwifiview_color_green
                    product.rssi >= 61 && product.rssi < 71 -> R.string.cd_sfwifiview_color_orange
                    else -> R.string.cd_sfwifiview_color_red
                }
                view.requireViewById<TextView>(R.id.tvSubTitle).setText(status)
                // The button is enabled once any product arrives, offline ones included.
                view.requireViewById<MaterialButton>(R.id.personalFormButton).isEnabled = true
            }
            16 -> {
                val fragment = target as RakeTimeoutFragment
                // A Right goes back, a Left shows the error dialog, and any other value does
                // nothing.
                when (value) {
                    is Right -> fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
                    is Left -> BaseFragment.showErrorDialog(fragment)
                }
            }
            17 -> {
                val fragment = target as ChangeEventInfoFragment
                val state = value as ChangeEventUiState
                (fragment.binding.recycler.adapter as PetCatListAdapter).submitList(state.items)
                // Save stays disabled until the state has a selected item.
                fragment.binding.btnSave.isEnabled = state.selectedItem() != null
            }
            21 -> {
                val fragment = target as CheckCatWeightFragment
                // A null pet, profile or weight leaves the text as it was.
                val weight = (value as PsModelPet?)?.profile?.weight ?: return null
                (fragment.binding as FragScf3CheckCatWeightBinding).text3.text =
                    weight.formatPetWeight(fragment.requireContext())
            }
            25 -> {
                // true when the left layout (primary first) was picked
                val fragment = target as ButtonLayoutFragment
                fragment.listener.onSelectionChanged(fragment, value as Boolean)
            }
            26 -> {
                (value as PsSDTProduct?)?.let { (target as FragTabSettingsActivity).onProductLoaded(it) }
            }
            27 -> {
                // The rename result: the screen closes once the new name is saved
                val activity = target as ActSDTSettingsEditCollarName
                // The progress dialog closes for both outcomes; false leaves the screen open.
                activity.dismissProgressDialog()
                if (value as Boolean) {
                    activity.finish()
                }
            }
        }
        return null
    }
}

/*
 * Runs one of many small UI actions through a single no-argument callback object, choosing the
 * action by the integer kind given at construction. Target and payload are typed only as Any, so
 * each branch casts them to the types it expects, and a mismatched pair throws ClassCastException
 * when the callback runs rather than when it is built. Branches range from dismissing dialogs and
 * forwarding list clicks to adapter listeners, to swapping fragments, starting activities and
 * updating pet-edit views. The object holds no state beyond its three constructor fields and does
 * nothing until invoked.
 */
package app.ui.lte

import net.rensatix.platform.R
import android.app.ActivityOptions
import android.content.Intent
import androidx.core.os.bundleOf
import app.catalog.ProductSummaryAction
import app.common.IndexedRunnable
import app.dialog.PsButtonsDialogView
import app.dialog.PsIconTitleDialogView
import app.lte.collars.LteCollarPetAdapter
import app.lte.data.SubscriptionUrlHolder
import app.dratavel.PetListElement as CollarListItem
import app.lte.onboarding.CollarTroubleshooting
import app.lte.onboarding.LteCollarUpdateFragment
import app.lte.state.ProgressReset
import app.lte.state.UpdateFinished
import app.lte.state.postValue
import app.lte.onboarding.getViewModel
import app.lte.subscription.LteSubscriptionSetupFragment
import app.lte.subscription.LteSubscriptionWebviewFragment
import app.onboarding.OnboardingAction
import app.pets.cards.ButtonAdapter
import app.pets.cards.CatItemAdapter
import app.devices2.BleScanResult
import app.devices2.DeviceListAdapter
import app.devices2.ProductListAdapter
import app.belnelix.ui.CatItem
import app.belnelix.ui.DateFilterItem
import app.belnelix.ui.DayOfWeekItem
import app.belnelix.ui.DeviceFilterItem
import app.belnelix.ui.FilterItem
import app.belnelix.ui.IdentifiedItem
import app.belnelix.ui.ObleDexItem
import app.belnelix.ui.PlaceholderItem
import app.belnelix.ui.UiItem
import app.belnelix.ui.WasteFilterItem
import app.torsavo.filters.FiltersListAdapter
import app.torsavo.filters.PetCatListAdapter
import app.zallelia.velnonix.DispatchingLambda
import app.ui.binding.PetEditBinding
import app.ui.list.ItemViewHolder
import app.dratavel.PetCardViewHolder
import app.dratavel.PetListElement
import app.ui.navigation.showFragment
import app.util3.TimeUtilsKt as DateFormatUtils
import app.util.hideView
import app.util.showView
import device.setup.PetSelection
import java.util.Calendar
import java.util.TimeZone
import net.rensatix.platform.data.models.PsProductType
import net.rensatix.platform.data.models.lte.PsLteCradle
import net.rensatix.platform.data.models.lte.PsLteCradleKt.toPsGpsLteBleCradleModel
import net.rensatix.platform.data.models.rensatix.PsProductSummary
import net.rensatix.platform.views.lte.onboarding.ActLteOnboarding
import net.rensatix.platform.views.lte.subscription.ActLteSubscription
import net.rensatix.platform.views.pets.ActPetEdit
import net.rensatix.platform.views.rensatix.ActProductFound
import net.rensatix.platform.views.rensatix.help.ActSuggestions
import net.rensatix.platform.views.rensatix.lanvelio.ActLanveLioType
import net.rensatix.platform.views.torsavo.onboarding.ActGalriZa

// Shared no-argument callback; [kind] selects which action runs on [target] and [payload].
class DispatchLambda(
    @JvmField val kind: Int,
    @JvmField val target: Any,
    @JvmField val payload: Any
) : () -> Unit {

    /**
     * Fixes kind 1, with the dialog view as target and the DispatchingLambda as payload; branch 1
     * casts that payload to a one-argument function and passes it the dialog.
     */
    constructor(u: DispatchingLambda, w: PsIconTitleDialogView) : this(1, w, u)

    /**
     * Calls dispatch, so the same object works as a () -> Unit callback or can be dispatched
     * directly.
     */
    override fun invoke() {
        dispatch()
    }

    fun dispatch() {
        when (this.kind) {
            // Dismisses the dialog first, then asks the settings view model to send the
            // subscription email.
            0 -> {
                (this.target as PsIconTitleDialogView).dialog.dismiss()
                (this.payload as LteSettingsFragment).viewModel.sendSubscriptionEmail()
            }

            1 -> (this.payload as (Any) -> Unit).invoke((this.target as PsIconTitleDialogView).dialog)
            // Here the roles are swapped: target is the function and payload is the dialog view.
            2 -> (this.target as (Any?) -> Unit).invoke((this.payload as PsButtonsDialogView).dialog)
            // The callback is stored on the activity before the call below, so the field is
            // already set when that call runs with the permission launcher.
            3 -> {
                val activity = this.target as ActLteOnboarding
                activity.stepAction = this.payload as () -> Unit
                com.google.crypto.tink.internal.w_2.v(
                    activity,
                    activity.permissionLauncher,
                    OnboardingAction(activity, 12)
                )
            }

            // Does nothing if the row is not a PetListElement, has no pet, or the adapter has no
            // listener.
            4 -> {
                val adapter = this.target as LteCollarPetAdapter
                // absoluteAdapterPosition gives the holder's row within the whole adapter at the
                // time of the click.
                val element = adapter.getItem((this.payload as PetCardViewHolder).absoluteAdapterPosition)
                val petItem = element as? PetListElement
                if (petItem != null) {
                    val pet = petItem.pet
                    if (pet != null) {
                        adapter.listener?.let { listener ->
                            val stateLive = listener.fragment.getViewModel()
                            // Tapping the pet that is already selected clears the selection, and
                            // tapping another pet replaces it. The field and the matching
                            // PetSelection state are both set at once.
                            if (stateLive.pet == pet) {
                                stateLive.pet = null
                                stateLive.petState.value = PetSelection(null)
                            } else {
                                stateLive.pet = pet
                                stateLive.petState.value = PetSelection(pet)
                            }
                        }
                    }
                }
            }

            5 -> {
                val item = (this.target as LteCollarPetAdapter)
                    .getItem((this.payload as ItemViewHolder).absoluteAdapterPosition)
                if (item is CollarListItem) {
                }
            }

            // Resets progress and clears the fragment's chosen cradle before handing the cradle to
            // the onboarding activity; the listener cast throws if the fragment is not attached to
            // ActLteOnboarding.
            6 -> {
                val fragment = this.target as LteCollarUpdateFragment
                val stateLive = fragment.getViewModel()
                stateLive.progressState.postValue(ProgressReset)
                fragment.selectedCradle = null
                val listener = fragment.listener
                val cradle = this.payload as PsLteCradle
                val activityListener = listener as ActLteOnboarding
                val onboardingViewModel = activityListener.viewModel
                // The onboarding view model receives the converted cradle model, while the
                // troubleshooting screen below receives only the cradle's thingName.
                onboardingViewModel.cradleSelection.value = toPsGpsLteBleCradleModel(cradle)
                showFragment(
                    activityListener,
                    CollarTroubleshooting.newInstance(cradle.thingName, true),
                    false,
                    false,
                    false,
                    30
                )
                // UpdateFinished is posted only after the troubleshooting fragment has been
                // requested.
                fragment.getViewModel().updateState.postValue(UpdateFinished)
            }

            // Opens the subscription web view with the URL passed in its arguments under the key
            // "CONST_ARG_URL".
            7 -> {
                val fragment = this.target as LteSubscriptionSetupFragment
                val listener = fragment.listener
                val url = (this.payload as SubscriptionUrlHolder).subscriptionUrl
                val newFragment = LteSubscriptionWebviewFragment()
                newFragment.arguments = bundleOf("CONST_ARG_URL" to url)
                showFragment(listener as ActLteSubscription, newFragment, false, false, true, 14)
            }

            // Detaches the listener, clears the web view to a blank page, then hands the real URL
            // to a runnable posted to the view's queue, so that runnable runs after the current
            // work on the main thread.
            8 -> {
                val fragment = this.target as LteSubscriptionWebviewFragment
                fragment.listener = null
                val webView = fragment.requireBinding().webView
                val url = this.payload as String
                webView.loadUrl("about:blank")
                webView.post(IndexedRunnable(24, fragment, url))
            }

            // Restores the full pet form, hiding the birthday-type row and the selected-birthday
            // text while showing the other rows.
            9 -> {
                val binding = this.target as PetEditBinding
                hideView(binding.llBirthdayType)
                showView(binding.tvBirthday)
                showView(binding.ivBirthdayChevron)
                hideView(binding.tvBirthdaySelected)
                showView(binding.rlBtnPetName)
                showView(binding.rlBreed)
                showView(binding.rlPetType)
                showView(binding.rlGender)
                showView(binding.rlWeight)
                val activity = this.payload as ActPetEdit
                activity.showBottomButtons()
                activity.showImageTitles()
                activity.showDividers()
                // DatePicker and Calendar both number months from zero, so the month is copied
                // without adjustment; the result is formatted in the device's default time zone as
                // two-digit month and day with a four-digit year.
                val picker = activity.getPetFormBinding().datePicker
                val year = picker.year
                val calendar = activity.birthdayCalendar
                calendar.set(Calendar.YEAR, year)
                calendar.set(Calendar.MONTH, picker.month)
                calendar.set(Calendar.DAY_OF_MONTH, picker.dayOfMonth)
                binding.tvBirthday.text = DateFormatUtils.formatDate(calendar.time, "MM/dd/yyyy", TimeZone.getDefault())
            }

            // All four GPSLTE product types lead to LTE onboarding with the found device, and
            // GPSBASIC leads to ActLanveLioType; any other type leaves intent null, so nothing
            // starts and the activity stays open.
            10 -> {
                var intent: Intent? = null
                val productType = this.target as PsProductType
                when (productType) {
                    PsProductType.GPSLTE_2_COLLAR -> {
                        val found = this.payload as ActProductFound
                        intent = ActLteOnboarding.createIntent(found, device = found.getDevice())
                    }

                    PsProductType.GPSLTE_2_BASE -> {
                        val found = this.payload as ActProductFound
                        intent = ActLteOnboarding.createIntent(found, device = found.getDevice())
                    }

                    PsProductType.GPSLTE_COLLAR -> {
                        val found = this.payload as ActProductFound
                        intent = ActLteOnboarding.createIntent(found, device = found.getDevice())
                    }

                    PsProductType.GPSLTE -> {
                        val found = this.payload as ActProductFound
                        intent = ActLteOnboarding.createIntent(found, device = found.getDevice())
                    }

                    PsProductType.GPSBASIC -> {
                        val found = this.payload as ActProductFound
                        val device = found.getDevice()
                        intent = ActLanveLioType.newIntent(found, productType, device)
                    }

                    else -> {}
                }
                // The new activity is started with the onboarding enter and exit animations, and
                // ActProductFound finishes so it does not stay in the back stack.
                if (intent != null) {
                    val activity = this.payload as ActProductFound
                    activity.startActivity(
                        intent,
                        ActivityOptions.makeCustomAnimation(activity, R.anim.onboarding_enter, R.anim.onboarding_exit).toBundle()
                    )
                    activity.finish()
                }
            }

            11 -> (this.target as DeviceListAdapter).clickListener.invoke(this.payload as BleScanResult)
            12 -> {
                val adapter = this.target as ProductListAdapter
                val callback = adapter.onItemClickListener
                val product = this.payload as PsProductSummary
                // The callback receives the product, whether the adapter currently holds an
                // activity, and a ProductSummaryAction of kind 2 built on the same adapter and
                // product.
                callback.invoke(product, adapter.activityHolder != null, ProductSummaryAction(2, adapter, product))
            }

            // Dismisses the dialog before finishing the suggestions activity.
            13 -> {
                (this.target as PsButtonsDialogView).dialog.dismiss()
                (this.payload as ActSuggestions).finish()
            }

            14 -> (this.target as PetCatListAdapter).selectListener.invoke(this.payload as IdentifiedItem)
            // Kinds 15 to 19 share one adapter callback and differ only in the payload type cast,
            // so the kind must match the filter item's class.
            15 -> (this.target as FiltersListAdapter).onItemClick.invoke(this.payload as FilterItem)
            16 -> (this.target as FiltersListAdapter).onItemClick.invoke(this.payload as DateFilterItem)
            17 -> (this.target as FiltersListAdapter).onItemClick.invoke(this.payload as DeviceFilterItem)
            18 -> (this.target as FiltersListAdapter).onItemClick.invoke(this.payload as ObleDexItem)
            19 -> (this.target as FiltersListAdapter).onItemClick.invoke(this.payload as WasteFilterItem)
            // Only the placeholder entry triggers the adapter's click listener; cat items and any
            // other UiItem are ignored.
            20 -> {
                val item = this.target as UiItem
                if (item !is CatItem && item == PlaceholderItem.INSTANCE) {
                    (this.payload as CatItemAdapter).clickListener.invoke()
                }
            }

            21 -> (this.target as ButtonAdapter).clickListener.invoke(this.payload as DayOfWeekItem)
            else -> {
                // This branch handles every kind not matched above, so any value outside 0–21
                // lands here and casts target to ActGalriZa.
                val activity = this.target as ActGalriZa
                // As in kind 3, the callback is stored on the activity before the launcher call,
                // which here is given the activity's finish as its last argument.
                activity.stateListener = this.payload as () -> Unit
                com.google.crypto.tink.internal.w_2.v(
                    activity,
                    activity.activityResultLauncher,
                    activity::finish
                )
            }
        }
    }
}

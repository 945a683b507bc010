/*
 * Bundles many unrelated callbacks into one function object whose behaviour is picked by the
 * integer kind fixed at construction, with two untyped slots holding whatever each branch needs.
 * invoke casts its single argument and both slots to the types the chosen branch expects, so a
 * caller must pair a kind with matching objects or a ClassCastException follows. Kinds 3 and 4
 * hand an AlertDialog.Builder to configureDialog, and kinds 7, 9, 10, 11 and 12 take a Boolean
 * outcome. Any kind outside 0 to 12 takes a String. The secondary constructor builds kind 13 from
 * a device and a string listener.
 */
package app.lte.dashboard2

import android.bluetooth.BluetoothDevice
import android.content.Intent
import android.widget.CompoundButton
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import app.analytics.AnalyticsTracker
import app.base2.BaseMqttActivity
import app.base2.showSnackbar
import app.binding.DashboardActionRef
import app.binding.RatingDialogAction
import app.binding.RatingDialogLauncher
import app.chart2.ChartColorLayoutListener
import app.chart2.DashboardFragment
import app.chart2.EventDetailsSheet
import app.prirobex.settings.ToggleActionListener
import app.renrenia.DismissOnClickListener
import app.devices2.ProductListAdapter
import app.dialog.PsButtonsDialogView
import app.mqtt.ConnectedState
import app.belnelix.ui.ActivityItem2
import app.belnelix.ui.ActivityUiState
import app.belnelix.ui.copy
import app.belnelix.ui.DateItem
import app.torsavo.filters.ActivityListAdapter
import app.torsavo.filters.FiltersListAdapter
import app.sdt.onboarding.ConnectCollarFragment
import app.sdt.settings.SdtSettingsFragment
import app.settings.ui.ConfirmVelnoNixDialog
import app.ui.binding.ActivityBinding
import app.util3.DialogHelper
import extensions.animateVisibility
import ble.callback.BleConnection
import ble2.DeviceState
import net.rensatix.platform.R
import net.rensatix.platform.data.models.pet.PsModelPet
import net.rensatix.platform.data.models.rensatix.PsProductSummary
import net.rensatix.platform.data.models.torsavo.PsScf3ActivityInfo
import net.rensatix.platform.data.models.fenbeno.PsSDTProduct
import net.rensatix.platform.viewmodels.rensatix.PsDashboardViewModel
import net.rensatix.platform.views.rensatix.ActDashboard
import net.rensatix.platform.views.torsavo.dashboard.activity.ActScf3EventFilters
import net.rensatix.platform.views.fenbeno.dashboard.ActSDTDashboard
import net.rensatix.platform.views.fenbeno.onboarding.ActSDTCustomizeCollar
import belnelix.settings.PetProductFragment
import belnelix.settings.ScfNotificationsFragment
import belnelix.settings.SettingsDialogClickListener
import sorting.SortComparator

/**
 * The types that firstArg and secondArg must hold are decided per kind. For example, kind 3
 * expects two nullable strings for title and message, and kind 6 expects a DashboardFragment and
 * an ActivityBinding.
 */
internal class MultiActionLambda(
    @JvmField val kind: Int,
    @JvmField val firstArg: Any?,
    @JvmField val secondArg: Any?,
) : (Any?) -> Unit {

    /**
     * Builds kind 13, which falls through to the String branch of invoke. There the received
     * serial has every '=' removed and is passed to listener, and a null listener means nothing
     * happens. device fills firstArg.
     */
    constructor(listener: ((String) -> Unit)?, device: DeviceState) : this(13, device, listener)

    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                // The incoming signal strength may be any Number and is converted to Float before
                // being forwarded.
                val rssi = (arg as Number).toFloat()
                val frag = firstArg as LteHomeFragment
                // Updates arriving while the fragment's view is not active are dropped, so the
                // callback is not called then.
                if (frag.isViewActive) {
                    val callback = secondArg as ((Float) -> Unit)
                    callback(rssi)
                }
            }
            1 -> {
                val show = arg as Boolean
                val activity = firstArg as ActDashboard
                val vm = secondArg as PsDashboardViewModel
                val lambda = DashboardActionRef(4, vm)
                // The created dialog is kept on the activity so that a later false call can find
                // and dismiss it. Clearing the reference afterwards makes repeated false calls do
                // nothing.
                if (show) {
                    val dialog = DialogHelper.createLoadingDialog(activity, lambda)
                    activity.loadingDialog = dialog
                    dialog.show()
                } else {
                    activity.loadingDialog?.dismiss()
                    activity.loadingDialog = null
                }
            }
            2 -> {
                val success = arg as Boolean
                val adapter = firstArg as ProductListAdapter
                // Without a holder there is no activity to build the dialog from, so the result is
                // ignored.
                val listener = adapter.activityHolder ?: return
                val product = secondArg as PsProductSummary
                val productType = product.productType
                val ctx = listener.activity
                // Only a successful outcome opens the rating prompt; false does nothing.
                if (success) {
                    val dialogView = PsButtonsDialogView(ctx)
                    dialogView.bindContent(
                        ctx.getString(R.string.rating_dialog_title),
                        ctx.getString(R.string.rating_dialog_subtitle),
                        ctx.getString(R.string.rating_submit_rating),
                        ctx.getString(R.string.rating_cancel_rating),
                        ctx.getString(R.string.dashboard_handler_string),
                    )
                    // The primary and close buttons both use RatingDialogLauncher with the product
                    // type and differ only in its last argument. The secondary button gets
                    // RatingDialogAction instead.
                    dialogView.setPrimaryClickListener(RatingDialogLauncher(dialogView, ctx, productType, 0))
                    dialogView.setCloseClickListener(RatingDialogLauncher(dialogView, ctx, productType, 1))
                    dialogView.setSecondaryClickListener(RatingDialogAction(ctx, dialogView, 3))
                    val productId = productType.productIdentifier
                    val params = bundleOf(
                        Pair("ps_product_type", productId),
                    )
                    // The dialog is logged as the app_rating_dialog screen with the product's
                    // identifier before it is shown.
                    AnalyticsTracker.trackScreen(ctx, "app_rating_dialog", params)
                    dialogView.createDialog(false, true).show()
                }
            }
            // Both kinds only configure the builder they receive; configureDialog checks kind
            // again to choose the contents.
            3, 4 -> {
                val builder = arg as AlertDialog.Builder
                configureDialog(builder)
            }
            5 -> {
                // frag.pets is cleared and refilled in place below rather than replaced with a new
                // list.
                val newPets = arg as List<PsModelPet>
                val frag = firstArg as PetProductFragment
                val currentPets = frag.pets
                // Nothing to refresh when the same pets arrive again
                if (currentPets.size != newPets.size ||
                    newPets.sortedWith(SortComparator(8)) != currentPets.filterNotNull().sortedWith(SortComparator(9))
                ) {
                    currentPets.clear()
                    currentPets.addAll(newPets)
                    // secondArg holds the ids to mark as selected. Each pet in the new list whose
                    // id is among them is appended to the existing selectedPets.
                    val selectedIds = secondArg as List<String?>
                    for (pet in currentPets) {
                        if (selectedIds.contains(pet.petId)) {
                            val _selectedPets = frag.selectedPets
                            val pet2 = pet
                            _selectedPets.add(pet2)
                        }
                    }
                    val adapter = frag.binding.list.adapter
                    // If no adapter is attached yet, the data is updated but nothing is redrawn.
                    adapter?.notifyDataSetChanged()
                }
            }
            6 -> {
                val uiState = arg as ActivityUiState
                val navigateToFilters = uiState.navigateToFilters
                val currentFilters = uiState.filters
                // A navigation request takes precedence, and the list and visibility updates in
                // the else branch are skipped for this emission.
                if (navigateToFilters) {
                    val frag = firstArg as DashboardFragment
                    val launcher = frag.resultLauncher
                    // The filters screen receives the device thing name and the current filters.
                    // When the launcher is null, no screen opens, but the state is still reset
                    // below.
                    launcher?.launch(Intent(frag.requireContext(), ActScf3EventFilters::class.java).apply {
                        putExtra("CONST_THING_NAME", frag.thingName.value)
                        putExtra("CONST_FILTERS", currentFilters)
                    }, null)
                    val vm = frag.viewModel
                    // compareAndSet is retried until it wins, so a concurrent state update is not
                    // overwritten. Clearing navigateToFilters and selectedActivity stops the next
                    // emission from opening the screen again.
                    while (true) {
                        val stateFlow = vm.activityState
                        val current = stateFlow.value
                        if (stateFlow.compareAndSet(current, current.copy(selectedActivity = null, navigateToFilters = false))) break
                    }
                } else {
                    // A selected activity opens its details sheet, and the same reset then clears
                    // the selection so a re-emission does not show the sheet twice. The UI update
                    // below runs either way.
                    uiState.selectedActivity?.let { activity ->
                        val frag = firstArg as DashboardFragment
                        val sheet = EventDetailsSheet()
                        val bundle = bundleOf(Pair("CONST_PET_ACTIVITY", activity))
                        sheet.arguments = bundle
                        sheet.show(frag.parentFragmentManager, EventDetailsSheet::class.java.simpleName)
                        val vm = frag.viewModel
                        while (true) {
                            val stateFlow = vm.activityState
                            val current = stateFlow.value
                            if (stateFlow.compareAndSet(current, current.copy(selectedActivity = null, navigateToFilters = false))) break
                        }
                    }
                    val frag = firstArg as DashboardFragment
                    val binding = secondArg as ActivityBinding
                    val loading = uiState.loading
                    // While loading, only the progress bar shows. The filter chips and the
                    // top-right button depend on whether any filter is set, and the calibrating
                    // card is always hidden here.
                    binding.pbLoading.animateVisibility(loading)
                    binding.rvActivities.animateVisibility(!loading)
                    binding.tvFilter.animateVisibility(!loading)
                    binding.rvAppliedFilters.animateVisibility(!currentFilters.isEmpty())
                    binding.flTopRightBtn.animateVisibility(!currentFilters.isEmpty())
                    binding.cvCalibrating.animateVisibility(false)
                    val adapter = binding.rvActivities.adapter
                    if (adapter is ActivityListAdapter) {
                        // With no filters, the activity list is shown unchanged. Otherwise each
                        // ActivityItem2 must pass every filter group, and an empty group accepts
                        // everything.
                        val filteredActivities = if (currentFilters.isEmpty()) {
                            uiState.activities
                        } else {
                            val activities = uiState.activities
                            // Non-activity rows such as date headers pass through this step
                            // unchanged and are pruned afterwards.
                            val matchingItems = activities.mapNotNull { item ->
                                when (item) {
                                    is ActivityItem2 -> {
                                        val activity = item.activity
                                        val devices = currentFilters.devices
                                        val anyMatch = devices.isEmpty() ||
                                            devices.any { it.device.thingName == activity.thingName }
                                        if (!anyMatch) null
                                        else {
                                            val dates = currentFilters.dates
                                            // Only the period of the first date filter is checked
                                            // against the activity time.
                                            val first = dates.isEmpty() ||
                                                dates.first().period.matchPeriod(activity.date.time)
                                            if (!first) null
                                            else {
                                                val info = activity.info
                                                // Pet visits must also match both the pet filters
                                                // and the waste filters.
                                                if (info is PsScf3ActivityInfo.PetVisited) {
                                                    val filterPets = currentFilters.pets
                                                    val petMatchValid = filterPets.isEmpty() ||
                                                        filterPets.any { it.pet.petId == info.petId }
                                                    if (!petMatchValid) null
                                                    else {
                                                        val filterWastes = currentFilters.wastes
                                                        val wasteMatchValid = filterWastes.isEmpty() ||
                                                            filterWastes.any { it.waste == info.petWasteType }
                                                        if (wasteMatchValid) item else null
                                                    }
                                                } else if (info is PsScf3ActivityInfo.Rake) {
                                                    val petsEmpty = currentFilters.pets.isEmpty()
                                                    val wastesEmpty = currentFilters.wastes.isEmpty()
                                                    val bothEmpty = petsEmpty && wastesEmpty
                                                    if (bothEmpty) item else null
                                                } else if (info != null) {
                                                    item
                                                } else null
                                            }
                                        }
                                    }
                                    else -> item
                                }
                            }
                            // Date headers stay only when an activity follows them
                            matchingItems.filterIndexed { index, item ->
                                item is ActivityItem2 ||
                                    item is DateItem && matchingItems.getOrNull(index + 1) is ActivityItem2
                            }
                        }
                        // Example: [date A, dropped activity, date B, kept activity] becomes [date
                        // A, date B, kept activity] after matching and [date B, kept activity]
                        // after pruning.
                        adapter.submitList(filteredActivities)
                    }
                    val appliedFiltersAdapter = binding.rvAppliedFilters.adapter
                    if (appliedFiltersAdapter is FiltersListAdapter) {
                        // The applied filters appear as one list in the order pets, devices,
                        // wastes, dates.
                        appliedFiltersAdapter.submitList(
                            currentFilters.pets + currentFilters.devices + currentFilters.wastes + currentFilters.dates,
                        )
                    }
                    // sumCount is the total number of applied filters across all four groups. It
                    // is handed to the layout listener together with the fragment and binding.
                    val sumCount = (
                        currentFilters.pets + currentFilters.devices + currentFilters.wastes + currentFilters.dates
                        ).size
                    val view = binding.contentLayout
                    val observer = view.getViewTreeObserver()
                    if (observer != null) {
                        // Each emission that reaches this point registers another listener on
                        // contentLayout's view tree.
                        observer.addOnGlobalLayoutListener(ChartColorLayoutListener(frag, binding, sumCount))
                    }
                }
            }
            7, 9, 10, 11, 12 -> {
                // All these kinds receive a Boolean outcome, though kinds 7 and 9 do not read it.
                val success = arg as Boolean
                when (kind) {
                    7 -> {
                        val conn = firstArg as BleConnection
                        val device = secondArg as BluetoothDevice
                        // Kind 7 connects to the stored device whatever the outcome.
                        conn.connect(device, null)
                    }
                    9 -> {
                        val dashboard = firstArg as ActSDTDashboard
                        // Readiness is set on the product view model before the stored callback
                        // runs.
                        dashboard.productViewModel.setReady(true)
                        (secondArg as (() -> Unit))()
                    }
                    10 -> {
                        val dialog = firstArg as ConfirmVelnoNixDialog
                        val activity = dialog.activity
                        val ctx = activity as? BaseMqttActivity
                        // If the dialog has no activity, the activity is of another type, or it is
                        // already finishing, the result is ignored entirely, and the progress
                        // dialog is left as it is.
                        val notNull = ctx?.let { if (!it.isFinishing) it else null }
                        if (notNull != null) {
                            val fragment = secondArg as SdtSettingsFragment
                            notNull.dismissProgressDialog()
                            // On failure the user stays on the settings screen and sees an unpair
                            // error snackbar; on success the activity is finished.
                            if (!success) {
                                fragment.showSnackbar(ConnectedState.connected, fragment.getString(R.string.settings_error_unpair), fragment.getString(R.string.settings_option_ok))
                            } else {
                                notNull.finish()
                            }
                        }
                    }
                    11 -> {
                        val frag = firstArg as ActSDTCustomizeCollar
                        frag.dismissProgressDialog()
                        // Failure closes the customize screen. Success first opens the dashboard
                        // for the registered product's thing name and then finishes this screen,
                        // so Back does not return to it.
                        if (!success) {
                            frag.finish()
                        } else {
                            val registered = secondArg as PsSDTProduct
                            val thingName = registered.thingName
                            val intent = Intent(frag, ActSDTDashboard::class.java)
                            intent.putExtra("CONST_THING_NAME", thingName)
                            frag.startActivity(intent)
                            frag.finish()
                        }
                    }
                    else -> {
                        val conn = firstArg as BleConnection
                        // The connection is closed before the optional callback receives the
                        // outcome.
                        conn.close()
                        val batteryCallback = secondArg as ((Boolean) -> Unit)?
                        if (batteryCallback != null) {
                            batteryCallback(success)
                        }
                    }
                }
            }
            else -> {
                // Kind 8, kind 13 and any other kind outside 0 to 12 land here with a serial
                // number string.
                val serialNumber = arg as String
                when (kind) {
                    8 -> {
                        val frag = firstArg as ConnectCollarFragment
                        val listener = frag.listener
                        val device = secondArg as BluetoothDevice
                        val serial = serialNumber
                        // When no pin is stored, an empty string is passed on as the model.
                        val model = frag.viewModel.currentPin ?: ""
                        listener.onDeviceFound(frag, device, serial, model)
                    }
                    else -> {
                        // Every '=' is removed from the serial before it reaches the listener; for
                        // example, AB=C= becomes ABC. A null listener means nothing happens.
                        val throttle = secondArg as ((String) -> Unit)?
                        throttle?.invoke(serialNumber.replace("=", ""))
                    }
                }
            }
        }
    }

    /**
     * Fills in the builder but neither creates nor shows the dialog. Kind 3 reads the title and
     * message from the two slots, and any other kind expects a ScfNotificationsFragment and a
     * CompoundButton.
     */
    fun configureDialog(builder: AlertDialog.Builder) {
        when (kind) {
            3 -> {
                // The title and message strings are passed to the builder as they are, nulls
                // included.
                builder.setTitle(firstArg as String?)
                builder.setMessage(secondArg as String?)
                builder.setPositiveButton(R.string.action_ok, DismissOnClickListener(18))
            }
            else -> {
                builder.setTitle(R.string.dialog_update_account_notifications_title)
                builder.setMessage(R.string.dialog_update_account_notifications_description)
                val fragment = firstArg as ScfNotificationsFragment
                // Yes goes to a SettingsDialogClickListener built on the fragment, and No goes to
                // a ToggleActionListener built on the toggle from secondArg; both are constructed
                // with argument 1.
                builder.setPositiveButton(
                    fragment.getString(R.string.settings_yes),
                    SettingsDialogClickListener(fragment, 1),
                )
                val toggle = secondArg as CompoundButton
                builder.setNegativeButton(R.string.settings_no, ToggleActionListener(toggle, 1))
            }
        }
    }
}

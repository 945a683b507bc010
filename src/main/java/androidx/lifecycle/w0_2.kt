/*
 * Runs one of many small callbacks from a single function object: the integer code picks the
 * branch, and f1 and f2 are the two captured values that branch casts to what it needs. invoke(p1)
 * sends each code either to an inline branch or to a helper grouped by argument type: list
 * mapping, marker binding, dialog setup, flag handling, value forwarding, list handling, failure
 * handling and product delivery. Each helper switches on the same code again, so a helper's else
 * branch serves whichever other code invoke routes to it. Several branches update a
 * MutableStateFlow by reading its value, building a copy and retrying compareAndSet until no other
 * write came in between.
 */
@file:Suppress("UNCHECKED_CAST")

package androidx.lifecycle

import alertsettings.ConfirmListener
import alertsettings.SettingsFragment
import alertsettings.ToggleListener
import android.content.Context
import android.location.Location
import android.os.RemoteException
import android.view.View
import android.widget.CompoundButton
import app.di.appContext
import channels.ChannelWaiter
import checks.Checks
import com.google.android.gms.maps.model.LatLng
import app.layout.ViewComparator as SelectorComparator
import customizeactions.ActionListener
import dashboardhandlers.DashboardConsumer
import app.dialog.AlertDialogBuilder as DialogBuilder
import android.content.DialogInterface
import kotlinx.coroutines.flow.MutableStateFlow
import androidx.lifecycle.MediatorLiveData as U_2
import dispatch.HandlerDispatcher
import dock.DockFragment
import dock.DockStatusFragment
import dockpresenter.DockPresenter
import doorapi.DoorPets
import app.prirobex.DashboardFragment as DoorDashboardFragment
import app.events.SingleLiveEvent as SingleEvent
import app.fence.search.CreateOrEditFenceUiState as FenceEditState
import app.fence.search.MapFenceState as FenceMapState
import app.fence.search.NavigationTarget as FenceStep
import gpsbmap.GpsbMapFragment
import helpers.CameraMoves
import helpers.DateFormats
import helpers.DialogFactory
import helpers.FeedActivities
import helpers.MarkerIcons
import helpers.PetLists
import helpers.RxSchedulers
import helpers.ViewAnimations
import kotlin.jvm.internal.Ref
import app.lte.fence.LteCollarDetails as CollarSelection
import app.lte.fence.Loaded as CollarSheetState
import app.lte.fence.HomeViewState as LteHomeState
import app.lte.fence.HomeMapViewState as LteMapState
import app.lte.fence.CollarOtaState as LteSheetState
import app.lte.fence.PetMapMarker as MapMarker
import ltemap.LteMapFragment
import com.google.android.gms.maps.GoogleMap as MapHandle
import app.ble2.PairedPetsMapper as PetsMapper
import app.cradle.state.UpdateFailed
import net.rensatix.platform.data.models.PsCollarType
import net.rensatix.platform.data.models.PsUserLocation
import net.rensatix.platform.data.models.gpsb.PsGpsbCollarIdAssignedResponse
import net.rensatix.platform.data.models.gpsb.toDomain
import net.rensatix.platform.data.models.lte.PsLteCollar
import net.rensatix.platform.data.models.lte.PsWelraLix
import net.rensatix.platform.data.models.pet.PsModelPet
import net.rensatix.platform.data.models.rensatix.PsProductSummary
import net.rensatix.platform.data.models.rensatix.getLabel
import net.rensatix.platform.data.models.fenbeno.PsSDTProduct
import net.rensatix.platform.data.models.selretra.PsSelreTraActivity
import net.rensatix.platform.data.models.selretra.PsSelreTraActivityGroup
import net.rensatix.platform.viewmodels.gpsb.PsGpsbProvisioningViewModel
import net.rensatix.platform.viewmodels.lte.dashboard.PsLteHomeViewModel
import net.rensatix.platform.viewmodels.lte.dashboard.fences.drawing.PsLteCreateOrEditFenceViewModel
import net.rensatix.platform.viewmodels.lte.onboarding.PsLteCollarUpdateViewModel
import net.rensatix.platform.viewmodels.fenbeno.PsSDTProductViewModel
import net.rensatix.platform.viewmodels.selretra.PsSelreTraViewModel
import net.rensatix.platform.views.prirobex.customization.ActCSDCustomizeProduct
import net.rensatix.platform.views.prirobex.schedule.ActCSDAddEditSchedule
import net.rensatix.platform.views.gpsb.onboarding.ActGpsbOnboarding
import petselection.PetOrder
import app.prirobex.customise.AssignPetFragment as PetSelectionFragment
import pindelegate.PinDelegateProxy
import runnables.SelectorRunnable
import app.obledex.ScheduleResultConsumer as ScheduleConsumer
import app.dashboard2.ProductSummaryViewData as ProductSummaryItem
import app.callbacks.LteSettingsActivityBase
import app.callbacks.SettingsDialogBase
import app.functional.Supplier
import app.permission.ActionLambda
import app.product.ProductPresenter
import app.util3.DialogHelper

/**
 * Code and captured values are vals fixed at construction. As a (Any?) -> Any? an instance can go
 * wherever a one-argument lambda is expected. A code paired with the wrong captured types fails
 * with ClassCastException at its first cast.
 */
class w0_2(
    val _arity: Int,
    val f1: Any?,
    val f2: Any?
) : (Any?) -> Any? {

    /**
     * Serves code 12, which turns product summaries into list items, and code 18, which groups
     * feed activities by local day.
     */
    fun toItems(list: List<*>): List<*> = when (_arity) {
        12 -> {
            // The predicate must return a Boolean for each summary, or the cast in the mapping
            // fails.
            val isSelected = f2 as (Any?) -> Any?
            (list as List<PsProductSummary>).map { productSummary ->
                ProductSummaryItem(
                    productSummary,
                    productSummary.getLabel(appContext()),
                    isSelected.invoke(productSummary) as Boolean
                )
            }
        }
        else -> {
            // For code 18, f1 is the view model and f2 the product id. A product the store can't
            // find yields an empty list, not an error.
            val model = f1 as PsSelreTraViewModel
            val product = model.productStore.findProduct(f2 as String)
            if (product == null) {
                emptyList<Any?>()
            } else {
                // Days are taken in the product's own zone, so an activity at 23:30 UTC in a zone
                // five hours ahead falls on the next local day.
                val zoneId = PsSelreTraViewModel.getProductTimeZone(model, product)
                val dateFormat = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
                val groups = ArrayList<PsSelreTraActivityGroup>()
                // Sorting first means groups appear in the order of their first activity, and each
                // group's activities stay in sorted order.
                for (activity in FeedActivities.sorted(list) as List<PsSelreTraActivity>) {
                    // The activity's timestamp is rendered in the product zone and parsed back
                    // with the same pattern and zone, giving the instant all three labels are
                    // formatted from.
                    val parsed = DateFormats.parse(FeedActivities.timestamp(activity, zoneId), dateFormat, zoneId)
                    // The local yyyy-MM-dd string is the group key, and the title on the next
                    // lines uses the same format and zone, so key and title are always equal. Only
                    // fullDate is given in UTC.
                    val date = DateFormats.format(parsed, "yyyy-MM-dd", zoneId)
                    val fullDate = DateFormats.format(parsed, dateFormat, DateFormats.utc())
                    val title = DateFormats.format(parsed, "yyyy-MM-dd", zoneId)
                    // Looks the key up among all groups built so far, so every activity of one
                    // local day ends in one group and each distinct day creates its group exactly
                    // once.
                    val group = groups.firstOrNull { it.key == date }
                        ?: PsSelreTraActivityGroup(
                            date,
                            fullDate,
                            title,
                            ArrayList<PsSelreTraActivity>()
                        ).also { groups.add(it) }
                    // Adding works because every group is created here with its own ArrayList.
                    group.list.add(activity)
                }
                groups
            }
        }
    }

    /**
     * Code 28 binds a marker on the GPS map fragment; all other codes routed here bind on the LTE
     * map fragment. Both reuse the pin whose id matches the marker, or add a new pin and keep it
     * in the fragment's list.
     */
    fun bindMarker(view: View) {
        when (_arity) {
            28 -> {
                val mapBindingAdapter = f1 as GpsbMapFragment
                val mapMarker = f2 as MapMarker
                // getDimension returns a float that toInt truncates, so 40.6 px becomes 40. The
                // LTE branch uses getDimensionPixelSize, which rounds instead, giving 41.
                val imageWidth = mapBindingAdapter.resources.getDimension(mapMarker.size.getWidthDimensRes()).toInt()
                val imageHeight = mapBindingAdapter.resources.getDimension(mapMarker.size.getHeightDimensRes()).toInt()

                val mapMarkerImage = mapBindingAdapter.markers.firstOrNull { it.pinId() == mapMarker.id }

                val mapMarkerView = mapMarker.position
                // An existing pin gets its icon redrawn from the view and is moved, so it is never
                // added twice.
                if (mapMarkerImage != null) {
                    MarkerIcons.update(
                        mapMarkerImage,
                        view,
                        imageWidth,
                        imageHeight,
                        mapMarker.icon,
                        mapMarker.iconState
                    )
                    mapMarkerImage.moveTo(mapMarkerView)
                } else {
                    // With no map yet nothing is added and the list is unchanged, so the next bind
                    // tries to add the pin again.
                    mapBindingAdapter.map?.addPin(
                        MarkerIcons.options(
                            view,
                            mapMarkerView,
                            imageWidth,
                            imageHeight,
                            mapMarker.icon
                        )
                    )?.apply {
                        // The id is what the firstOrNull lookups match on later binds.
                        this.assignId(mapMarker.id)
                        mapBindingAdapter.markers.add(this)
                    }
                }
            }

            else -> {
                val binding = f1 as LteMapFragment
                val mapMarker = f2 as MapMarker
                val mapWidth = binding.resources.getDimensionPixelSize(mapMarker.size.getWidthDimensRes())
                val mapHeight = binding.resources.getDimensionPixelSize(mapMarker.size.getHeightDimensRes())
                // Uses the same reuse-or-add logic as code 28, then also drives the pin's info
                // display from the highlight state.
                val infoCard = binding.markers.firstOrNull { it.pinId() == mapMarker.id }
                val position = mapMarker.position

                if (infoCard != null) {
                    MarkerIcons.update(infoCard, view, mapWidth, mapHeight, mapMarker.icon, mapMarker.iconState)
                    infoCard.moveTo(position)
                } else {
                    binding.map?.addPin(
                        MarkerIcons.options(view, position, mapWidth, mapHeight, mapMarker.icon)
                    )?.apply {
                        assignId(mapMarker.id)
                        binding.markers.add(this)
                    }
                }

                // Looked up again after the add, so a freshly added pin goes through the info
                // logic too. If the map was null there is no pin, and only the hash below is
                // stored.
                val infoCardCached = binding.markers.firstOrNull { it.pinId() == mapMarker.id }
                if (infoCardCached != null) {
                    // The stored value is an Int whose hashCode is itself, so this compares the
                    // marker's current hash with the one saved last time. A pin with no saved hash
                    // counts as changed.
                    val colorChanged = binding.markerHashes[infoCardCached.pinId()]?.let { i -> mapMarker.hashCode() != i.hashCode() } ?: true
                    val isSelected = if (mapMarker.highlighted) {
                        // A highlight counts only for 5000 ms after highlightedAt. Highlighted 4 s
                        // ago means selected, 6 s ago not, and a null time never.
                        val withinTimestamp = mapMarker.highlightedAt?.let { l -> System.currentTimeMillis() - l < 5000L } ?: false
                        withinTimestamp
                    } else {
                        false
                    }

                    // A delegate call is made only when needed. When selected, the call goes out
                    // if the marker changed or its info isn't shown. When not selected, it goes
                    // out if the marker changed or its info is shown. An unchanged pin already in
                    // the right state causes no call.
                    if (isSelected) {
                        if (colorChanged || !infoCardCached.isInfoShown()) {
                            try {
                                (infoCardCached.delegate as PinDelegateProxy).let { a ->
                                    a.transact(a.obtainData(), 11)
                                }
                            } catch (e: RemoteException) {
                                // A RemoteException from the delegate is rethrown wrapped, so it
                                // leaves the bind rather than being swallowed.
                                throw androidx.fragment.app.KindException(5, e)
                            }
                        }
                    } else {
                        if (colorChanged || infoCardCached.isInfoShown()) {
                            try {
                                (infoCardCached.delegate as PinDelegateProxy).let { a ->
                                    a.transact(a.obtainData(), 12)
                                }
                            } catch (e: RemoteException) {
                                throw androidx.fragment.app.KindException(5, e)
                            }
                        }
                    }
                }

                // Remember the marker's hash so the next bind can tell whether it changed
                binding.markerHashes[mapMarker.id] = mapMarker.hashCode()
            }
        }
    }

    /**
     * Code 19 fills the product customization dialog, and the other code routed here (24) fills
     * the settings confirmation dialog.
     */
    fun buildDialog(alertBuilder: DialogBuilder) {
        when (_arity) {
            19 -> {
                // The activity serves as the Context for resolving strings, and f2 is the action
                // the positive button runs.
                val context: Context = f1 as ActCSDCustomizeProduct
                val title = context.getString(2131951986)
                // Title and message are written straight into the builder's params rather than
                // through setters.
                val params = alertBuilder.params
                params.title = title
                params.message = context.getString(2131951981)
                alertBuilder.positiveButton(
                    context.getString(2131952476),
                    ActionListener(f2 as () -> Unit, 1)
                )
            }
            else -> {
                // These helpers resolve the resource ids through the builder's own context before
                // storing the text.
                alertBuilder.title(2131952347)
                alertBuilder.message(2131952346)
                val fragment = f1 as SettingsFragment
                // The positive button gets the fragment and the negative one gets the
                // CompoundButton from f2, each through its own listener.
                alertBuilder.positiveButton(fragment.getString(2131954279), ConfirmListener(fragment, 1))
                alertBuilder.negativeButton(2131952473, ToggleListener(f2 as CompoundButton, 0))
            }
        }
    }

    fun onFlag(flag: Boolean?) {
        // Codes 26 and 27 as the settings screens build them: their loading flag.
        if (f1 is LteSettingsActivityBase || f1 is SettingsDialogBase) {
            // A null flag throws here, as in every other path of this method.
            showSettingsLoading(flag!!)
            return
        }
        when (_arity) {
            // Code 26: true dismisses any open undocked dialog before creating one, so the
            // fragment holds at most one. False dismisses it and clears the field.
            26 -> {
                val viewGroup = f1 as DockFragment
                val show = flag!!
                // A bound reference to the presenter's method goes to the dialog factory as its
                // callback.
                val cb = (f2 as DockPresenter)::invalidateCollarUndockedDialog
                if (show) {
                    viewGroup.undockedDialog?.dismiss()
                    DialogFactory.create(viewGroup, cb).also { viewGroup.undockedDialog = it }.show()
                } else {
                    viewGroup.undockedDialog?.dismiss()
                    viewGroup.undockedDialog = null
                }
            }
            else -> {
                // Reached for code 27 only when f1 is not one of the settings types checked above.
                val fragment = f1 as DockStatusFragment
                fragment.bindDocked(flag!!, SelectorRunnable(24, fragment, f2 as DockPresenter))
            }
        }
    }

    /**
     * True shows the screen's loading dialog (once), false closes it. Closing the dialog by hand
     * stops the loading.
     */
    fun showSettingsLoading(show: Boolean) {
        // f2 must be the presenter whose loading the dialog controls.
        val presenter = f2 as ProductPresenter
        // Built on every call, and handed to whichever dialog is shown so that dismissing it stops
        // the presenter's loading.
        val onDismiss = Supplier { presenter.stopLoading() }
        val activity = f1
        if (activity is SettingsDialogBase) {
            // The dialog base decides for itself whether to show or dismiss.
            activity.showOrDismissDialog(show, onDismiss)
        } else if (activity is LteSettingsActivityBase) {
            // True with a dialog already held does nothing, and false with none held only sets the
            // field to null again, so repeated flags are harmless.
            if (show && activity.loadingDialog == null) {
                activity.loadingDialog = DialogHelper.create(activity, ActionLambda(23, onDismiss, activity))
                activity.loadingDialog?.show()
            } else if (!show) {
                activity.loadingDialog?.dismiss()
                activity.loadingDialog = null
            }
        }
    }

    /**
     * Code 0 feeds a mediator, and the other code routed here (6) passes a value on to a
     * single-delivery observer.
     */
    fun onValue(value: Any?) {
        when (_arity) {
            // Applies the f2 transform to the source value and stores the result in the mediator.
            0 -> (f1 as U_2<Any?>).l((f2 as (Any?) -> Any?).invoke(value))
            else -> if ((f1 as SingleEvent<*>).pending.compareAndSet(true, false)) {
                (f2 as Observer<Any?>).onChanged(value)
            }
        }
    }

    /**
     * Codes 10, 13, 20 and 22 have their own branches; the else branch serves code 23.
     */
    fun onList(list: MutableList<Any?>) {
        when (_arity) {
            10 -> {
                val updatedUsers = list as List<PsLteCollar>
                val viewModel = f1 as PsLteCreateOrEditFenceViewModel
                val editState = viewModel.uiState
                val fenceRef = f2 as Ref.ObjectRef<*>
                // Retry until the update is applied without a concurrent change in between
                do {
                    // Read again on each retry, so the next state is always built from the latest
                    // value.
                    val current = editState.value
                    val state = current as FenceEditState
                    // Picks the next step. Editing a fence that has collars goes to
                    // GET_COLLARS_READY with the fence. Editing with no collars but an activated
                    // or pending updated collar goes to BACK with no fence. Other edits go to
                    // ADD_PETS, and new fences to NAME_FENCE. Example: editing, fenceWithCollars
                    // has no collars, and one updated collar is pending, so the result is BACK.
                    val next = if (state.isEditingExisting) {
                        val collars = viewModel.fenceWithCollars?.collars
                        if (collars != null && collars.isNotEmpty()) {
                            // fenceRef.element must be set before this runs, because a null there
                            // throws on the cast to PsWelraLix.
                            FenceEditState.`copy$default`(
                                state, null, null, null, FenceStep.GET_COLLARS_READY, fenceRef.element as PsWelraLix,
                                null, false, null, null, false, false, false, false, null, false, null, false, 262119
                            )
                        } else if (updatedUsers.any { collar -> collar.isActivatedOrPending }) {
                            FenceEditState.`copy$default`(
                                state, null, null, null, FenceStep.BACK, null,
                                null, false, null, null, false, false, false, false, null, false, null, false, 262135
                            )
                        } else {
                            FenceEditState.`copy$default`(
                                state, null, null, null, FenceStep.ADD_PETS, fenceRef.element as PsWelraLix,
                                null, false, null, null, false, false, false, false, null, false, null, false, 262119
                            )
                        }
                    } else {
                        FenceEditState.`copy$default`(
                            state, null, null, null, FenceStep.NAME_FENCE, fenceRef.element as PsWelraLix,
                            null, false, null, null, false, false, false, false, null, false, null, false, 262119
                        )
                    }
                } while (!editState.compareAndSet(current, next))

                // Sets isProcessing to false by retrying compareAndSet on its current value until
                // no other write lands between the read and the set.
                viewModel.isProcessing.let {
                    while (!it.compareAndSet(it.value, false)) {}
                }
            }
            13 -> {
                val pets = list as MutableList<PsModelPet>
                // Membership is checked in the f1 list, while the add or remove acts on the passed
                // list. If the pet is in f1 it is removed from the passed list; remove does
                // nothing when it isn't there.
                if ((f1 as List<*>).contains(f2 as PsModelPet)) {
                    pets.remove(f2)
                } else {
                    pets.add(f2)
                }
            }
            20 -> {
                val fragment = f1 as PetSelectionFragment
                val petIds = f2 as List<*>
                // Every later list is derived from this sorted copy.
                val sortedPets = (list as List<PsModelPet>).sortedWith(SelectorComparator(11))

                val selectedPets = fragment.selectedPets
                // The selection is rebuilt from the sorted pets whose ids are in petIds, so it
                // keeps the sorted order.
                selectedPets.clear()
                selectedPets.addAll(sortedPets.filter { petIds.contains(it.petId) })

                // A pending pet is dropped once it appears among the selected pets.
                val unselectedPet = fragment.pendingPet
                if (unselectedPet != null) {
                    val selectedPet = selectedPets.firstOrNull { it.petId == unselectedPet.petId }
                    if (selectedPet != null) {
                        fragment.pendingPet = null
                    }
                }

                val viewModel = fragment.productViewModel()
                val pets = fragment.displayedPets
                // The count is read before displayedPets is rebuilt, so it is the previous list's
                // size, including its trailing null entry if one was there. Null provisioning data
                // stays null.
                val petCount = pets.size
                viewModel.provisioningData = viewModel.provisioningData?.copy(petCount = petCount)

                val unselectedPets = sortedPets.filter { !petIds.contains(it.petId) }
                // Example: before, 4 entries were shown (3 pets plus the null). Now 3 pets are
                // unselected: 3 equals 4 minus 1, so no scroll. With 2 unselected pets there is a
                // scroll.
                val shouldScroll = pets.size > 0 && unselectedPets.size != pets.size - 1

                pets.clear()
                pets.addAll(PetLists.sorted(unselectedPets, PetOrder.INSTANCE) as Collection<PsModelPet?>)
                fragment.allPets.clear()
                fragment.allPets.addAll(sortedPets)
                // A null entry is added after the pets as the last item of the list.
                pets.add(null)
                fragment.showPets(emptyList(), true)

                if (shouldScroll) {
                    // Scrolls to that last, null entry.
                    fragment.binding().petList.m0(pets.size - 1)
                }

                // The deep-link pet is used only while openDeepLinkPet is set. Clearing the flag
                // below makes it open only once.
                val petForDeepLink = (fragment.deepLinkPet.value as PsModelPet?)?.let { if (fragment.openDeepLinkPet) it else null }

                if (petForDeepLink != null) {
                    fragment.pendingPet = petForDeepLink
                    ViewAnimations.animate(
                        (fragment.listener as ActCSDCustomizeProduct).panelView(),
                        false, false, 0, false, 0L, 0.0F, 60
                    )
                    fragment.openPendingPet()
                    fragment.openDeepLinkPet = false
                }
            }
            22 -> {
                val allPets = f1 as ArrayList<Any?>
                // != compares contents, so an equal list is skipped. Otherwise allPets is
                // replaced by the items.
                if (allPets != list) {
                    allPets.clear()
                    allPets.addAll(list)
                    val fragment = f2 as DoorDashboardFragment
                    val viewModel = fragment.viewModel()
                    val thingName = fragment.thingName()
                    // Requests the thing's pets mapped with allPets, applies the schedulers, and
                    // subscribes with success and error consumers. The subscription is added to
                    // the view model's disposables so it is disposed along with them.
                    val request = DoorPets.forThing(thingName).map(PetsMapper(1, allPets))
                    val subscription = RxSchedulers.apply(request)
                        .subscribe(DashboardConsumer(viewModel, 8), DashboardConsumer(viewModel, 9))
                    Checks.addTo(subscription, viewModel.disposables)
                }
            }
            else -> {
                // Code 23 does the same as 22, but for the schedule screen and its view model.
                val allPets = f1 as ArrayList<Any?>
                if (allPets != list) {
                    allPets.clear()
                    allPets.addAll(list)
                    val schedule = f2 as ActCSDAddEditSchedule
                    val viewModel = schedule.scheduleViewModel()
                    val thingName = schedule.thingName()
                    val request = DoorPets.forThing(thingName).map(PetsMapper(2, allPets))
                    val subscription = RxSchedulers.apply(request)
                        .subscribe(ScheduleConsumer(viewModel, 6), ScheduleConsumer(viewModel, 7))
                    Checks.addTo(subscription, viewModel.disposables)
                }
            }
        }
    }

    /**
     * Serves codes 3, 4 and 11. The throwable itself is never read; each branch works only from f1
     * and f2.
     */
    fun invoke(e: Throwable?) {
        when (_arity) {
            // Removes the runnable from f2 from the dispatcher's handler, so it won't run if it
            // hasn't yet.
            3 -> (f1 as HandlerDispatcher).handler.removeCallbacks(f2 as Runnable)
            4 -> (f1 as ChannelWaiter).cancel(f2)
            else -> (f1 as PsLteCollarUpdateViewModel).updateState.value = UpdateFailed(f2 as String)
        }
    }

    /**
     * Code 16 clears the timeout first; code 17 delivers only on the first call.
     */
    fun onProduct(product: PsSDTProduct?) {
        when (_arity) {
            16 -> {
                (f1 as PsSDTProductViewModel).timeoutHandler.removeCallbacksAndMessages(null)
                (f2 as (Any?) -> Any?).invoke(product)
            }
            else -> {
                // Example: first call with element false runs the callback, then sets true. A
                // second call sees true and skips. The flag is set to true either way.
                val called = f1 as Ref.BooleanRef
                if (!called.element) {
                    (f2 as (Any?) -> Any?).invoke(product)
                }
                called.element = true
            }
        }
    }

    override fun invoke(p1: Any?): Any? = when (_arity) {
        0 -> { onValue(p1); Unit }
        3 -> { invoke(p1 as Throwable?); Unit }
        4 -> { invoke(p1 as Throwable?); Unit }
        // Code 5 returns the domain value built with the id and collar type, not Unit.
        5 -> (p1 as PsGpsbCollarIdAssignedResponse).toDomain(f1 as String, f2 as PsCollarType)
        6 -> { onValue(p1); Unit }
        // Hides progress and overlay before running the f2 action.
        7 -> (f1 as PsGpsbProvisioningViewModel).let {
            it.progressVisible.value = false
            it.overlayVisible.value = false
            (f2 as Function0<*>).invoke()
            Unit
        }
        8 -> {
            val quickSwitchingCollars = f1 as List<PsLteCollar>
            val homeViewModel = f2 as PsLteHomeViewModel
            // The selected collar is matched by thingName within the quick-switching list.
            val selectedCollar = quickSwitchingCollars.firstOrNull {
                it.thingName == homeViewModel.selectedCollar()?.thingName
            }
            val homeState = homeViewModel.homeState
            // Retry until the update is applied without a concurrent change in between
            do {
                val current = homeState.current()
                val state = current as LteHomeState
                // Markers are rebuilt on each retry from activated, licensed collars that aren't
                // charging. The index counts only collars that pass this filter, including ones
                // later dropped for having no location. Example: A charging, B, C with no location
                // gives B index 0 and C index 1, and only B's marker is kept.
                val markers = quickSwitchingCollars.filter {
                    it.isActivated &&
                            it.lteConnection.hasLicense &&
                            !it.isBatteryChargingOrBeingPowered
                }.mapIndexed { index, collar ->
                    collar.currentLocation?.let { location ->
                        homeViewModel.markerFor(collar, index, location)
                    }
                }.filterNotNull()
                // A selection survives only when both a matched collar and an existing selection
                // are present. It keeps the old anchor and detail and swaps in the collar.
                val selection = selectedCollar?.let { collar ->
                    state.selection?.let { mapUserLocation ->
                        CollarSelection(collar, mapUserLocation.anchor, mapUserLocation.detail)
                    }
                }
            } while (!homeState.compareAndSet(
                    current,
                    LteHomeState.copy(
                        state, null, LteMapState.`copy$default`(state.map, null, markers, null, null, null, false, 0, 125),
                        null, null, null, null, selection, null, 0.0F, 0.0F, false, state.revision + 1, 4029
                    )
                )
            )
            // The collar sheet is updated only while it is in the loaded state. If another write
            // changes its type between retries, the loop breaks without writing.
            if (selectedCollar != null) {
                val sheetState = homeViewModel.collarState
                val sheet = sheetState.current() as LteSheetState
                if (sheet is CollarSheetState) {
                    do {
                        val current = sheetState.current()
                        val latest = current as? CollarSheetState ?: break
                    } while (!sheetState.compareAndSet(
                            current,
                            PsLteHomeViewModel.buildHomeState(
                                homeViewModel,
                                CollarSheetState.`copy$default`(
                                    latest, selectedCollar, null, null, false, false, false, null, false, false,
                                    latest.revision + 1, 510
                                ),
                                null
                            )
                        )
                    )
                }
            }
            Unit
        }
        // Code 9 stores the user location, writes it into the map state, then passes it to f2 only
        // after the state write succeeds.
        9 -> (f1 as PsLteCreateOrEditFenceViewModel).let { viewModel ->
            val userLocation = p1 as PsUserLocation
            viewModel.userLocation = userLocation
            do {
                val mapState = viewModel.mapState
                val current = mapState.value
            } while (!mapState.compareAndSet(
                    current,
                    FenceMapState.`copy$default`(
                        current as FenceMapState, false, null, userLocation, null, null, null, false, false, false,
                        null, 1019
                    )
                )
            )
            (f2 as (Any?) -> Any?).invoke(userLocation)
            Unit
        }
        10 -> { onList(p1 as MutableList<Any?>); Unit }
        11 -> { invoke(p1 as Throwable?); Unit }
        12 -> toItems(p1 as List<*>)
        13 -> { onList(p1 as MutableList<Any?>); Unit }
        // True runs f1 and false runs f2. A null argument fails the Boolean cast.
        15 -> {
            val success = p1 as Boolean
            if (success) {
                (f1 as Function0<*>).invoke()
            } else {
                (f2 as Function0<*>).invoke()
            }
            Unit
        }
        // loadProduct's completion (ResultDispatcher 16 / AppContextHolder 4) tells true or false: the loaded product, or none
        16 -> { onProduct(if (p1 == true) (f1 as PsSDTProductViewModel).selectedProduct.value else p1 as? PsSDTProduct); Unit }
        17 -> { onProduct(p1 as PsSDTProduct?); Unit }
        18 -> toItems(p1 as List<*>)
        19 -> { buildDialog(p1 as DialogBuilder); Unit }
        20 -> { onList(p1 as MutableList<Any?>); Unit }
        // Code 21 disables the pet picker's back callback, then has the activity's dispatcher
        // handle back.
        21 -> {
            (f1 as androidx.activity.ScreenBackCallback).setEnabled(false)
            (f2 as PetSelectionFragment).requireActivity().onBackPressedDispatcher.c()
            Unit
        }
        22 -> { onList(p1 as MutableList<Any?>); Unit }
        23 -> { onList(p1 as MutableList<Any?>); Unit }
        24 -> { buildDialog(p1 as DialogBuilder); Unit }
        // Code 25 zooms to level 18 on a known location. The camera target is reported in every
        // case, so a null location reports the current center.
        25 -> {
            val currentLocation = p1 as Location?
            if (currentLocation != null) {
                (f1 as MapHandle).moveCamera(
                    CameraMoves.zoomTo(
                        LatLng(
                            currentLocation.latitude,
                            currentLocation.longitude
                        ), 18.0F
                    )
                )
            }
            (f2 as ActGpsbOnboarding).onMapCenterChanged(
                LatLng(
                    (f1 as MapHandle).camera().target.latitude,
                    (f1 as MapHandle).camera().target.longitude
                )
            )
            Unit
        }
        26 -> { onFlag(p1 as Boolean?); Unit }
        27 -> { onFlag(p1 as Boolean?); Unit }
        // Code 28 binds on the GPS map; any other unlisted code lands in bindMarker's LTE branch.
        28 -> { bindMarker(p1 as View); Unit }
        else -> { bindMarker(p1 as View); Unit }
    }
}

/** MediatorLiveData's minified setter (code 0: Transformations.map's source observer). */
private fun <T> MutableLiveData<T>.l(value: T) { this.value = value }

/** The flow's current value, read before a compareAndSet. */
private fun <T> MutableStateFlow<T>.current(): T = value

/**
 * Forwards to setPositiveButton so the dialog branches can pass text and listener together.
 */
private fun DialogBuilder.positiveButton(text: CharSequence, listener: DialogInterface.OnClickListener) { setPositiveButton(text, listener) }

private fun DialogBuilder.negativeButton(textId: Int, listener: DialogInterface.OnClickListener) { setNegativeButton(textId, listener) }

/**
 * The id is resolved through the builder's context before it is stored in params.
 */
private fun DialogBuilder.title(textId: Int) { params.title = context.getString(textId) }

private fun DialogBuilder.message(textId: Int) { params.message = context.getString(textId) }

/** Where the map's camera looks now. */
private fun MapHandle.camera() = cameraPosition

/** Code 21: the pet picker's back handler is switched off before back is passed on. */
private fun androidx.activity.OnBackPressedCallback.setEnabled(enabled: Boolean) { isEnabled = enabled }

/** The dispatcher's minified onBackPressed (code 21 leaves the picker). */
private fun androidx.activity.OnBackPressedDispatcher.c() = onBackPressed()

// Code 8 (quick switching collars) reads the home state under these names.
private val LteHomeState.selection get() = collarDetails

private val LteHomeState.map get() = mapState

/**
 * Read as a counter that code 8 increments by one on each successful write.
 */
private val LteHomeState.revision get() = hashTimeElapsed

private val CollarSelection.anchor get() = userLocation

private val CollarSelection.detail get() = openDirection

private val CollarSheetState.revision get() = hashTimeElapsed

/**
 * Builds a map marker for the collar at the given position in the filtered list.
 */
private fun PsLteHomeViewModel.markerFor(collar: PsLteCollar, index: Int, location: net.rensatix.platform.data.models.lte.PsLteLocation) =
    createCollarItem(collar, index, location)

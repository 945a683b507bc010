package androidx.lifecycle

import app.lte.fence.MarkerIconType
import app.util3.getParcelableFromBundle
import app.lte.fence.PetMapMarker
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import pindelegate.PinDelegateProxy

// w0_2's map-pin names (codes 28 and else of bindMarker) on the app's PetMapMarker and the Maps
// library's Marker: a pin carries its marker's id as its tag.

internal val PetMapMarker.id: String get() = tag
internal val PetMapMarker.size: MarkerIconType get() = markerType
internal val PetMapMarker.position: LatLng get() = location
internal val PetMapMarker.icon: String? get() = petProfile
internal val PetMapMarker.iconState: Boolean get() = hasEscaped
internal val PetMapMarker.highlighted: Boolean get() = showInfoWindow
internal val PetMapMarker.highlightedAt: Long? get() = infoWindowOpenedTimestamp

internal fun Marker.pinId(): String? = tag as String?
internal fun Marker.assignId(id: String) { tag = id }
internal fun Marker.moveTo(position: LatLng) { this.position = position }
internal fun Marker.isInfoShown(): Boolean = isInfoWindowShown
internal val Marker.delegate: Any get() = PinDelegateProxy(this)

internal fun GoogleMap.addPin(options: MarkerOptions): Marker? = addMarker(options)

// Code 23 reads the schedule screen's view model and door in the call form.
internal fun net.rensatix.platform.views.prirobex.schedule.ActCSDAddEditSchedule.scheduleViewModel() = scheduleViewModel
internal fun net.rensatix.platform.views.prirobex.schedule.ActCSDAddEditSchedule.thingName(): String = thingName

// Code 22 reads the door dashboard's view model and door in the call form.
internal fun app.prirobex.DashboardFragment.viewModel() = viewModel
internal fun app.prirobex.DashboardFragment.thingName(): String = productViewModel.getThingName()

// Code 20 (the door's pet picker, AssignPetFragment's pets list) and 21 (its back press), in the
// call forms the lambda uses.
internal fun app.prirobex.customise.AssignPetFragment.productViewModel() = viewModel

/** The pet the picker was opened for (the CONST_PET argument), read once. */
internal val app.prirobex.customise.AssignPetFragment.deepLinkPet: Lazy<net.rensatix.platform.data.models.pet.PsModelPet?>
    get() = lazyOf(
        requireArguments().getParcelableFromBundle(
            app.prirobex.customise.AssignPetFragment.CONST_PET,
            net.rensatix.platform.data.models.pet.PsModelPet::class.java,
        )
    )

/** Opens the key pairing of the pending pet (the picker's assign action). */
internal fun app.prirobex.customise.AssignPetFragment.openPendingPet() = assignSelectedPet()

internal val app.ui.binding.AssignPetBinding.petList get() = rvPetsList

/** RecyclerView's scroll to an adapter position, under its compiled name. */
internal fun androidx.recyclerview.widget.RecyclerView.m0(position: Int) = smoothScrollToPosition(position)

/** The customise screen's main step container, hidden while a pet's pairing step shows. */
internal fun net.rensatix.platform.views.prirobex.customization.ActCSDCustomizeProduct.panelView(): android.view.View = layoutMain

/** The door set-up's analytics record (its pets count is kept current by the picker). */
internal var net.rensatix.platform.viewmodels.prirobex.PsCSDProductViewModel.provisioningData
    get() = analyticsProvisioningData
    set(value) { analyticsProvisioningData = value }

internal fun net.rensatix.platform.data.models.prirobex.PsCSDDoorAnalyticsProvisioningData.copy(petCount: Int) =
    copy(petsCount = petCount)

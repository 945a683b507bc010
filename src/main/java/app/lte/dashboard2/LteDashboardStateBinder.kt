/*
 * Binds view-model states to the LTE home screen and to its fence-switch sheet, using extension
 * functions on LteHomeFragment and LteSwitchFenceFragment. A home view state is rendered in a
 * fixed order: the collar list and charging bar, then the map with its markers, fence outlines and
 * camera, then a one-shot event, then the details sheet and view-model flags. Re-renders are kept
 * cheap by comparing against state cached on the fragment: markers, fencePolygons,
 * lastCameraUpdate, lastMapBottomPadding, ldmDialog, permissionDialog and collarCount. The
 * pet-details state fills the bottom sheet, and the guided-tour state moves the sheet step by
 * step. The switch-fence state drives its list, and after each click event it is reset to
 * FencesInitial so the event is not handled twice.
 */
package app.lte.dashboard2

import net.rensatix.platform.R
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.core.widget.TextViewCompat
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.coroutines.flow.update
import net.rensatix.platform.data.models.lte.PsLteLostDogModeState
import net.rensatix.platform.data.models.lte.PsLteSignalStrength
import net.rensatix.platform.data.models.lte.collarNameFormatted
import net.rensatix.platform.data.models.lte.getFenceNameAndLastSeen
import net.rensatix.platform.data.models.lte.getLastSeenLeftFence
import net.rensatix.platform.data.models.lte.getLastSeenNoFence
import net.rensatix.platform.data.models.pet.PsModelPet
import extensions.animateVisibility
import net.rensatix.platform.utils.extensions.convertDpToPx
import net.rensatix.platform.utils.extensions.drawFence
import extensions.gone
import extensions.hide
import extensions.invisible
import net.rensatix.platform.utils.extensions.isPermanentlyDenied
import net.rensatix.platform.utils.extensions.loadMarkerIcon
import net.rensatix.platform.utils.extensions.removeItemDecorations
import extensions.show
import app.util3.showErrorDialog
import app.util3.DialogHelper
import app.base2.logEventFor as trackScreenView
import extensions.visible
import app.permissions.PermissionStatus
import net.rensatix.platform.utils.permissions.PsPermissionRequestable
import net.rensatix.platform.viewmodels.PsBaseViewModel
import app.lte.fence.Activating
import app.lte.fence.Active
import app.lte.fence.Centroid
import app.lte.fence.CollarItem
import app.lte.fence.Current
import app.lte.fence.DefaultCenter
import app.lte.fence.Disabled
import app.lte.fence.DisabledAndEscaped
import app.lte.fence.EnableBleDenied
import app.lte.fence.EnableBleSuccess
import app.lte.fence.GuidedTourState
import net.rensatix.platform.viewmodels.lte.dashboard.GuidedTourStep
import app.lte.fence.LoadedMapState
import app.lte.fence.LoadingMapState
import net.rensatix.platform.viewmodels.lte.dashboard.LostDogModeDialog
import app.lte.fence.MapErrorState
import app.lte.fence.OnRequireEnableBle
import app.lte.fence.OnRequireLocationPermission
import app.lte.fence.CollarOtaState as PetDetailsViewState
import app.lte.fence.Initial2
import app.lte.fence.Loaded
import app.lte.fence.LoadedCharging
import app.lte.fence.Loading3
import app.lte.fence.Position
import net.rensatix.platform.viewmodels.lte.dashboard.PsBottomSheetExpandedData
import net.rensatix.platform.viewmodels.lte.dashboard.PsLteHomeViewState
import app.lte.fence.RequestedCurrentLocation
import app.lte.fence.RequestedLocationForBle
import app.lte.fence.RequiredPermission
import app.lte.fence.ScreenState
import net.rensatix.platform.viewmodels.lte.dashboard.ShowEnableFence
import net.rensatix.platform.viewmodels.lte.dashboard.ShowFenceSelect
import net.rensatix.platform.viewmodels.lte.dashboard.ShowOnboarding
import net.rensatix.platform.viewmodels.lte.dashboard.ShowPermissionRequired
import net.rensatix.platform.viewmodels.lte.dashboard.ShowPetAlert
import net.rensatix.platform.viewmodels.lte.dashboard.ShowSubscription
import net.rensatix.platform.viewmodels.lte.dashboard.ShowUpdateCorrection
import net.rensatix.platform.viewmodels.lte.dashboard.Unchanged
import net.rensatix.platform.viewmodels.lte.dashboard.collarListItems
import app.fences.state.ClickedAddItem
import app.fences.state.ClickedCancel
import app.fences.state.ClickedContinue
import app.fences.state.FencesInitial
import app.fences.state.FencesLoadError
import app.fences.state.FencesLoaded
import app.fences.state.FencesLoading
import app.fences.state.FencesRefreshed
import app.fences.state.FencesRefreshing
import app.fences.state.FencesState
import net.rensatix.platform.viewmodels.lte.dashboard.fences.PsWelraLixSelectViewModel
import collar.support.SaveMode as FenceSaveMode
import app.collar.state.StaticStimulation
import app.collar.state.VibrationStimulation
import app.base2.BaseMqttActivity
import app.ui.decoration.SpacingItemDecoration
import app.dialog.ActionDialog2
import app.dialog.ButtonType
import net.rensatix.platform.views.common.dialogs.DialogButtonIcon
import app.dialog.PsDialogButton
import app.dialog.PsIconTitleDialogView
import app.dialog.PsPetAvatarDialogView
import net.rensatix.platform.views.common.settings.widgets.CornerRadius
import net.rensatix.platform.views.common.widgets.adapter.PsOverlapItem.PetItem as PetAvatarItem
import net.rensatix.platform.views.common.widgets.adapter.PsOverlapItem.CountItem as PetCountItem
import net.rensatix.platform.views.lte.dashboard.ActLteHome
import net.rensatix.platform.views.lte.dashboard.adapter.CollarAdapter
import app.collar2.PetAvatarAdapter
import net.rensatix.platform.views.lte.dashboard.fences.adapter.AdpLteSelectiveFences
import net.rensatix.platform.views.lte.dashboard.fences.fencesetup.savingfence.ActLteCollarSavingFence
import app.welralix.GetCollarsReady
import net.rensatix.platform.views.lte.dashboard.map.PetInfoWindowAdapter
import net.rensatix.platform.views.lte.dashboard.permissions.LocationPermissionDialog
import net.rensatix.platform.views.lte.dashboard.permissions.PermissionDeniedDialog
import net.rensatix.platform.views.lte.dashboard.settings.correction.ActLteUpdateCorrection
import net.rensatix.platform.views.lte.onboarding.ActLteOnboarding
import net.rensatix.platform.views.lte.onboarding.LteOnboardingArgs
import net.rensatix.platform.views.lte.subscription.ActLteSubscription

// =============================================================================
// LTE HOME VIEW STATE EXTENSIONS
// =============================================================================

fun LteHomeFragment.actOnViewStateChanged(state: PsLteHomeViewState) {
    // Called for every home view state, so each block must give the same result when the same
    // state is rendered again. The map part compares the new state with the cached polygons,
    // camera update and padding rather than redrawing everything.
    val homeBinding = binding
    val items = state.collarListItems()
    // collarCount counts every list item, not only CollarItem entries; the PETS guided-tour step
    // reads it to choose how far to open the sheet.
    collarCount = items.size
    (homeBinding.rvLvCollars.adapter as? CollarAdapter)?.submitList(items)
    homeBinding.rvLvCollars.visible()

    // Only activated collars that are charging or being powered appear in the charging bar.
    val chargingCollars = state.collarListItems()
        .filterIsInstance<CollarItem>()
        .map { it.collar }
        .filter { it.isActivated && it.isBatteryChargingOrBeingPowered }
    // Up to three charging collars each get an avatar, and a collar without a pet gets a default
    // PsModelPet. For example, five charging collars give [count 2, avatar 1, avatar 2, avatar 3],
    // which is four items.
    val petAvatarList = if (chargingCollars.size <= 3) {
        chargingCollars.map { PetAvatarItem(it.pet ?: PsModelPet()) }
    } else {
        val total = chargingCollars.size
        val avatars = chargingCollars.take(3).map { PetAvatarItem(it.pet ?: PsModelPet()) }
        // The counter for the hidden pets comes first, then the first three avatars
        listOf(PetCountItem(total - 3)) + avatars
    }

    val counter = homeBinding.petsChargingBar
    val avatarsList = counter.binding.avatarsList
    // The overlap is 30% of the avatar size in dp. For example, an avatarSize of 40 gives 12 dp,
    // which is converted to px before it reaches the decoration.
    val overlap = counter.avatarSize * 0.3f
    // Old decorations are removed first because this runs on every render; without this, each
    // state would add another spacing decoration on top of the previous ones.
    avatarsList.removeItemDecorations()
    val overlapPx = convertDpToPx(overlap, avatarsList.context)
    avatarsList.addItemDecoration(SpacingItemDecoration(overlapPx, 50f, petAvatarList.size))
    (avatarsList.adapter as? PetAvatarAdapter)?.submitList(petAvatarList)
    // The bar is hidden through alpha, not visibility, when nothing is charging, so it keeps its
    // place in the layout.
    counter.alpha = if (petAvatarList.isEmpty()) 0f else 1f

    // Loading and Loaded both only show the collar list. Error opens the error dialog each time a
    // state with Error is rendered.
    when (state.screenState) {
        ScreenState.Loading -> binding.rvLvCollars.visible()
        ScreenState.Error -> showErrorDialog()
        ScreenState.Initial -> Unit
        ScreenState.Loaded -> binding.rvLvCollars.visible()
    }

    val mapState = state.mapState
    val petMarkers = mapState.petMarkers
    // Three map statuses. An error hides the map through alpha and offers the reload button.
    // Loading hides the map and shows the spinner. Loaded draws only when isMapReadyForRender is
    // set, and draws onto the map only when googleMap is non-null.
    when (val status = mapState.status) {
        MapErrorState.INSTANCE -> {
            val mapBinding = binding
            mapBinding.fcvMap.alpha = 0f
            mapBinding.pbMapLoader.gone()
            mapBinding.btnMapReload.visible()
            mapBinding.flMapLoader.visible()
        }
        is LoadedMapState -> {
            if (status.isMapReadyForRender) {
                val map = googleMap
                if (map != null) {
                    // The map type is written only when it differs from the map's current type.
                    if (map.mapType != mapState.mapType) {
                        map.mapType = mapState.mapType
                    }
                    // A new info-window adapter is set on every render with the current pet
                    // markers, so info windows read the latest marker list.
                    map.setInfoWindowAdapter(PetInfoWindowAdapter(requireContext(), petMarkers))
                    mapState.userLocation?.let { updateUserMarker(it) }

                    // Markers whose pet is no longer part of the map state
                    val staleMarkers = markers.filter { marker -> petMarkers.none { it.id == marker.b() } }
                    staleMarkers.forEach { it.remove() }
                    // Every pet marker's icon is loaded again on each render; addPetMarker runs
                    // from the icon callback, not inline.
                    petMarkers.forEach { petMarker ->
                        petMarker.loadMarkerIcon(requireContext()) { icon -> addPetMarker(petMarker, icon) }
                    }

                    // Outlines that no longer match a fence by id and points
                    val fences = mapState.fences
                    // An outline is stale when no fence has both its id and its exact points. A
                    // fence whose points changed therefore has its old outline removed here, and
                    // the loop below draws it again.
                    val stalePolygons = fencePolygons.filter { polygon ->
                        fences.none { it.id == polygon.id && it.points == polygon.points }
                    }
                    // Stale outlines are taken off the map first and then out of the cache, so the
                    // loop below only sees outlines that are still current.
                    stalePolygons.forEach { removeFencePolygon(it) }
                    fencePolygons.removeAll(stalePolygons)
                    // Fences with no points draw nothing. A fence whose id and points match a
                    // cached outline is skipped to avoid drawing it twice. Example: fence A is
                    // unchanged and continues; fence B has moved points, its old outline was
                    // removed above, existing is null, and B is drawn again and cached.
                    for (fence in fences) {
                        val existing = fencePolygons.firstOrNull { it.id == fence.id }
                        if (fence.points.isNotEmpty()) {
                            val points = fence.points
                            if (existing != null && points == existing.points) {
                                continue
                            }
                            // googleMap is read again. If it is null, nothing is drawn or cached,
                            // so the fence is drawn on a later render.
                            val currentMap = googleMap
                            if (currentMap != null) {
                                val shapes = currentMap.drawFence(points, requireContext())
                                fencePolygons.add(FencePolygon(fence.id, points, shapes))
                            }
                        }
                    }

                    val cameraUpdate = mapState.cameraUpdate
                    val animate = cameraUpdate.animate
                    val current = viewModel.viewState.value
                    // The bottom padding follows the sheet: the expanded peek height while collar
                    // details are open, the collapsed one otherwise, converted from dp. It reads
                    // the live viewState value, not the state parameter.
                    val bottomPadding = dpToPx(
                        (if (current.collarDetails != null) current.expandedPeekHeight else current.collapsedPeekHeight).toInt()
                    )
                    googleMap?.setPadding(100, bottomPadding)
                    val lastPadding = lastMapBottomPadding
                    // The camera moves only when the update differs from the last one handled,
                    // when no padding has been recorded yet, or when the padding changed. Example:
                    // the same Current update with padding staying at 600 gives no move; if the
                    // padding becomes 900, the camera moves again to the same target.
                    if (cameraUpdate != lastCameraUpdate || lastPadding == null || bottomPadding != lastPadding) {
                        // Current moves only the target and keeps the zoom. DefaultCenter and
                        // Centroid also set the zoom. Position takes target, zoom and bearing from
                        // the state. Unchanged leaves the camera alone.
                        when (cameraUpdate) {
                            is Current -> moveCamera(CameraUpdateFactory.newLatLng(cameraUpdate.latLng), animate)
                            is Unchanged -> Unit
                            is DefaultCenter -> moveCamera(
                                CameraUpdateFactory.newLatLngZoom(cameraUpdate.latLng, cameraUpdate.zoom),
                                animate
                            )
                            is Position -> {
                                val position = cameraUpdate.position
                                // The tilt comes from the live map so the user's own tilt is kept;
                                // it falls back to 0 when no camera position is available.
                                val tilt = googleMap?.cameraPosition?.tilt ?: 0f
                                val cameraPosition = CameraPosition(position.target, position.zoom, tilt, position.bearing)
                                moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition), animate)
                            }
                            is Centroid -> moveCamera(
                                CameraUpdateFactory.newLatLngZoom(cameraUpdate.latLng, cameraUpdate.zoom),
                                animate
                            )
                        }
                    }
                    // The padding is computed again from a fresh viewState read and stored
                    // together with cameraUpdate; the next render's comparison uses these two
                    // values.
                    val latest = viewModel.viewState.value
                    lastMapBottomPadding = dpToPx(
                        (if (latest.collarDetails != null) latest.expandedPeekHeight else latest.collapsedPeekHeight).toInt()
                    )
                    lastCameraUpdate = cameraUpdate
                }
                // This runs whenever the map is ready for render, even when googleMap was null
                // above, so the loader and reload button are cleared either way.
                val mapBinding = binding
                // Alpha is raised to 1 in a posted runnable, on a later main-thread pass, and only
                // when it is not already 1.
                if (mapBinding.fcvMap.alpha != 1f) {
                    mapBinding.fcvMap.post { mapBinding.fcvMap.alpha = 1f }
                }
                mapBinding.flMapLoader.gone()
                mapBinding.pbMapLoader.gone()
                mapBinding.btnMapReload.gone()
            }
        }
        LoadingMapState.INSTANCE -> {
            val mapBinding = binding
            mapBinding.fcvMap.alpha = 0f
            mapBinding.btnMapReload.gone()
            mapBinding.flMapLoader.visible()
            mapBinding.pbMapLoader.visible()
        }
    }

    // Events are one-shot. Most branches call clearEvent after acting so that rendering the same
    // state again does not repeat the action. EnableBleDenied never clears, and the location
    // branch does not clear when the dialog was already shown, so those branches act again on
    // every render until the event changes.
    when (val event = state.event) {
        is ShowFenceSelect -> {
            val fragment = LteSwitchFenceFragment()
            // The fence picker receives the collar thing name and the current fence id under these
            // keys, and is tagged with its class name.
            fragment.arguments = bundleOf(
                "CONST_COLLAR_THING_NAME" to event.collarThingName,
                "ARGS_FENCE_ID" to event.fenceId
            )
            fragment.show(childFragmentManager, LteSwitchFenceFragment::class.java.name)
            viewModel.clearEvent()
        }
        is ShowEnableFence -> {
            val collar = event.collar
            val message = getString(event.messageRes, event.messageArg)
            val dialog = PsIconTitleDialogView(requireContext())
            val enable = event.enable
            // Which title resource is used depends on whether this dialog enables or disables the
            // fence; both titles are formatted with titleArg.
            val title = getString(if (enable) 2131953646 else 2131953645, event.titleArg)
            val positiveText = getString(2131953641)
            val negativeText = getString(2131953640)
            dialog.setContent(
                iconRes = 2131230988,
                showIcon = true,
                title = title,
                message = message,
                positiveText = positiveText,
                negativeText = negativeText,
                positiveColorRes = 2131099774
            )
            // The positive button applies the enable flag captured from the event; the negative
            // button only dismisses the dialog.
            dialog.setOnPositiveClickListener { viewModel.setFenceEnabled(collar, enable) }
            dialog.setOnNegativeClickListener { dialog.dismiss() }
            dialog.build(true, true).show()
            viewModel.clearEvent()
        }
        is ShowUpdateCorrection -> {
            val intent = Intent(requireContext(), ActLteUpdateCorrection::class.java)
            intent.putExtra("CONST_THING_NAME", event.collarThingName)
            startActivity(intent)
            viewModel.clearEvent()
        }
        OnRequireLocationPermission.INSTANCE -> {
            // If the location dialog was already shown, only the error dialog appears. Otherwise
            // any earlier permission dialog is dismissed first, so permissionDialog holds a single
            // dialog.
            if (viewModel.locationDialogShown) {
                showErrorDialog()
            } else {
                dismissPermissionDialog()
                // The hard-deny flag comes from the second element of the provider's location
                // permission pair and is passed to the dialog. The dialog is not cancelable, so it
                // stays until the user acts in it.
                val isHardDeny = isPermanentlyDenied(permissionsProvider.locationPermission().second)
                val dialog = LocationPermissionDialog()
                dialog.arguments = bundleOf("CONST_ARGS_IS_HARD_DENY" to isHardDeny)
                dialog.isCancelable = false
                dialog.show(childFragmentManager, LocationPermissionDialog::class.java.name)
                permissionDialog = dialog
                viewModel.clearEvent()
            }
        }
        // The error dialog is shown before the location request is made.
        RequestedCurrentLocation.INSTANCE -> {
            showErrorDialog()
            requestLocation()
            viewModel.clearEvent()
        }
        is OnRequireEnableBle -> {
            requestEnableBluetooth()
            viewModel.clearEvent()
        }
        is ShowSubscription -> {
            startActivity(ActLteSubscription.createIntent(requireContext(), event.collar, false))
            viewModel.clearEvent()
        }
        // The permission dialog is dismissed without clearing the event.
        EnableBleDenied.INSTANCE -> {
            showErrorDialog()
            dismissPermissionDialog()
        }
        EnableBleSuccess.INSTANCE -> {
            // Makes the root visible again, undoing the gone() in the ShowPermissionRequired
            // branch.
            binding.root.visible()
            dismissPermissionDialog()
            viewModel.clearEvent()
        }
        is ShowPermissionRequired -> {
            val permission = event.permission
            dismissPermissionDialog()
            // The whole screen root is hidden while the permission-denied dialog is up.
            binding.root.gone()
            // For Bluetooth, the result is a hard deny when any of the checked permissions reports
            // DENIED_PERMANENTLY. For example, if one of two Bluetooth permissions is permanently
            // denied, the result is true. Location uses the same check as the location dialog
            // above.
            val isHardDeny = when (permission) {
                RequiredPermission.BLUETOOTH -> {
                    val permissions = permissionsProvider.bluetoothPermissions().second
                    val permissionList = permissions.toList()
                    // This is a hard cast, so the host activity must implement
                    // PsPermissionRequestable.
                    val checker = (requireActivity() as PsPermissionRequestable).permissionChecker
                    val statuses = checker.checkPermissions(requireActivity(), permissionList)
                    statuses.any { it == PermissionStatus.DENIED_PERMANENTLY }
                }
                RequiredPermission.LOCATION -> isPermanentlyDenied(permissionsProvider.locationPermission().second)
            }
            val dialog = PermissionDeniedDialog.newInstance(isHardDeny)
            dialog.isCancelable = false
            dialog.show(childFragmentManager, PermissionDeniedDialog::class.java.name)
            permissionDialog = dialog
            viewModel.clearEvent()
        }
        is ShowOnboarding -> {
            startActivity(ActLteOnboarding.createIntent(requireContext(), LteOnboardingArgs(event.screen)))
            viewModel.clearEvent()
        }
        RequestedLocationForBle.INSTANCE -> {
            openLocationSettings()
            viewModel.clearEvent()
        }
        is ShowPetAlert -> {
            val dialog = PsPetAvatarDialogView(requireContext())
            val title = getString(2131953554)
            val message = getString(2131953552, event.petName)
            val buttonText = getString(2131953553)
            dialog.setContent(event.avatarUrl, title, message, buttonText)
            dialog.setOnButtonClickListener { dialog.dismiss() }
            dialog.build(true, true).show()
            viewModel.clearEvent()
        }
        null -> Unit
    }

    // let returns Unit whenever collarDetails is non-null, whatever the sheet state, and returns
    // null only when there are no details. Details are reopened only when the sheet is hidden:
    // markers are reloaded, the sheet is made invisible, the list is hidden, and then
    // openCollarDetails runs with false.
    val handled = state.collarDetails?.let { details ->
        val behavior = bottomSheetBehavior
        if (behavior != null && behavior.state == BottomSheetBehavior.STATE_HIDDEN) {
            petMarkers.forEach { petMarker ->
                petMarker.loadMarkerIcon(requireContext()) { icon -> addPetMarker(petMarker, icon) }
            }
            binding.clBottomSheet.invisible()
            hideCollarList()
            viewModel.openCollarDetails(details.collar, details.centerOnOpen, false)
        }
    }
    // Because handled is non-null whenever details exist, the sheet collapses only when the state
    // has no collar details and closeDetails is set.
    if (handled == null && state.closeDetails) {
        collapseBottomSheet(null)
    }
    // This runs apart from the map branch, which can also update the user marker from
    // mapState.userLocation in the same render.
    state.currentLocation?.let { updateUserMarker(it) }

    val baseModel: PsBaseViewModel = viewModel
    val collarItems = state.items.filterIsInstance<CollarItem>()
    val hasCollars = collarItems.isNotEmpty()
    // hasLicense is recomputed on every render: it is true when any collar item's LTE connection
    // has a license, and false when there are no collars.
    baseModel.hasLicense = collarItems.any { it.collar.lteConnection.hasLicense }
    // collarsLoaded is set only for a state that has collars and differs from the last handled
    // one. A state without collars changes neither field.
    if (hasCollars && baseModel.lastHandledState != state) {
        baseModel.lastHandledState = state
        baseModel.collarsLoaded.update { true }
    }
}

fun LteHomeFragment.actOnPetDetailsViewStateChanged(state: PetDetailsViewState) {
    // Picks one of four layouts for the details sheet. Initial and Loading both show the charging
    // bar and hide the independent charging view; Loading also hides the content and shows the
    // spinner. Error shows the error dialog. LoadedCharging and Loaded fill the content.
    when (state) {
        Initial2.INSTANCE -> {
            val detailsBinding = binding
            setIndependentChargingVisible(detailsBinding.vIndependentChargingState, false)
            detailsBinding.pbLoading.gone()
            detailsBinding.petsChargingBar.visible()
        }
        app.lte.fence.Error.INSTANCE -> showErrorDialog()
        is LoadedCharging -> {
            val detailsBinding = binding
            // Visibility is read before any change. On first appearance, the avatar is hidden,
            // given the collar, and then animated in. If the view was already visible, the avatar
            // is updated in place with no animation. wasVisible is also passed to setCollar.
            val wasVisible = detailsBinding.vIndependentChargingState.visibility == View.VISIBLE
            val appearing = !wasVisible
            val chargingView = detailsBinding.vIndependentChargingState
            if (appearing) {
                chargingView.binding.vAvatar.gone()
            }
            val collar = state.collar
            val avatar = chargingView.binding.vAvatar
            avatar.setCollar(collar, true, wasVisible)
            if (appearing) {
                val animation = AnimationUtils.loadAnimation(chargingView.context, R.anim.avatar_appear)
                animation.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation) {
                        // The avatar becomes visible only when the animation starts, so it is not
                        // seen in its final place before animating.
                        avatar.visible()
                    }

                    override fun onAnimationEnd(animation: Animation) = Unit

                    override fun onAnimationRepeat(animation: Animation) = Unit
                })
                avatar.startAnimation(animation)
            }
            showEscapedBanner(false)
            // The activity label text depends on whether the battery is fully charged.
            val activityText = if (collar.isBatteryFullyCharged) getString(2131953191) else getString(2131953192)
            val activityLabel = detailsBinding.tvActivityLabel
            activityLabel.text = activityText
            val batteryRow = detailsBinding.itemLteCollarBattery
            // LTE1 collars that are charging or powered hide the battery row; all other collars
            // show their charge in it.
            if (collar.isLte1Collar && collar.isBatteryChargingOrBeingPowered) {
                batteryRow.gone(true)
            } else {
                batteryRow.setValue(collar.batteryCharge)
                batteryRow.visible()
            }
            detailsBinding.tvCollarName.text = collar.collarNameFormatted()
            // The charging layout hides the fence, lost-dog-mode, status-bar and charging-bar
            // views before it shows the charging container and the content.
            detailsBinding.llFenceContainer.gone()
            detailsBinding.tvLostDogModeActivityLabel.gone()
            detailsBinding.flLostDogModeContainer.gone()
            detailsBinding.pbLoading.gone()
            detailsBinding.clStatusBarContainer.gone()
            detailsBinding.petsChargingBar.gone()
            setIndependentChargingVisible(chargingView, true)
            detailsBinding.llChargingStateContainer.visible()
            detailsBinding.clContent.visible()
            activityLabel.visible()
        }
        is Loaded -> bindLoadedPetDetails(state)
        Loading3.INSTANCE -> {
            val detailsBinding = binding
            detailsBinding.clContent.gone()
            setIndependentChargingVisible(detailsBinding.vIndependentChargingState, false)
            detailsBinding.pbLoading.visible()
            detailsBinding.petsChargingBar.visible()
        }
    }
}

private fun LteHomeFragment.bindLoadedPetDetails(state: Loaded) {
    // Clears the charging-only views first. The lost-dog-mode block then sets views by state, but
    // only when the mode is available. After that come the fence label and escaped banner, the
    // signal and battery rows, the fence and stimulation rows, the header, the colors, and finally
    // any requested dialog.
    val detailsBinding = binding
    detailsBinding.pbLoading.gone()
    detailsBinding.llChargingStateContainer.gone()
    setIndependentChargingVisible(detailsBinding.vIndependentChargingState, false)
    detailsBinding.petsChargingBar.gone()
    detailsBinding.clContent.visible()
    detailsBinding.clStatusBarContainer.visible()
    val collar = state.collar
    val hasFence = collar.fence != null
    val lostDogModeContainer = detailsBinding.flLostDogModeContainer
    val actionsEnabled = state.actionsEnabled
    val lostDogModeAvailable = state.lostDogModeAvailable
    val hasLeftFence = state.hasLeftFence
    // Each lost-dog-mode branch logs its own screen-view name and toggles the same group of views.
    // Because this runs on every Loaded render, the log call repeats each time.
    if (lostDogModeAvailable) {
        lostDogModeContainer.visible()
        when (state.lostDogModeState) {
            Activating.INSTANCE -> {
                val ldmBinding = binding
                trackScreenView("gpslte_ldm_activating")
                ldmBinding.llFenceContainer.gone()
                ldmBinding.llChargingStateContainer.gone()
                val ldmActivityLabel = ldmBinding.tvLostDogModeActivityLabel
                ldmActivityLabel.gone()
                ldmActivityLabel.isEnabled = false
                ldmBinding.btnLostDogMode.gone()
                ldmBinding.btnStopTracking.gone()
                ldmBinding.btnStopTrackingEscaped.gone()
                // The status text depends on whether the pet has left its fence.
                ldmBinding.tvLostDogModeStatus.text =
                    if (hasLeftFence) getString(2131953140) else getString(2131953137)
                ldmBinding.tvActivityLabel.visible()
                ldmBinding.llLostDogModeActivatingContainer.visible()
            }
            Active.INSTANCE -> {
                val ldmBinding = binding
                trackScreenView("gpslte_ldm_active")
                ldmBinding.llFenceContainer.gone()
                ldmBinding.llChargingStateContainer.gone()
                ldmBinding.btnLostDogMode.gone()
                ldmBinding.llLostDogModeActivatingContainer.gone()
                val currentLocation = collar.currentLocation
                val stopTrackingEscaped = ldmBinding.btnStopTrackingEscaped
                val stopTracking = ldmBinding.btnStopTracking
                // Only escaped == true counts as escaped, so a null flag shows the normal stop
                // button. Exactly one stop button is visible, and it is enabled by actionsEnabled.
                if (currentLocation != null && currentLocation.escaped == true) {
                    stopTracking.gone()
                    stopTrackingEscaped.visible()
                    stopTrackingEscaped.isEnabled = actionsEnabled
                } else {
                    stopTracking.visible()
                    stopTrackingEscaped.gone()
                    stopTracking.isEnabled = actionsEnabled
                }
                val distance = state.lostDogModeActivity.distance
                val ldmActivityLabel = ldmBinding.tvLostDogModeActivityLabel
                val activityLabel = ldmBinding.tvActivityLabel
                // When a distance is known, the lost-dog-mode label, formatted with the distance
                // as a Double, replaces the general activity label. Without a distance, the
                // general label returns.
                if (distance != null) {
                    val value = distance.toDouble()
                    activityLabel.gone()
                    ldmActivityLabel.text = getString(2131953199, value)
                    ldmActivityLabel.visible()
                    ldmActivityLabel.isEnabled = true
                } else {
                    activityLabel.visible()
                    ldmActivityLabel.gone()
                    ldmActivityLabel.isEnabled = false
                }
            }
            is Disabled -> {
                val ldmBinding = binding
                trackScreenView("gpslte_ldm_disabled")
                ldmBinding.llLostDogModeActivatingContainer.gone()
                ldmBinding.btnLostDogMode.gone()
                ldmBinding.btnStopTracking.gone()
                ldmBinding.btnStopTrackingEscaped.gone()
                ldmBinding.llLostDogModeActivatingContainer.gone()
                val ldmActivityLabel = ldmBinding.tvLostDogModeActivityLabel
                ldmActivityLabel.gone()
                ldmActivityLabel.isEnabled = false
                ldmBinding.llFenceContainer.visible(false)
                ldmBinding.tvActivityLabel.visible()
            }
            DisabledAndEscaped.INSTANCE -> {
                val ldmBinding = binding
                trackScreenView("gpslte_ldm_disabled_and_pet_escaped")
                ldmBinding.llFenceContainer.gone()
                ldmBinding.llChargingStateContainer.gone()
                val ldmActivityLabel = ldmBinding.tvLostDogModeActivityLabel
                ldmActivityLabel.gone()
                ldmActivityLabel.isEnabled = false
                ldmBinding.btnStopTracking.gone()
                ldmBinding.btnStopTrackingEscaped.gone()
                ldmBinding.llLostDogModeActivatingContainer.gone()
                val lostDogModeButton = ldmBinding.btnLostDogMode
                // The lost-dog-mode button is enabled by lostDogModeEnabled, not by
                // actionsEnabled.
                lostDogModeButton.isEnabled = state.lostDogModeEnabled
                lostDogModeButton.visible()
                ldmBinding.tvActivityLabel.visible()
            }
        }
    } else {
        // When lost-dog mode is not available, the whole container is hidden and the normal fence
        // and activity views are shown.
        detailsBinding.tvActivityLabel.visible()
        detailsBinding.llFenceContainer.visible()
        detailsBinding.tvLostDogModeActivityLabel.gone()
        lostDogModeContainer.gone()
    }

    // The header title depends only on whether a fence object exists, even if its name is blank.
    val fenceTitle = getString(if (hasFence) 2131953207 else 2131953189)
    detailsBinding.itemWelraLixHeader.setTitle(fenceTitle)
    var fenceName = collar.fence?.friendlyNameOrEmpty() ?: ""
    // Names longer than 24 characters are cut to 23 characters plus an ellipsis, which is 24 in
    // total. For example, a 30-character name keeps its first 23 characters; a name of exactly 24
    // stays as it is.
    if (fenceName.length > 24) {
        fenceName = fenceName.take(23) + "\u2026"
    }
    detailsBinding.tvCollarName.text = collar.collarNameFormatted()

    val labelBinding = binding
    // No fence gives the last-seen text without a fence name and no banner. A fence that was left
    // shows the escaped banner. Otherwise the fence name and last seen are shown. Both fence cases
    // use the shortened name.
    if (collar.fence == null) {
        showEscapedBanner(false)
        labelBinding.tvActivityLabel.text = collar.getLastSeenNoFence(labelBinding.root.context)
    } else if (hasLeftFence) {
        showEscapedBanner(true)
        labelBinding.tvActivityLabel.text = collar.getLastSeenLeftFence(labelBinding.root.context, fenceName)
    } else {
        showEscapedBanner(false)
        labelBinding.tvActivityLabel.text = collar.getFenceNameAndLastSeen(labelBinding.root.context, fenceName)
    }

    // While BLE is connected, the LTE row shows the BLE variant instead of the collar's LTE
    // strength. A missing text resource gives an empty label.
    val strength = if (state.bleConnected) PsLteSignalStrength.Ble else collar.lteSignalStrengthState
    val lteText = strength.textRes?.let { getString(it) } ?: ""
    val lteSignal = detailsBinding.tvLteSignal
    lteSignal.text = lteText
    lteSignal.setCompoundDrawablesWithIntrinsicBounds(strength.iconRes, 0, 0, 0)

    val gpsStrength = collar.gpsSignalStrengthStateRes
    val gpsText = gpsStrength.textRes?.let { getString(it) } ?: ""
    val gpsSignal = detailsBinding.tvGpsSignal
    gpsSignal.text = gpsText
    gpsSignal.setCompoundDrawablesWithIntrinsicBounds(gpsStrength.iconRes, 0, 0, 0)

    val battery = detailsBinding.tvBattery
    battery.setCompoundDrawablesWithIntrinsicBounds(collar.batteryStateRes, 0, 0, 0)
    battery.text = collar.batteryCharge

    val rowsBinding = binding
    val fenceRow = rowsBinding.itemWelraLix
    val friendlyName = collar.fence?.friendlyName
    val staticLevelRow = rowsBinding.itemLteStaticLevel
    // The fence row is shown only for a non-blank friendly name. The static-level row then rounds
    // only its bottom corners and shows its top divider, so the two rows form one group. Otherwise
    // it is fully rounded with no divider.
    if (friendlyName != null && friendlyName.isNotBlank()) {
        fenceRow.show()
        fenceRow.setTitle(collar.fence?.friendlyName ?: "")
        fenceRow.setSwitchChecked(collar.isFenceEnabled)
        staticLevelRow.setCornerRadius(CornerRadius.Bottom)
        staticLevelRow.binding.topDivider.root.show()
    } else {
        fenceRow.hide()
        staticLevelRow.setCornerRadius(CornerRadius.All)
        staticLevelRow.binding.topDivider.root.hide()
    }
    // A static correction shows the main stimulation level, or 0 if there are no preferences.
    // Vibration shows a fixed text. Any other result leaves the row value empty.
    val stimulationText = when (DialogHelper.correctionOf(collar)) {
        is StaticStimulation -> getString(2131953206, (collar.preferences?.stimLevelMain ?: 0).toString())
        VibrationStimulation.INSTANCE -> getString(2131953208)
        else -> ""
    }
    staticLevelRow.setValue(stimulationText)

    // Header clickability uses the collar's own lostDogModeState, not state.lostDogModeState, and
    // also requires the mode to be available.
    val lostDogModeActive = lostDogModeAvailable && collar.lostDogModeState == PsLteLostDogModeState.ACTIVE
    val lostDogModeHeader = detailsBinding.clLostDogModeHeader
    lostDogModeHeader.isClickable = lostDogModeActive
    lostDogModeHeader.isFocusable = lostDogModeActive
    detailsBinding.btnLocatePet.isEnabled = actionsEnabled

    val ldmBinding = binding
    val petName = collar.pet?.profile?.name ?: ""
    // Without a location or an escaped flag, the pet counts as not escaped. The chosen color is
    // applied to the status text, the activity label, and the tint of that label's drawable.
    val escaped = collar.currentLocation?.let { it.escaped == true } ?: false
    ldmBinding.tvLostDogModeTitle.text = getString(2131953139, petName)
    val color = ResourcesCompat.getColor(resources, if (escaped) 2131099779 else 2131099752, null)
    ldmBinding.tvLostDogModeStatus.setTextColor(color)
    val ldmActivityLabel = ldmBinding.tvLostDogModeActivityLabel
    ldmActivityLabel.setTextColor(color)
    TextViewCompat.setCompoundDrawableTintList(ldmActivityLabel, ColorStateList.valueOf(color))

    val dialogPetName = collar.pet?.profile?.name ?: ""
    // The open dialog is kept in ldmDialog, and a new one is built only when none is showing.
    // Repeated renders asking for the same dialog therefore do not stack dialogs; a stale
    // reference is dismissed before it is replaced.
    when (state.dialog) {
        LostDogModeDialog.ACTIVATE -> {
            val shownDialog = ldmDialog
            if (shownDialog == null || !shownDialog.isShowing) {
                ldmDialog?.dismiss()
                val dialog = ActionDialog2(requireContext())
                val title: String
                val primaryText: String
                val secondaryText: String
                // The title and both button texts depend on whether the pet has left its fence.
                if (hasLeftFence) {
                    title = getString(2131953160)
                    primaryText = getString(2131953155)
                    secondaryText = getString(2131953157)
                } else {
                    title = getString(2131953158)
                    primaryText = getString(2131953154)
                    secondaryText = getString(2131953156)
                }
                dialog.setHeader(title, getString(2131953153, dialogPetName))
                // Buttons appear in the order activate, info, close. Only the close button
                // dismisses the dialog directly.
                val primaryButton = PsDialogButton(
                    primaryText,
                    icon = DialogButtonIcon(2131166127),
                    onClick = { activateLostDogMode() },
                    showArrow = true
                )
                val infoText = getString(2131953159)
                val infoButton = PsDialogButton(
                    infoText,
                    DialogButtonIcon(2131166124),
                    null,
                    { openLostDogModeInfo() },
                    true,
                    ButtonType.OUTLINE_PRIMARY
                )
                val secondaryButton = PsDialogButton(
                    secondaryText,
                    DialogButtonIcon(2131166120),
                    null,
                    { ldmDialog?.dismiss() },
                    true,
                    ButtonType.OUTLINE_PRIMARY
                )
                dialog.setButtons(listOf(primaryButton, infoButton, secondaryButton))
                val alertDialog = dialog.build(false, true)
                alertDialog.show()
                ldmDialog = alertDialog
            }
        }
        LostDogModeDialog.PET_FOUND -> {
            // The pet-found dialog appears only when the collar has a current location, which the
            // navigate button captures.
            val currentLocation = collar.currentLocation
            if (currentLocation != null) {
                val shownDialog = ldmDialog
                if (shownDialog == null || !shownDialog.isShowing) {
                    ldmDialog?.dismiss()
                    val name = collar.pet?.profile?.name ?: ""
                    val dialog = ActionDialog2(requireContext())
                    val title = getString(2131953175, name)
                    dialog.setHeader(title, getString(2131953173, name))
                    val navigateText = getString(2131953174)
                    val navigateButton = PsDialogButton(navigateText, onClick = { navigateToLocation(currentLocation) })
                    val closeText = getString(2131953172)
                    val closeButton = PsDialogButton(
                        closeText,
                        onClick = { ldmDialog?.dismiss() },
                        type = ButtonType.TEXT_PRIMARY
                    )
                    dialog.setButtons(listOf(navigateButton, closeButton))
                    val alertDialog = dialog.build(false, true)
                    alertDialog.show()
                    ldmDialog = alertDialog
                }
            }
        }
        else -> Unit
    }
    // The visibility of the static-level row is animated last, based on fence presence, after its
    // content has been set above.
    detailsBinding.itemLteStaticLevel.animateVisibility(collar.fence != null, false)
}

fun LteHomeFragment.actOnGuidedTourStateChanged(state: GuidedTourState) {
    // In test mode, the guided tour does nothing. Otherwise each step first places the bottom
    // sheet and then shows the step through showGuidedTourStep.
    if (viewModel.isTestMode()) {
        return
    }
    when (state.step) {
        GuidedTourStep.LOCATION -> {
            bottomSheetController?.setState(4, false)
            showGuidedTourStep(state)
        }
        GuidedTourStep.PETS -> {
            // With more than three list items, the controller moves to a different state without
            // animation; otherwise the sheet is fully expanded.
            val count = collarCount
            if (count != null && count > 3) {
                bottomSheetController?.setState(6, false)
            } else {
                expandBottomSheet()
            }
            // The layout listener shows the step again whenever the sheet's bottom edge moves, so
            // the overlay follows the sheet as it settles. lastBottom skips layout passes where
            // the bottom is unchanged.
            var lastBottom: Int? = null
            bottomSheetLayoutListener = View.OnLayoutChangeListener { _, _, _, _, bottom, _, _, _, _ ->
                if (lastBottom != bottom) {
                    lastBottom = bottom
                    showGuidedTourStep(state)
                }
            }
            binding.clBottomSheet.addOnLayoutChangeListener(bottomSheetLayoutListener)
            showGuidedTourStep(state)
            val root = binding.root
            // Tells CoordinatorLayout behaviors that depend on both sheets to lay out again after
            // the sheet changes.
            root.dispatchDependentViewsChanged(binding.clCollarsSheet)
            root.dispatchDependentViewsChanged(binding.clBottomSheet)
        }
        GuidedTourStep.PET_SPECIFIC -> {
            // The PETS layout listener is removed first, so the overlay stops being shown again
            // for the earlier step.
            bottomSheetLayoutListener?.let {
                binding.clBottomSheet.removeOnLayoutChangeListener(it)
                bottomSheetLayoutListener = null
            }
            // The collar already open in details is preferred; otherwise the first
            // activated-or-pending collar is used. If there is none, nothing is selected but the
            // sheet is still expanded.
            viewModel.viewStateLiveData.value?.items?.let { items ->
                val collarItems = items.filterIsInstance<CollarItem>()
                // Prefer the collar already open in the details sheet, else the first usable one
                val collar = collarItems.firstOrNull {
                    it.collar.thingName == viewModel.viewStateLiveData.value?.collarDetails?.collar?.thingName
                }?.collar ?: collarItems.firstOrNull { it.collar.isActivatedOrPending }?.collar
                if (collar != null) {
                    // The sheet is hidden from view, tabs are disabled, and the collar is selected
                    // with the current camera position.
                    binding.clBottomSheet.invisible()
                    bottomSheetController?.setState(5, true)
                    (activity as? ActLteHome)?.setTabsEnabled(false)
                    viewModel.onCollarSelected(
                        collar.thingName,
                        collar.currentLocation,
                        googleMap?.cameraPosition,
                        true
                    )
                }
            }
            // The expanded callback is replaced so this step is shown once expansion finishes.
            bottomSheetCallback.onExpanded = { showGuidedTourStep(state) }
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
            val root = binding.root
            root.dispatchDependentViewsChanged(binding.clCollarsSheet)
            root.dispatchDependentViewsChanged(binding.clBottomSheet)
        }
        GuidedTourStep.FENCES -> {
            // If the sheet is expanded, fence setup opens after the collapse completes. Otherwise
            // it is posted to the view; if there is no view, nothing opens.
            viewModel.clearSelectedCollar()
            val behavior = bottomSheetBehavior
            if (behavior != null && behavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                collapseBottomSheet { openFenceSetup() }
            } else {
                view?.post { openFenceSetup() }
            }
        }
        else -> Unit
    }
}

fun LteHomeFragment.actOnItemHeightChanged(height: Int) {
    // Does nothing unless both the controller and its behavior exist.
    bottomSheetController?.behavior?.let { updatePeekHeight(height, it) }
}

fun LteHomeFragment.actOnBottomSheetExpandedChanged(data: PsBottomSheetExpandedData) {
    val homeBinding = binding
    // The expanded flag is published to the relay before the overlay buttons fade out while
    // expanded and back in while collapsed.
    bottomSheetExpandedRelay.expandedSubject.onNext(data.isExpanded)
    val overlayViews = listOf<View>(
        homeBinding.petsChargingBar,
        homeBinding.ivBtMyLocation,
        homeBinding.ivBackButton,
        homeBinding.ivBtTerrainType
    )
    for (view in overlayViews) {
        view.animateVisibility(!data.isExpanded, !data.isExpanded)
    }
}

// =============================================================================
// SWITCH FENCE UI STATE EXTENSIONS
// =============================================================================

fun LteSwitchFenceFragment.actOnViewStateChanged(state: FencesState) {
    // Loading states toggle the spinner, the list and the refresh indicator. Click events close or
    // hide the sheet and then reset screenState to FencesInitial, so the same click is not handled
    // again when the state is collected again. FencesInitial only stops the refresh indicator.
    when (state) {
        FencesInitial.INSTANCE -> binding.srlFences.isRefreshing = false
        FencesLoading.INSTANCE -> {
            binding.pbLoading.visible()
            binding.srlFences.gone()
        }
        is FencesLoaded -> {
            (binding.recyclerView.adapter as AdpLteSelectiveFences).submitList(state.fences)
            binding.pbLoading.gone()
            binding.srlFences.visible()
            // Continue is enabled only when the loaded state allows it.
            binding.button.isEnabled = state.enableButtonContinue
        }
        FencesLoadError.INSTANCE -> {
            binding.pbLoading.gone()
            binding.srlFences.visible()
            (requireActivity() as? BaseMqttActivity)?.showDialog({ viewModel.loadFences() }, true)
        }
        FencesRefreshed.INSTANCE -> binding.srlFences.isRefreshing = false
        FencesRefreshing.INSTANCE -> binding.srlFences.isRefreshing = true
        is ClickedContinue -> {
            // listener is hard-cast to LteHomeFragment. The saving screen is started through it,
            // and only then is this sheet dismissed.
            val homeFragment = listener as LteHomeFragment
            homeFragment.startActivity(
                ActLteCollarSavingFence.createIntent(
                    homeFragment.requireContext(),
                    GetCollarsReady(
                        collarThingNames = listOf(collarThingNameArg),
                        collarGrades = emptyList(),
                        gradeBLEOnly = FenceSaveMode.SAVE_BLE_ONLY.value,
                        geoFence = state.fence,
                        isDefaultFence = true
                    )
                )
            )
            dismiss()
            viewModel.screenState.value = FencesInitial.INSTANCE
        }
        ClickedCancel.INSTANCE -> {
            dismiss()
            viewModel.screenState.value = FencesInitial.INSTANCE
        }
        ClickedAddItem.INSTANCE -> {
            // selectedFences is replaced with every non-null fence from fenceItems.
            viewModel.selectedFences.apply {
                clear()
                addAll(viewModel.fenceItems.mapNotNull { it.fence })
            }
            // The dialog is hidden rather than dismissed. Tabs are enabled again, and fence setup
            // is posted on the home fragment's view. onSelectionDone runs 400 ms later on the main
            // looper.
            dialog?.hide()
            val homeFragment = listener as LteHomeFragment
            (homeFragment.activity as? ActLteHome)?.setTabsEnabled(true)
            homeFragment.view?.post { homeFragment.openFenceSetup() }
            viewModel.screenState.value = FencesInitial.INSTANCE
            Handler(Looper.getMainLooper()).postDelayed({ onSelectionDone() }, 400L)
        }
    }
}

fun LteSwitchFenceFragment.actOnDescriptionTextChanged(state: PsWelraLixSelectViewModel.DescriptionViewState) {
    // A visible description is formatted from its value and shown; Hidden hides the text view.
    when (state) {
        is PsWelraLixSelectViewModel.DescriptionViewState.Visible -> {
            val description = binding.tvDescription
            description.text = getString(2131953624, state.value)
            description.visible()
        }
        PsWelraLixSelectViewModel.DescriptionViewState.Hidden -> binding.tvDescription.gone()
    }
}

/*
 * Routes one single-argument callback to one of several dashboard actions on LteHomeFragment,
 * chosen by the switchId fixed at construction. Guided-tour states go to dispatchHomeEvent, and
 * pixel sizes are turned into dp and written into model.productState as bottom-sheet heights.
 * Locations either recentre the map camera or are forwarded to the model, and dialog views are
 * filled with one of two lock-popup layouts. The helpers check switchId again, so one id picks
 * both the outer branch and the variant inside the helper.
 */
package app.lte.dashboard2

import android.location.Location
import net.rensatix.platform.R
import app.dialog.PsIconTitleDialogView
import app.lte.fence.DashboardStep
import app.lte.fence.GuidedTourState
import app.lte.fence.MapCenter
import com.google.android.gms.maps.model.LatLng
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.flow.update

/**
 * Callback shared by several dashboard hooks of [LteHomeFragment];
 * [switchId] selects which hook this instance serves.
 */
class DashboardLambda(
    private val owner: LteHomeFragment,
    private val switchId: Int,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Most branches cast the argument, so a value of the wrong type throws ClassCastException. The
     * helpers return Unit, so each branch yields Unit.
     */
    override fun invoke(value: Any?): Any? {
        return when (switchId) {
            0 -> {
                val state = value as GuidedTourState
                owner.dispatchHomeEvent(state)
                Unit
            }

            1 -> {
                // Cases 1 and 2 both expect a Number. updateRadius then uses switchId to pick
                // which sheet height to set.
                val radius = (value as Number).toFloat()
                updateRadius(radius)
            }

            2 -> {
                val radius = (value as Number).toFloat()
                updateRadius(radius)
            }

            3 -> {
                onLocationChanged(value as Location?)
            }

            4 -> {
                // Ignores the argument and restarts the tour at DashboardStep.INIT.
                owner.dispatchHomeEvent(GuidedTourState(DashboardStep.INIT))
                Unit
            }

            5 -> {
                showRedirectDialog(value as PsIconTitleDialogView)
            }

            6 -> {
                showRedirectDialog(value as PsIconTitleDialogView)
            }

            else -> {
                // Any id outside 0 to 6 ends up here, and onLocationChanged forwards the location
                // to the model because only id 3 recentres the camera.
                onLocationChanged(value as Location?)
            }
        }
    }

    private fun updateRadius(radius: Float) {
        val model = owner.model
        // Divides pixels by density to get dp. For example, 300 px at density 2.0 gives 150, which
        // is stored as 160 after the +10.
        val radiusDpi = with(owner.resources) {
            radius / displayMetrics.density.toFloat()
        }

        when (switchId) {
            1 -> {
                // Id 1 sets the pet-details sheet height. Id 2, or any other id that reaches here,
                // sets the pets sheet height.
                model.productState.update { state ->
                    state.copy(
                        petDetailsBottomSheetHeight = radiusDpi + 10
                    )
                }
            }

            else -> {
                model.productState.update { state ->
                    state.copy(
                        petsBottomSheetHeight = radiusDpi + 10
                    )
                }
            }
        }
    }

    private fun onLocationChanged(location: Location?) {
        when (switchId) {
            3 -> {
                val model = owner.model
                // A null location leaves the camera state unchanged.
                location?.let {
                    val curLoc = LatLng(it.latitude, it.longitude)
                    // update retries its lambda until the copy is stored atomically. The new
                    // mapState gets a MapCenter on the fix with 14F and true, and
                    // userHasMovedCamera set.
                    model.productState.update { state ->
                        state.copy(
                            mapState = state.mapState.copy(
                                cameraPositionState = MapCenter(curLoc, 14F, true),
                                userHasMovedCamera = true
                            )
                        )
                    }
                }
            }

            else -> {
                // Null is forwarded to the model as is.
                owner.model.onLocationChanged(location)
            }
        }
    }

    private fun showRedirectDialog(it: PsIconTitleDialogView) {
        when (switchId) {
            5 -> {
                // Id 5 fills the admin-lock popup and passes explicit title and subtitle style
                // resources.
                it.bindContent(
                    iconRes = R.drawable.ps_icon_medium_locked,
                    title = owner.getString(R.string.app_pet_details_popup_secondary_admin_title_text),
                    titleStyleRes = 2132017628,
                    subtitle = owner.getString(R.string.app_pet_details_popup_secondary_admin_confirm_button_text),
                    subtitleStyleRes = 2132017627,
                    primaryBtnTitle = owner.getString(R.string.app_pet_details_popup_secondary_admin_subtext),
                    secondaryBtnTitle = owner.getString(R.string.app_pet_details_popup_secondary_admin_text),
                )

                // setImageMargins gets the lte_pet_radius_padding value first, then the medium
                // popup spacing twice, once read directly and once as iconSize.
                owner.resources.getDimensionPixelSize(R.dimen.lte_pet_radius_padding).also { padding ->
                    val iconSize = owner.resources.getDimensionPixelSize(R.dimen.ps_popup_details_space_medium)
                    it.setImageMargins(padding, owner.resources.getDimensionPixelSize(R.dimen.ps_popup_details_space_medium), iconSize,)
                }
            }

            else -> {
                // Id 6, or any other id that reaches here, uses the tracker-lock layout and passes
                // no style arguments.
                it.bindContent(
                    iconRes = R.drawable.ps_icon_medium_lock_2,
                    title = owner.getString(R.string.app_pet_details_popup_secondary_tracker_title),
                    subtitle = owner.getString(R.string.app_pet_details_popup_primary_tracker_subtext),
                    primaryBtnTitle = owner.getString(R.string.app_pet_details_popup_primary_tracker_text),
                    secondaryBtnTitle = owner.getString(R.string.app_pet_details_popup_secondary_tracker_button_text),
                )
            }
        }
    }
}

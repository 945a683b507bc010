/*
 * Reacts to values delivered to ActGpsbOnboarding, with actionId choosing among dialog setup,
 * result routing, toggle handling and map-state restoring. invoke casts p1 and passes it to
 * showDialog, onResult or onToggle, each of which branches on actionId again, while ids 4, 6 and 7
 * act inline. Handlers with ids 2, 3 and 4 register a fresh handler of their own id with
 * observeLiveData after each value. Id 5 on a Left and id 9 on true open further dialogs through
 * activity.showDialog.
 */
package gpsb.onboarding

import app.dialog.AlertDialogBuilder
import app.either.ActivityState
import app.either.Left
import app.either.Right
import app.fence.search.ClosedFence
import app.provisioning.FailureState
import app.provisioning.IdleState
import app.provisioning.MapState
import app.provisioning.MapViewState
import app.schedule.ui.DialogBuilderAction
import app.renrenia.DismissOnClickListener
import app.util3.observeLiveData
import com.google.android.gms.maps.model.LatLng
import net.rensatix.platform.R
import net.rensatix.platform.views.gpsb.connecting.ActGpsbConnectingCollar
import net.rensatix.platform.views.gpsb.onboarding.ActGpsbOnboarding
import flow.ExitViewType
import steps.StatusFragment

/**
 * Ids 0, 1, 10 and else take an AlertDialogBuilder. Ids 2, 8 and 9 take a Boolean, ids 3 and 5 an
 * ActivityState, id 4 a String, id 6 a Pair and id 7 a MapViewState. A p1 of another type
 * throws ClassCastException.
 */
class OnboardingResultHandler(
    private val activity: ActGpsbOnboarding,
    private val actionId: Int
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (actionId) {
            0 -> {
                showDialog(p1 as AlertDialogBuilder)
                return Unit
            }
            1 -> {
                showDialog(p1 as AlertDialogBuilder)
                return Unit
            }
            2 -> {
                onToggle(p1 as Boolean)
                return Unit
            }
            3 -> {
                onResult(p1 as ActivityState)
                return Unit
            }
            4 -> {
                val thingName = p1 as String
                // The thing name goes into the ActGpsbConnectingCollar intent with false, true and
                // a null last argument, unlike id 3, which derives the flag from the activity and
                // passes petCollar.
                activity.collarLauncher.launch(
                    ActGpsbConnectingCollar.newIntent(
                        activity,
                        thingName,
                        false,
                        true,
                        null
                    )
                )
                val liveData = activity.viewModel.wifiSubjectView
                observeLiveData(activity, liveData, false, OnboardingResultHandler(activity, 4))
                return Unit
            }
            5 -> {
                onResult(p1 as ActivityState)
                return Unit
            }
            6 -> {
                @Suppress("UNCHECKED_CAST")
                val point = p1 as Pair<Double, Double>
                activity.binding.btnPlaceTransmitter.isEnabled = true
                // The pair is read as latitude first and longitude second, matching the order of
                // LatLng's constructor.
                val latLng = LatLng(point.first, point.second)
                activity.placeLocationMarker(latLng)
                return Unit
            }
            7 -> {
                val state = p1 as MapViewState
                // The dialog is dismissed for every state first, and IdleState then shows it
                // again, so only an idle state leaves progress visible. Example: IdleState gives
                // dismiss then show; a MapState gives two dismissals and no progress.
                activity.dismissProgressDialog()
                when (state) {
                    IdleState.INSTANCE -> {
                        activity.showProgressDialog(true)
                        return Unit
                    }
                    is FailureState -> {
                        activity.dismissProgressDialog()
                        activity.showSearchMode()
                        return Unit
                    }
                    is MapState -> {
                        activity.dismissProgressDialog()
                        // The center, the markers wrapped in a ClosedFence and the zoom are all
                        // stored on the activity before restoreMapState is called.
                        activity.currentLatLng = state.center
                        activity.boundaryShape = ClosedFence(state.markers)
                        activity.mapZoom = state.zoom
                        activity.restoreMapState()
                        return Unit
                    }
                    else -> return Unit
                }
            }
            8 -> {
                onToggle(p1 as Boolean)
                return Unit
            }
            9 -> {
                onToggle(p1 as Boolean)
                return Unit
            }
            10 -> {
                showDialog(p1 as AlertDialogBuilder)
                return Unit
            }
            else -> {
                showDialog(p1 as AlertDialogBuilder)
                return Unit
            }
        }
    }

    /**
     * Only sets the given builder's title, message and buttons; nothing here shows the dialog. Id
     * 0 builds the disable-update prompt, id 1 the start-session prompt with three buttons, and
     * every other id, including 10, the location-denied prompt with settings and retry.
     */
    private fun showDialog(builder: AlertDialogBuilder) {
        when (actionId) {
            0 -> {
                builder.setTitle(R.string.gpsb_disable_update_dialog_title)
                builder.setMessage(R.string.gpsb_disable_update_dialog_message_1)
                builder.setPositiveButton(R.string.gpsb_disable_update_dialog_disable_btn, SharedGroupDialogListener(0, activity, builder))
                builder.setNegativeButton(R.string.gpsb_disable_update_dialog_cancel_btn, DismissOnClickListener(11))
                return
            }
            1 -> {
                builder.setTitle(R.string.gpsb_start_session_dialog_title)
                builder.setMessage(R.string.gpsb_start_session_dialog_message)
                builder.setPositiveButton(R.string.gpsb_start_session_dialog_start_btn, DismissOnClickListener(12))
                builder.setNeutralButton(R.string.gpsb_start_session_dialog_cancel_btn, SharedGroupDialogListener(1, activity, builder))
                // The negative button with the begin-update label gets OnboardingDialogListener 0,
                // the same listener class that the location-denied buttons use with ids 1 and 2.
                builder.setNegativeButton(R.string.gpsb_start_session_begin_update_btn, OnboardingDialogListener(activity, 0))
                return
            }
            else -> {
                builder.setTitle(R.string.location_access_denied)
                builder.setMessage(R.string.location_access_denied_message)
                builder.setPositiveButton(R.string.settings, OnboardingDialogListener(activity, 1))
                builder.setNegativeButton(R.string.retry, OnboardingDialogListener(activity, 2))
                return
            }
        }
    }

    private fun onResult(result: ActivityState) {
        when (actionId) {
            3 -> {
                when (result) {
                    is Left -> {
                        // The exit status screen, with no way back.
                        activity.showFragment(
                            StatusFragment.newInstance(
                                ExitViewType(
                                    false
                                )
                            )
                        )
                    }
                    is Right -> {
                        // result.value must be a String or the cast throws; the third argument is
                        // true when either isEditingBoundaries() or isBoundaryChanged holds.
                        val intent = ActGpsbConnectingCollar.newIntent(activity, result.value as String, activity.isEditingBoundaries() || activity.isBoundaryChanged, false, activity.petCollar)
                        activity.collarLauncher.launch(intent)
                    }
                }
                // Observe again for the next result
                observeLiveData(activity, activity.viewModel.thingNameResult, false, OnboardingResultHandler(activity, 3))
                return
            }
            else -> {
                // Id 5 path: a Left calls activity.showDialog with an id-10 handler, whose
                // showDialog branch is the location-denied one; a Right does nothing.
                when (result) {
                    is Left -> {
                        activity.showDialog(OnboardingResultHandler(activity, 10), true)
                        return
                    }
                    is Right -> return
                    else -> return
                }
            }
        }
    }

    private fun onToggle(isMet: Boolean) {
        when (actionId) {
            2 -> {
                activity.dismissProgressDialog()
                // True dismisses the active sheet and opens the tips fragment, false finishes the
                // activity; observation is registered again either way, even after finish.
                if (isMet) {
                    activity.dismissActiveSheet()
                    activity.showTipsFragment()
                } else {
                    activity.finish()
                }
                // Observe again for the next value
                observeLiveData(activity, activity.viewModel.checkResult, false, OnboardingResultHandler(activity, 2))
                return
            }
            8 -> {
                // Id 8 mirrors the value onto the progress dialog: shown while true, dismissed
                // while false.
                if (isMet) {
                    activity.showProgressDialog(true)
                    return
                } else {
                    activity.dismissProgressDialog()
                    return
                }
            }
            else -> {
                // Only id 9 reaches this branch; true opens a dialog built through
                // DialogBuilderAction with id 1, while false does nothing.
                if (isMet) {
                    activity.showDialog(DialogBuilderAction(1, activity, false), true)
                    return
                }
                return
            }
        }
    }
}

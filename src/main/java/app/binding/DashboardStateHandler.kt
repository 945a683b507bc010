/*
 * Routes one callback to one of two dashboard jobs, picked by selector: rendering a
 * DashboardViewState onto ActDashboard, or starting and stopping the collar beacon scan service
 * from a Boolean. The render path runs in a fixed order. Loading drives the progress dialog first.
 * Then the pending dialog state is acted on, and the handled dialog writes an updated copy of the
 * state back into the view model's dashboardState flow. The navigation target comes last. The
 * service path starts the service only when it is required and not running, and stops it only when
 * it is not required and running.
 */
package app.binding

import android.content.Intent
import android.os.Build
import net.rensatix.platform.views.rensatix.settings.ActSettings as AccountSettingsIntents
import app.coroutines2.BundleUtils
import app.dashboard2.DashboardViewState
import app.dashboard2.EditFirstName
import app.dashboard2.EnableBluetooth
import app.dashboard2.EnabledBluetooth
import app.dashboard2.FirstNamePrompter
import app.dashboard2.RequiredPermission
import app.dialog.PsIconTitleDialogView
import helpers.hasBluetoothPermissions
import common.hasLocationPermission
import kotlinx.coroutines.flow.update
import net.rensatix.platform.R
import net.rensatix.platform.service.PsBleLteCollarBeaconScanService
import net.rensatix.platform.views.rensatix.ActDashboard

/**
 * selector picks the branch of invoke. receiver is held as Any? and cast to ActDashboard in both
 * branches, so any other receiver throws a ClassCastException once invoked.
 */
class DashboardStateHandler(
    val selector: Int,
    val receiver: Any?) : (Any?) -> Unit {
    /**
     * p1 must be a DashboardViewState when selector is 0, and a Boolean for any other selector; a
     * null or wrongly typed value fails on the cast.
     */
    override fun invoke(p1: Any?) {
        when (selector) {
                0 -> {
        val receiver = this.receiver as ActDashboard
        val viewState = (p1 as DashboardViewState)
        viewState.let {
            if (it.showLoading) {
                receiver.showProgressDialog(true)
            } else {
                receiver.dismissProgressDialog()
            }
            
            val dialogState = it.dialogState
            // FirstNamePrompter is matched against its single INSTANCE, so only that object opens
            // the first-name dialog.
            if (dialogState == FirstNamePrompter.INSTANCE) {
                PsIconTitleDialogView(receiver).apply {
                    PsIconTitleDialogView.bindContent(this,
                        R.drawable.tw__ic_fto_sign_in, false,
                        receiver.getString(R.string.powerup_first_name_alert_title), null,
                        receiver.getString(R.string.powerup_first_name_alert_number_1), null,
                        receiver.getString(R.string.btn_ok),
                        receiver.getString(R.string.powerup_first_name_alert_number_2), null, 0
                    )
                    // The first button only records the dashboard LTE-scan analytic with true. The
                    // second opens account settings without the redirect extras that the
                    // EditFirstName navigation below adds.
                    setFirstButtonClickListener {
                        receiver.putAnalyticForOpenDashboardLTEScan(true)
                    }
                    setSecondButtonClickListener {
                        receiver.startActivity(AccountSettingsIntents.createIntent(receiver, false, false))
                    }
                }.showDialog(true, true).show()
                // The dialog has been handled, so it is dropped from the state
                receiver.dashboardViewModel.dashboardState.update { state -> DashboardViewState.`copy$default`(state as DashboardViewState, null, null, false, false, 14) }
            } else if (dialogState is EnableBluetooth) {
            
                // The check used depends on which permission the dialog state asks for, Bluetooth
                // or location.
                val hasPermission = when (dialogState.requiredPermissions) {
                    RequiredPermission.BLUETOOTH -> hasBluetoothPermissions(receiver)
                    RequiredPermission.LOCATION -> hasLocationPermission(receiver)
                }
                // When the permission is already granted, nothing is requested, but the state is
                // still rewritten below either way.
                if (!hasPermission) receiver.checkPermissionsAndScan()
            
            
                // This runs whether or not the permission request was started, applying the same
                // copy as the first-name branch.
                receiver.dashboardViewModel.dashboardState.update { state -> DashboardViewState.`copy$default`(state as DashboardViewState, null, null, false, false, 14) }
            } else {
                // With no pending dialog, the permission check view is hidden only once no check
                // is in progress and no loading is requested.
                if (!it.isCheckingPermissions && !it.showLoading) {
                    receiver.dismissProgressDialog()
                }
            }
            
            val navigation = it.navigation
            // Opens account settings with extras that name the account-management screen and ask
            // for first-name editing, then clears the LTE warning.
            if (navigation == EditFirstName.INSTANCE) {
                receiver.startActivity(
                    AccountSettingsIntents.createIntent(receiver, false, false).apply {
                        putExtras(
                            BundleUtils.buildBundle(
                                "CONST_SCREEN_REDIRECT" to "CONST_SCREEN_SETTINGS_ACCOUNT_MANAGEMENT",
                                "INTENT_MAP_SETTINGS_OPEN_EDIT_FIRST_NAME" to true
                            )
                        )
                    }
                )
                receiver.dashboardViewModel.clearLteWarning()
            }
            else if ( navigation == EnabledBluetooth.INSTANCE){
                receiver.dismissProgressDialog()
                receiver.dashboardViewModel.clearLteWarning()
                receiver.dashboardViewModel.clearLteError()
            }
        }
    }
                
                else -> {
        // For example, true while the service is stopped starts it; true while it is running does
        // nothing; false while it is running stops it; false while it is stopped does nothing.
        val receiver = this.receiver as ActDashboard
        val isRquired = p1 as Boolean
        if (isRquired) {
            if (!PsBleLteCollarBeaconScanService.isRunning) {
                val intent = (
                    Intent(
                        receiver,
                        PsBleLteCollarBeaconScanService::class.java
                    )
                )
                // From Android O on, the foreground-start call is needed to launch a service from
                // the background, and the started service must then move itself to the foreground
                // shortly after starting.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    androidx.core.content.ContextCompat.startForegroundService(receiver, intent)
                } else {
                    receiver.startService(intent)
                }
                // Ends invoke after a start, so the stop check below is only reached when no
                // service was started.
                return
            }
        }
        
        if(!isRquired) {
            if (PsBleLteCollarBeaconScanService.isRunning) {
                receiver.stopService(
                    Intent(
                        receiver,
                        PsBleLteCollarBeaconScanService::class.java
                    )
                )
            }
        }
    }
                
            }
    }
}

/*
 * Maps a numeric index to one step of the onboarding activity, so one function type can stand in
 * for many callbacks. Indices 6 and 7 read values from the launch intent and return them. Every
 * other index runs dispatch, and the call yields Unit.
 */
package app.selretra.onboarding

import app.mqtt.ConnectedState
import net.rensatix.platform.views.selretra.onboarding.ActSmfOnboarding

/**
 * Actions and launch values of ActSmfOnboarding, selected by [index].
 */
internal class OnboardingAction (
    private val activity: ActSmfOnboarding,
    private val index: Int
) : () -> Any? {
    override fun invoke(): Any? = when(index) {
        // An absent extra reads as -1, and any value that no LaunchMode matches falls back to
        // DEFAULT.
        6 -> activity.intent.getIntExtra("extra_launch_mode", -1).let { modeIndex ->
            LaunchMode.values().firstOrNull { it.value == modeIndex }
                ?: LaunchMode.DEFAULT
        }
        7 -> activity.intent.getStringExtra("extra_thing_name")
        else -> dispatch()
    }

    private fun dispatch() {
        // Several indices share a target. Indices 0, 2 and 8 request permissions, and 3, 5 and 9
        // register permission callbacks. Indices 12 and 15 show the error dialog, and any index
        // not listed finishes the activity.
        when(index) {
            0 -> activity.requestPermissions()
            1 -> activity.ensureWifiPermission()
            2 -> activity.requestPermissions()
            3 -> activity.registerPermissionCallbacks()
            4 -> activity.ensureLocationPermission()
            5 -> activity.registerPermissionCallbacks()
            8 -> activity.requestPermissions()
            9 -> activity.registerPermissionCallbacks()
            10 -> activity.connectToNetwork(activity.ssid)
            // The snackbar action builds a fresh action with index 8, so tapping it requests
            // permissions again.
            11 -> activity.showNetworkSnackbar(
                ConnectedState.disconnected,
                title = activity.getString(2131953685),
                action = activity.getString(2131952478),
                actionResult = OnboardingAction(activity, 8)::dispatch
            )
            12 -> activity.showErrorDialog(activity)
            13 -> activity.connectSelreTraNetwork()
            // This is the same snackbar as index 11, but its action re-registers the permission
            // callbacks through index 9.
            14 -> activity.showNetworkSnackbar(
                ConnectedState.disconnected,
                title = activity.getString(2131953685),
                action = activity.getString(2131952478),
                actionResult = OnboardingAction(activity, 9)::dispatch
            )
            15 -> activity.showErrorDialog(activity)
            else -> activity.finish()
        }
    }
}

package callbacks

import ltesettingsscreens.LteCollarSettingsFragment

/** The answer to a location permissions request (BaseMqttActivity.withPermissions). */
fun interface PermissionResult {
    fun onPermissionResult(granted: Boolean)
}

/**
 * Runs [action] on the answer; [id] says when: 2 = only once the permissions are granted,
 * otherwise whatever the answer.
 */
class ActionCallback(val action: () -> Any?, val id: Int) : PermissionResult {
    override fun onPermissionResult(granted: Boolean) {
        if (granted || id != 2) action()
    }
}

/** The answer goes back to the screen [target] that asked; [id] picks the screen. */
class PermissionCallback(val id: Int, val target: Any, val flag: Boolean) : PermissionResult {
    override fun onPermissionResult(granted: Boolean) {
        when (id) {
            // The LTE collar settings: fromSettings travels back with the answer.
            5 -> (target as LteCollarSettingsFragment).onPermissionsResult(granted, flag)
            else -> throw IllegalArgumentException("PermissionCallback id $id")
        }
    }
}

package app.ui.listeners

/** A holder of a permission dialog that DispatchRunnable index 3 closes (false: not by the user). */
interface PermissionDialogHolder {
    fun dismiss(byUser: Boolean)
}

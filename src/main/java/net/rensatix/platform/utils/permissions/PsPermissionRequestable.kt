package net.rensatix.platform.utils.permissions

/** An activity that holds the app's permission checker (its stored permission flags). */
typealias PsPermissionRequestable = app.permissions.PermissionCheckerProvider

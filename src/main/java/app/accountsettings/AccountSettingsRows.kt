package app.accountsettings

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import net.rensatix.platform.views.rensatix.settings.ActSettings

/*
 * Screen keys the account settings rows hand to ActSettings (extra "CONST_SCREEN_REDIRECT").
 * Deleting the account lives on the manage-account screen; the libraries row opens the legal
 * screen. Change password has no ActSettings screen; the developer toggle opens ActDebugOptions.
 */
const val ROW_ACCOUNT_EDIT = ActSettings.CONST_SCREEN_SETTINGS_EDIT_EMAIL
const val ROW_FAMILY_SETTINGS = ActSettings.CONST_SCREEN_SETTINGS_FAMILY_SHARING
const val ROW_ACCOUNT_DELETE = ActSettings.CONST_SCREEN_SETTINGS_ACCOUNT_MANAGEMENT
const val ROW_ACCOUNT_TIME_FORMAT = ActSettings.CONST_SCREEN_SETTINGS_TIME_FORMAT
const val ROW_ACCOUNT_CHANGE_PASSWORD = "CONST_SCREEN_SETTINGS_CHANGE_PASSWORD"
const val ROW_ACCOUNT_SIGN_OUT = ActSettings.CONST_SCREEN_SETTINGS_SIGN_OUT
const val ROW_ACCOUNT_LIBS = ActSettings.CONST_SCREEN_SETTINGS_ACCOUNT_LEGAL
const val DEVELOPER_TOGGLE = "CONST_SCREEN_SETTINGS_DEVELOPER"

/** The app's package info, as the account settings footer shows it. */
fun PackageManager.getPackageInfoCompat(packageName: String): PackageInfo =
    app.util3.getPackageInfoCompat(this, packageName)
